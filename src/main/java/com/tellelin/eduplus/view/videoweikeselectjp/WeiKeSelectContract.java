/*
 * Declares the view, presenter and model roles for the second selection screen's list. The
 * presenter and model take a level and an id. The view receives the result through one success
 * callback and one failure callback.
 */
package com.tellelin.eduplus.view.videoweikeselectjp;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeSelectContract {
    interface View extends XContract.View {
        void getWeiKeSelectInfoSuccess(WeiKeSelect info);
        void getWeiKeSelectInfoFail(WeiKeSelect info);
    }

    interface Presenter extends XContract.Presenter<WeiKeSelectContract.View> {
        void getWeiKeSelectInfo(String level,String id);
    }


    interface Model extends XContract.Model {
        void getWeiKeSelectInfo(String level,String id, RequestListenerImpl<WeiKeSelect> Listener_XD);
    }
}
