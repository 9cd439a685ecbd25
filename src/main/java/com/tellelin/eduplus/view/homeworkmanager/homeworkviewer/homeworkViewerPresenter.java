/*
 * Turns the model's response into a View callback. The RequestListenerImpl receives this
 * presenter. The anonymous RequestSuccessListenerImpl is never stored, so its work must happen
 * from its constructor, given the response envelope. The overridden hooks pass the list to the
 * View on success. The three failure hooks overridden here each pass the server message plus a
 * fixed user-facing text.
 */
package com.tellelin.eduplus.view.homeworkmanager.homeworkviewer;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class homeworkViewerPresenter extends XBasePresenter<homeworkViewerContract.View, homeworkViewerModel> implements homeworkViewerContract.Presenter{
    @Override
    public void getQuestionString(Long homeworkId) {
        model.getQuestionString(homeworkId, new RequestListenerImpl<List<String>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<String>> response) {
                new RequestSuccessListenerImpl<List<String>>(response) {

                    @Override
                    protected void onSuccess(String msg, List<String> list) {
                        view.getQuestionStringSuccess(list);
                    }


                    @Override
                    protected void onFail_0(String msg, List<String> list) {
                        // Each failure kind differs only in the user text; the raw msg is passed
                        // through unchanged for logging.
                        view.getQuestionStringFail(msg,"网络异常,请稍后再试.");
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<String> list) {
                        view.getQuestionStringFail(msg,"服务器内部错误,请联系管理员解决.");
                    }

                    @Override
                    protected void onNoData_4(String msg, List<String> list) {
                        view.getQuestionStringFail(msg, "您查询的作业无数据.");
                    }
                };
            }
        });
    }
}
