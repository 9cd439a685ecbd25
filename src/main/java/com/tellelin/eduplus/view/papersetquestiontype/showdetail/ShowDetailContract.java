/*
 * Declares the MVP contract for saving a paper built from selected questions. The presenter takes
 * a paper name, a subject id, question types and question ids, and passes them to the model
 * together with a listener. Results reach the view through either the save callback pair or the
 * parent callback pair.
 */
package com.tellelin.eduplus.view.papersetquestiontype.showdetail;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ShowDetailContract {
    interface Model extends XContract.Model {
        void savePaper(String paperName, String subjectId, List<Integer> questionType, List<String> questionList,RequestListenerImpl<String> listener);
        /**
         * Takes the same data as savePaper, with subjectId moved to the last data position.
         */
        void savePaperByParent(String paperName, List<Integer> questionType, List<String> questionId,String subjectId,RequestListenerImpl<String> listener);
    }

    interface View extends XContract.View{
        void saveSuccess(String paperId);
        void saveFail(String msg, String data);
        void parentSuccess(String response);
        void parentFail(String msg, String data);
    }

    interface Presenter extends XContract.Presenter{
        void savePaper(String paperName, String subjectId, List<Integer> questionType, List<String> questionId);
        void savePaperByParent(String paperName, List<Integer> questionType, List<String> questionId,String subjectId);
    }
}
