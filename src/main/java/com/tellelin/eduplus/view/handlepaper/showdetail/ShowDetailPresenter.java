/*
 * Sends a built paper to the model in one of two ways and turns each response into one view call.
 * Both methods follow the same pattern. A RequestListenerImpl tied to this presenter receives the
 * EduResponse, and a RequestSuccessListenerImpl built on that response routes the outcome. Success
 * goes to parentSuccess or saveSuccess with the data. The three overridden failure outcomes go to
 * parentFail or saveFail with the message and data.
 */
package com.tellelin.eduplus.view.handlepaper.showdetail;

import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class ShowDetailPresenter extends XBasePresenter<ShowDetailContract.View, ShowDetailModel>
        implements ShowDetailContract.Presenter {

    @Override
    public void savePaperByParent(String paperName, List<Integer> qTypeList, List<String> idList, String subjectId) {
        // The parameter order differs from savePaper: subjectId comes last here but second there.
        model.savePaperByParent(paperName, qTypeList, idList, subjectId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The listener is created and not stored; its overridden callbacks are the only
                // way the result reaches the view. Outcomes without an override here produce no
                // view call from this class.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.parentSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.parentFail(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.parentFail(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.parentFail(msg, data);
                    }
                };
            }
        });
    }

    @Override
    public void savePaper(String paperName, String subjectId, List<Integer> qTypeList, List<String> idList) {
        model.savePaper(paperName, subjectId, qTypeList, idList, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveFail(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveFail(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveFail(msg, data);
                    }
                };
            }
        });
    }
}
