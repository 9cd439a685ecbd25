/*
 * Groups the three MVP roles for this screen. The activity calls the Presenter, the Presenter
 * calls the Model, which reports through request listeners, and results come back as View
 * callbacks for success or failure of each action.
 */
package com.tellelin.eduplus.view.cdkey;

import com.tellelin.eduplus.beans.CDKey;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class CDKeyContract {
    interface Model extends XContract.Model {

        public void getCDKey(RequestListenerImpl<CDKey> listener);

        /**
         * cdkeyValue carries the tier value "1", "2" or "3" chosen in the activity.
         */
        public void cdkeyPayVip(String cdkey, String cdkeyValue,RequestListenerImpl<String> listener);
    }

    interface View extends XContract.View {
        public void getCDKeySuccess(CDKey cdKey);

        public void getCDKeyFail(String  message);

        /**
         * The payment callbacks take the server data first and the message second, and the
         * activity shows only the message.
         */
        public void cdkeyPayVipSucess( String data, String message);

        public void cdkeyPayVipFail( String data, String message);
    }

    interface Presenter extends XContract.Presenter {
        public void getCDKey();
        public void cdkeyPayVip(String cdkey, String cdkeyValue);
    }
}
