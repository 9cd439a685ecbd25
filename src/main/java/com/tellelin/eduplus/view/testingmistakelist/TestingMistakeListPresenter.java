/*
 * Runs the mistake-list request through the model and maps the response's status outcomes onto the
 * view's two callbacks. Success and no-data go to the success callback, while the fail and
 * background-error cases go to the fail callback; authentication failure is left to the base class
 * handling.
 */
package com.tellelin.eduplus.view.testingmistakelist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.TestingMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TestingMistakeListPresenter extends XBasePresenter<TestingMistakeListContract.View, TestingMistakeListModel> implements TestingMistakeListContract.Presenter {
    @Override
    public void getMistakeListInfo(String adQuestionId) {
        model.getMistakeListInfo(adQuestionId, new RequestListenerImpl<List<TestingMistakeList>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TestingMistakeList>> response) {
                // The instance is neither stored nor called here, so whichever hook below runs is
                // chosen from the response handed to the constructor.
                new RequestSuccessListenerImpl<List<TestingMistakeList>>(response) {

                    @Override
                    protected void onSuccess(String msg, List<TestingMistakeList> bean) {
                        view.getMistakeListInfoSuccess(bean);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TestingMistakeList> bean) {
                        view.getMistakeListInfoFail(bean);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TestingMistakeList> bean) {
                        super.onAuthenticationFailed_1(msg, bean);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TestingMistakeList> bean) {
                        view.getMistakeListInfoFail(bean);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TestingMistakeList> bean) {
                        // Treated as success so the view rebuilds its list from this outcome
                        // instead of keeping older rows.
                        view.getMistakeListInfoSuccess(bean);
                    }
                };
            }
        });
    }
}
