/*
 * Declares the view, presenter and model roles for loading the selection list. The presenter takes
 * two ids, and the model fetches with a listener. The view receives the outcome through one
 * success callback and one failure callback.
 */
package com.tellelin.eduplus.view.videoweikeselect;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeSelectContract {
    interface View extends XContract.View {
        void getWeiKeSelectInfoSuccess(WeiKeSelect info);
        void getWeiKeSelectInfoFail(WeiKeSelect info);
    }

    interface Presenter extends XContract.Presenter<WeiKeSelectContract.View> {
        void getWeiKeSelectInfo(String fid,String subject_id);
    }


    interface Model extends XContract.Model {
        void getWeiKeSelectInfo(String fid,String subject_id, RequestListenerImpl<WeiKeSelect> Listener_XD);
    }
}
