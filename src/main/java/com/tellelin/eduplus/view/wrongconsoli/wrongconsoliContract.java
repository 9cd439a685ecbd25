/*
 * Defines the contract for the single wrong-question screen. The presenter forwards ids to the
 * model, and the model reports back through a RequestListenerImpl. The view receives success or
 * failure for loading the question HTML and for marking the question mastered.
 */
package com.tellelin.eduplus.view.wrongconsoli;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class wrongconsoliContract {
    interface View extends XContract.View {
        // 显示成功
        void getWrongconsoliDataSuccess(String data);

        // 显示失败
        void getWrongconsoliDataFail(String message);

        // 显示成功
        void haveMasteredSuccess(String data);

        // 显示失败
        void haveMasteredFail(String message);
    }

    interface Model extends XContract.Model {
        void getWrongconsoliData(String subjectid,String questionid,RequestListenerImpl<String> listener);
        void haveMastered(String questionid,RequestListenerImpl<String> listener);
    }

    interface Presenter extends XContract.Presenter {
        void getWrongconsoliData(String subjectid,String questionid);
        void haveMastered(String questionid);
    }
}
