package com.tellelin.eduplus.view.wrongconsoli;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class wrongconsoliPresenter extends XBasePresenter<wrongconsoliContract.View, wrongconsoliModel> implements wrongconsoliContract.Presenter{
    @Override
    public void getWrongconsoliData(String subjectid,String questionid) {
        model.getWrongconsoliData(subjectid,questionid, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String protocolCode, String data) {
                        view.getWrongconsoliDataSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String protocolCode, String msg) {
                        view.getWrongconsoliDataFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String protocolCode, String msg) {
                        super.onAuthenticationFailed_1(protocolCode, msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String protocolCode, String msg) {
                        view.getWrongconsoliDataFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String protocolCode, String msg) {
                        view.getWrongconsoliDataSuccess(msg);
                    }
                };
            }
        });
    }

    @Override
    public void haveMastered(String questionid) {
        model.haveMastered(questionid, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String protocolCode, String data) {
                        view.haveMasteredSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String protocolCode, String msg) {
                        view.haveMasteredFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String protocolCode, String msg) {
                        super.onAuthenticationFailed_1(protocolCode, msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String protocolCode, String msg) {
                        view.haveMasteredFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String protocolCode, String msg) {
                        view.haveMasteredSuccess(msg);
                    }
                };
            }
        });
    }
}
