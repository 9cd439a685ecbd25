/*
 * Joins the view and the model for the fetch and redeem actions. Each action calls the model with
 * a RequestListenerImpl tied to this presenter. A transport error goes to onErr, and a received
 * envelope goes to onSuccess, where a RequestSuccessListenerImpl routes it by status to the
 * handler for success, failure, auth failure, backend error or no data. Those handlers decide
 * which view callback, if any, runs.
 */
package com.tellelin.eduplus.view.cdkey;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.CDKey;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class CDKeyPresenter extends XBasePresenter<CDKeyContract.View, CDKeyModel> implements CDKeyContract.Presenter {

    @Override
    public void getCDKey() {

        model.getCDKey(new RequestListenerImpl<CDKey>(this) {
            @Override
            protected void onErr(String msg) {
                view.getCDKeyFail(msg);
            }

            @Override
            protected void onSuccess(EduResponse<CDKey> body) {

                // The instance is never stored or called, so routing the envelope by status must
                // happen while it is constructed.
                new RequestSuccessListenerImpl<CDKey>(body) {
                    @Override
                    protected void onSuccess(String msg, CDKey cdKey) {
                        view.getCDKeySuccess(cdKey);
                    }

                    @Override
                    protected void onFail_0(String msg, CDKey cdKey) {
                        view.getCDKeyFail(msg);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, CDKey cdKey) {

                        // Auth failure is left to the base class behaviour for both actions.
                        super.onAuthenticationFailed_1(msg, cdKey);

                    }

                    // For the fetch, a backend error or an empty result does not reach the view,
                    // so the shown code simply stays as it was.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, CDKey cdKey) {

                    }

                    @Override
                    protected void onNoData_4(String msg, CDKey cdKey) {

                    }
                };
            }

        });
    }

    @Override
    public void cdkeyPayVip(String cdkey, String cdkeyValue) {
        model.cdkeyPayVip(cdkey, cdkeyValue, new RequestListenerImpl<String>(this) {
            @Override
            protected void onErr(String msg) {
            }

            @Override
            protected void onSuccess(EduResponse<String> body) {

                new RequestSuccessListenerImpl<String>(body) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The view takes data before message, so the order of the arguments is
                        // swapped here.
                        view.cdkeyPayVipSucess(data, msg);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.cdkeyPayVipFail(data, msg);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {

                        super.onAuthenticationFailed_1(msg, data);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        // A backend error and a no-data status are both reported as a failed
                        // redemption, the same as onFail_0, so the user sees the server's message
                        // in each case.
                        view.cdkeyPayVipFail(data, msg);


                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {

                        view.cdkeyPayVipFail(data, msg);
                    }
                };
            }

        });
    }
}
