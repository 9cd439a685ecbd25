/*
 * Declares the MVP roles for the homework list. The view receives either the loaded list or a
 * failure message, the presenter starts a load, and the model performs the request and reports
 * back through a listener.
 */
package com.tellelin.eduplus.view.fragmenthomework;

import com.tellelin.eduplus.beans.HomeWork4List;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class FragmentHomeworkContract {
    interface View extends XContract.View {
        void getHomeWorkListSuccess(List<HomeWork4List> workList);
        void getHomeWorkListFail(String msg);
    }
    interface Presenter extends XContract.Presenter {
        void getHomeWorkList(int learningOrder, long subjectId, int type);
    }
    interface Model extends XContract.Model {
        void getHomeWorkList(int learningOrder, long subjectId, int type, RequestListenerImpl<List<HomeWork4List>> listener);
    }
}
