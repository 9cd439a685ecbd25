/*
 * Declares the model, presenter and view roles for the testing screen on the XContract base types;
 * only the view adds methods, one success and one failure callback for each data request.
 */
package com.tellelin.eduplus.view.testing;

import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.beans.SubjectAttr;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TestingContract {
    interface Model extends XContract.Model {
    }
    interface Presenter extends XContract.Presenter {

    }
    /**
     * Each Fail method receives only a message text, and each Success method receives the parsed
     * data.
     */
    interface View extends XContract.View {
        void getDicUpdateTimeSuccess(SubjectAttr data);
        void getDicUpdateTimeFail(String msg);

        void getlistEditionSuccess(List<Edition> list) ;
        void getlistEditionFail(String msg);

        void getlistKnowledgePointSuccess(List<KnowledgePointNew> list) ;
        void getlistKnowledgePointFail(String msg);

        void getListGradeSuccess(List<GradeAndChapterr> list) ;
        void getListGradeFail(String msg);

    }
}
