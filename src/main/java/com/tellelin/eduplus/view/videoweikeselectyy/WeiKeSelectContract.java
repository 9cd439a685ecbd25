/*
 * Declares the three MVP roles for loading the WeiKeSelect list: a presenter that takes a parent
 * fid and an id, a model that fetches through a RequestListenerImpl callback, and a view that gets
 * either a success or a failure callback carrying the parsed WeiKeSelect.
 */
package com.tellelin.eduplus.view.videoweikeselectyy;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeSelectContract {

    interface Model extends XContract.Model {
        /**
         * 拉取微课筛选列表数据
         */
        public void getWeiKeSelectInfo(String fid, String id, RequestListenerImpl<WeiKeSelect> listener);
    }

    interface View extends XContract.View {
        /**
         * 拉取微课筛选列表数据成功
         */
        public void getWeiKeSelectInfoSuccess(WeiKeSelect res);
        /**
         * 拉取微课筛选列表数据失败
         */
        public void getWeiKeSelectInfoFail(WeiKeSelect res);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * 拉取微课筛选列表数据
         */
        public void getWeiKeSelectInfo(String fid, String id);
    }

}
