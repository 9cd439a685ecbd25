/*
 * Declares the MVP contract for a screen listing short lesson videos: the model fetches a
 * WeiKeSelect for a tag and category id and reports through a listener, the presenter takes the
 * same arguments, and the view receives a success or failure callback.
 */
package com.tellelin.eduplus.view.videoweikexl;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeVideoContract {


    interface Model extends XContract.Model {




        void getWeiKeSelectInfo(String tag, String fenleiId, String subjectId, RequestListenerImpl<WeiKeSelect> requestListener);
    }


    interface View extends XContract.View {


        void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect);
        void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect);

    }

    interface Presenter extends XContract.Presenter {

        void getWeiKeSelectInfo(String tag, String fenleiId, String subjectId);

    }
}
