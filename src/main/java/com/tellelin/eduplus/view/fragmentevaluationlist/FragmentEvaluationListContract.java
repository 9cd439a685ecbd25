/*
 * Groups the view, model and presenter interfaces for the evaluation list: the presenter calls the
 * model with a JSON callback and reports the outcome to the view.
 */
package com.tellelin.eduplus.view.fragmentevaluationlist;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.Evaluation;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class FragmentEvaluationListContract {
    interface View extends XContract.View {
        /**
         * isRefresh is echoed back so the view can choose between replacing and appending rows.
         */
        void getExaminationListSuccess(List<Evaluation> data, boolean isRefresh);

        void getExaminationListFail(String message, boolean isRefresh);
    }

    interface Model extends XContract.Model {
        void getExaminationList(int status, long subject, int page, int offset, JsonCallback<EduResponse<List<Evaluation>>> callback);
    }

    interface Presenter extends XContract.Presenter {
        void getExaminationList(int status, long subject, int page, int offset, boolean isRefresh);
    }
}
