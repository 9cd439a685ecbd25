/*
 * Connects the show-detail view to ShowDetailModel. Each save call forwards its arguments to the
 * model with a RequestListenerImpl built around this presenter. On a successful request, it builds
 * a RequestSuccessListenerImpl from the response body. Its onSuccess override gives the view the
 * returned data string, while onFail_0, onBackgroundProgramError_2 and onNoData_4 all go to one
 * failure callback with the message and data. savePaper reports through saveSuccess/saveFail, and
 * savePaperByParent reports through parentSuccess/parentFail.
 */
package com.tellelin.eduplus.view.papersetquestiontype.showdetail;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class ShowDetailPresenter extends XBasePresenter<ShowDetailContract.View, ShowDetailModel>
        implements ShowDetailContract.Presenter {

    @Override
    public void savePaper(String paperName, String subjectId, List<Integer> questionType, List<String> questionList) {
        // ShowDetailPresenter.this is the presenter itself, the same object the plain this passes
        // in savePaperByParent, because the constructor argument is evaluated outside the
        // anonymous class.
        model.savePaper(paperName, subjectId, questionType, questionList, new RequestListenerImpl<String>(ShowDetailPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The object is not kept in a variable; its overrides decide which view callback
                // each response outcome reaches.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // Only data is forwarded on success; msg is dropped.
                        view.saveSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // The three failure hooks share one view callback, so the view can tell
                        // them apart only by msg and data.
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

    @Override
    public void savePaperByParent(String paperName, List<Integer> questionType, List<String> questionId, String subjectId) {
        model.savePaperByParent(paperName, questionType, questionId, subjectId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // Only data is forwarded; the parent path uses its own success callback so
                        // the view can handle it separately from a student save.
                        view.parentSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // As in savePaper, all three failure hooks collapse into parentFail.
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
}
