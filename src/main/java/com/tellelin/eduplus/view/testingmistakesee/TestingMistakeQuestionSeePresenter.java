/*
 * Connects the mistake-question view to its model. Each public method starts a model request with
 * a RequestListenerImpl bound to this presenter. On a successful HTTP call it builds a
 * RequestSuccessListenerImpl around the EduResponse, which picks one of the overridden hooks from
 * the response. Success and no-data both report success to the view, fail and background error
 * report failure with the message, and authentication failure is left to the base class.
 */
package com.tellelin.eduplus.view.testingmistakesee;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class TestingMistakeQuestionSeePresenter extends XBasePresenter<TestingMistakeQuestionSeeContract.View, TestingMistakeQuestionSeeModel> implements TestingMistakeQuestionSeeContract.Presenter{

    /**
     * Results arrive asynchronously through the view callbacks, not as a return value.
     */
    public void getMistakeQuestion(String id) {
        // Passing this presenter lets the base listener reach it, for example for transport
        // errors.
        model.getMistakeQuestion(id, new RequestListenerImpl<MistakeQuestion>(this){

            @Override
            protected void onSuccess(EduResponse<MistakeQuestion> response) {

                // The instance is neither stored nor called afterwards; it does its work while
                // being constructed.
                new RequestSuccessListenerImpl<MistakeQuestion>(response) {
                    /***
                     * 获取成功回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onSuccess(String msg, MistakeQuestion obj) {
                        view.getMistakeQuestionSuccess(obj);
                    }

                    /***
                     * 获取失败回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onFail_0(String msg, MistakeQuestion obj) {
                        // Only the server message is forwarded; obj is dropped.
                        view.getMistakeQuestionFail(msg);
                    }

                    /***
                     * 校验失败回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onAuthenticationFailed_1(String msg, MistakeQuestion obj) {
                        // Calls the base behaviour only, so the view receives no question callback
                        // for this case.
                        super.onAuthenticationFailed_1(msg, obj);
                    }

                    /***
                     * 无数据回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onNoData_4(String msg, MistakeQuestion obj) {
                        // A no-data result goes to the success callback with whatever object the
                        // response carried, so the view must cope with an empty question.
                        view.getMistakeQuestionSuccess(obj);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, MistakeQuestion obj) {
                        // A background program error is shown to the view like an ordinary
                        // failure.
                        view.getMistakeQuestionFail(msg);

                    }

                };
            }
        });
    }

    /**
     * The three ids go to the model unchanged, in the order question, knowledge point, catalog.
     */
    public void weiKeRecommend(String questionid, String kpid, String chapid) {

        model.weiKeRecommend(questionid, kpid, chapid, new RequestListenerImpl<RecWeiKeAndBook>(this) {
            @Override
            protected void onSuccess(EduResponse<RecWeiKeAndBook> response) {
                // Same status dispatch as for the question details.
                new RequestSuccessListenerImpl<RecWeiKeAndBook>(response) {
                    /***
                     * 获取成功回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onSuccess(String msg, RecWeiKeAndBook obj) {
                        view.getRecWeiKeAndBookSuccess(obj);
                    }

                    /***
                     * 获取失败回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onFail_0(String msg, RecWeiKeAndBook obj) {
                        // Failure forwards the message only.
                        view.getRecWeiKeAndBookFail(msg);
                    }

                    /***
                     * 校验失败回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onAuthenticationFailed_1(String msg, RecWeiKeAndBook obj) {
                        // Again left to the base class, with no view callback.
                        super.onAuthenticationFailed_1(msg, obj);
                    }

                    /***
                     * 无数据回调
                     *
                     * @param msg
                     * @param obj
                     */
                    @Override
                    protected void onNoData_4(String msg, RecWeiKeAndBook obj) {
                        // No data counts as success here as well, so the recommendation lists may
                        // be empty.
                        view.getRecWeiKeAndBookSuccess(obj);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, RecWeiKeAndBook obj) {
                        // Background errors share the fail callback with ordinary failures.
                        view.getRecWeiKeAndBookFail(msg);

                    }
                };
            }
        });

    }

}
