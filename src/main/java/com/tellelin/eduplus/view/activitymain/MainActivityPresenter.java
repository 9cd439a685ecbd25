/*
 * Drives the main screen's startup requests: each public method calls the matching
 * MainActivityModel method and turns the result into a view call. A RequestListenerImpl bound to
 * this presenter receives either the raw EduResponse or a network error message. A
 * RequestSuccessListenerImpl wrapped around the response then picks which hook runs: success,
 * failure, authentication failure, server error or no data. Base data and auto-login report every
 * non-success outcome to the view, while the update, image and knowledge-point checks act only on
 * success.
 */
package com.tellelin.eduplus.view.activitymain;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.ImgReplace;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class MainActivityPresenter extends XBasePresenter<MainActivityContract.View, MainActivityModel> implements MainActivityContract.Presenter {
    @Override
    public void loadBaseData() {
        // Returns early when no model is set, so nothing is requested and the view gets no
        // callback; the other methods here do not check this.
        if (model == null) {
            return;
        }

        model.loadBaseData(new RequestListenerImpl<BaseDataBean>(this) {
            @Override
            protected void onSuccess(EduResponse<BaseDataBean> response) {
                // The wrapper is not stored, so its routing to the hooks below happens as it is
                // built from the response.
                new RequestSuccessListenerImpl<BaseDataBean>(response) {
                    @Override
                    protected void onSuccess(String msg, BaseDataBean data) {
                        // Base data is saved locally before the view is told, so code reacting to
                        // loadBaseSuccess can read it from SP4Obj.
                        SP4Obj.saveBaseData(data);
                        view.loadBaseSuccess();
                    }

                    @Override
                    protected void onFail_0(String msg, BaseDataBean data) {
                        view.loadBaseFail();
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, BaseDataBean normalResponse) {
                        // Authentication failure keeps the shared default handling instead of a
                        // view call, unlike the other outcomes.
                        super.onAuthenticationFailed_1(msg, normalResponse);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, BaseDataBean data) {
                        view.loadBaseFail();
                    }

                    @Override
                    protected void onNoData_4(String msg, BaseDataBean normalResponse) {
                        view.loadBaseFail();
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                // Transport errors end the same way as server-side failures: a plain loadBaseFail
                // with no message.
                view.loadBaseFail();
            }
        });
    }

    @Override
    public void autoLogin() {
        // Failure paths pass the server or error message to autoLoginFail so the view can show it,
        // and success hands over the LoginBean.
        model.loadAuto(new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(final EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String msg, LoginBean data) {
                        view.autoLoginSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, LoginBean data) {
                        view.autoLoginFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, LoginBean data) {
                        // As in loadBaseData, authentication failure is left to the base class
                        // rather than reported through autoLoginFail.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, LoginBean data) {
                        view.autoLoginFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, LoginBean data) {
                        view.autoLoginFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.autoLoginFail(msg);
            }
        });
    }

    /**
     * 检查app更新
     */
    @Override
    public void appUpdate() {
        // Only a successful response reaches the view, since the other hooks are empty and no
        // onErr override is given here.
        model.appUpdate(new RequestListenerImpl<Version>(this) {
            @Override
            protected void onSuccess(EduResponse<Version> response) {
                new RequestSuccessListenerImpl<Version>(response) {
                    @Override
                    protected void onSuccess(String msg, Version version) {
                        view.appUpdate(version);
                    }

                    // Left empty, so a refusal from the server leaves the view unchanged.
                    @Override
                    protected void onFail_0(String msg, Version version) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Version version) {

                    }

                    @Override
                    protected void onNoData_4(String msg, Version version) {

                    }
                };
            }

        });
    }


    /***
     * 图片更新替换
     */
    @Override
    public void imgReplace() {
        // Follows the same shape as appUpdate: the ImgReplace data goes to view.imgReplace only on
        // success.
        model.imgReplace(new RequestListenerImpl<ImgReplace>(this) {
            @Override
            protected void onSuccess(EduResponse<ImgReplace> response) {
                new RequestSuccessListenerImpl<ImgReplace>(response) {
                    @Override
                    protected void onSuccess(String msg, ImgReplace data) {
                        view.imgReplace(data);
                    }

                    @Override
                    protected void onFail_0(String msg, ImgReplace data) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, ImgReplace data) {

                    }

                    @Override
                    protected void onNoData_4(String msg, ImgReplace data) {

                    }
                };
            }
        });

    }

    /**
     * 获取一级知识点
     */
    @Override
    public void noteKnow() {
        // Passes the top-level knowledge point list to noteKnowSuccess, while failures and empty
        // results leave the view without a callback.
        model.noteKnow(new RequestListenerImpl<List<KnowledgePoint>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<KnowledgePoint>> response) {
                new RequestSuccessListenerImpl<List<KnowledgePoint>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<KnowledgePoint> knowledgePoint) {
                        view.noteKnowSuccess(knowledgePoint);
                    }

                    @Override
                    protected void onFail_0(String msg, List<KnowledgePoint> knowledgePoint) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<KnowledgePoint> knowledgePoint) {

                    }

                    @Override
                    protected void onNoData_4(String msg, List<KnowledgePoint> knowledgePoint) {

                    }
                };
            }
        });
    }
}
