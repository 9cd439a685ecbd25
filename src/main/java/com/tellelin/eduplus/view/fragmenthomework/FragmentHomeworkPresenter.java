/*
 * Connects the homework list view to its model. It forwards the view's load request to the model
 * and wraps each returned EduResponse in a RequestSuccessListenerImpl. The overridden callbacks of
 * that wrapper decide, by outcome, whether the view receives the list or a failure message.
 */
package com.tellelin.eduplus.view.fragmenthomework;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HomeWork4List;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class FragmentHomeworkPresenter extends XBasePresenter<FragmentHomeworkContract.View, FragmentHomeworkModel> implements FragmentHomeworkContract.Presenter{
    @Override
    public void getHomeWorkList(int learningOrder, long subjectId, int type) {
        model.getHomeWorkList(learningOrder, subjectId, type, new RequestListenerImpl<List<HomeWork4List>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HomeWork4List>> response) {
                // The instance is not stored, and no method is called on it here.
                new RequestSuccessListenerImpl<List<HomeWork4List>>(response) {

                    @Override
                    protected void onSuccess(String message, List<HomeWork4List> data) {
                        view.getHomeWorkListSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<HomeWork4List> data) {
                        view.getHomeWorkListFail(message);
                    }

                    // Authentication failure only runs the base handling. Neither view callback is
                    // called, so the view's refresh indicator is left as it is.
                    @Override
                    protected void onAuthenticationFailed_1(String message, List<HomeWork4List> data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HomeWork4List> data) {
                        // A server-side error both notifies the view and shows the message in a
                        // long toast.
                        view.getHomeWorkListFail(message);
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void onNoData_4(String message, List<HomeWork4List> data) {
                        // A no-data outcome goes to the success path, so the view stops refreshing
                        // and its list is replaced with whatever data this outcome carries.
                        view.getHomeWorkListSuccess(data);
                    }

                    @Override
                    protected void onRepeatOperation_207(String message, List<HomeWork4List> data) {
                        // A repeated operation runs the base handling first, then reports the
                        // message to the view as a failure.
                        super.onRepeatOperation_207(message, data);
                        view.getHomeWorkListFail(message);
                    }
                };
            }
        });
    }
}
