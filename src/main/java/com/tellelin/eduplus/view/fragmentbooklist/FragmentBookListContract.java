/*
 * Declares the three roles of the book-list screen. The view receives a page of books or an error
 * message, the presenter takes the request from the view, and the model performs it and reports
 * through a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.fragmentbooklist;

import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class FragmentBookListContract {
    interface Presenter extends XContract.Presenter{
        void getListBook(int type, String keyword, String bookOwner, int next, boolean isRefresh);
    }
    interface View extends XContract.View{
        void getListBookSuccess(boolean isRefresh, List<BookBean> data);

        void getListBookFail(String err);
    }
    interface Model extends XContract.Model{
        void getListBook(int type, String keyword, long stageId, int learningOrder, String bookOwner, int next, RequestListenerImpl<List<BookBean>> requestListener);
    }
}
