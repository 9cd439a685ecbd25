/*
 * Declares the three roles for saving the basket as a paper. The model runs the request and
 * reports through a RequestListenerImpl, the presenter takes the same data without a callback, and
 * the view receives the outcome. Parent and general saves are separate method pairs.
 */
package com.tellelin.eduplus.view.handlepaper.showdetail;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ShowDetailContract {
    interface Model extends XContract.Model {

        void savePaperByParent(String paperName, List<Integer> qTypeList, List<String> idList, String subjectId,
                               RequestListenerImpl<String> callback);

        void savePaper(String paperName, String subjectId, List<Integer> qTypeList, List<String> idList,
                       RequestListenerImpl<String> callback);
    }

    interface View extends XContract.View {
        void saveSuccess(String data);

        void saveFail(String code, String msg);

        void parentSuccess(String data);

        void parentFail(String code, String msg);
    }

    interface Presenter extends XContract.Presenter {

        /**
         * subjectId is last here but second in savePaper, so callers must follow each order.
         */
        void savePaperByParent(String paperName, List<Integer> qTypeList, List<String> idList, String subjectId);

        void savePaper(String paperName, String subjectId, List<Integer> qTypeList, List<String> idList);
    }

}
