/*
 * Declares the view, model and presenter roles for loading WeiKeSelect data: the presenter takes a
 * level code and subject id, the model adds a listener that receives the response, and the view
 * gets a success or fail callback.
 */
package com.tellelin.eduplus.view.videoweikeselectxc;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeSelectContract {
    interface View extends XContract.View {
        void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect);
        void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect);
    }
    interface Model extends XContract.Model {
        void getWeiKeSelectInfo(String levelCode,String subjectId,RequestListenerImpl<WeiKeSelect> requestListener);
    }
    interface Presenter extends XContract.Presenter {
        void getWeiKeSelectInfo(String levelCode,String subjectId);
    }
}
