/*
 * Sends the image map through the model and maps the response outcome to the view. A success
 * passes the returned data to saveImgSuccess, while failure, server error and no-data outcomes all
 * call saveImgFail with the data. Request errors are handled by RequestListenerImpl, since only
 * its onSuccess is overridden.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class WrongQuestionSeePresenter extends XBasePresenter<WrongQuestionSeeContract.View, WrongQuestionSeeModel>
        implements WrongQuestionSeeContract.Presenter {

    @Override
    public void saveImg(Map<String,List<String>> map) {
        model.saveImg(map, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // Outcomes not overridden here keep the base listener's behaviour and do not reach
                // the view through this class.
                new RequestSuccessListenerImpl<String>(response) {

                    @Override
                    protected void onSuccess(String msg,String data) {
                        view.saveImgSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveImgFail(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveImgFail(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveImgFail(data);
                    }
                };
            }
        });
    }
}
