/*
 * Declares the view, presenter and model roles for the book history screen. The presenter's
 * getHistoryList drives the model's listener-based call, and the result comes back to the view
 * either as a list or as a message.
 */
package com.tellelin.eduplus.view.bookhistory;

import com.tellelin.eduplus.beans.BookHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class BookHistoryContract {

    interface View extends XContract.View {
        void getHistoryListSuccess(List<BookHistory> list);
        void getHistroyListFail(String str);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * 获取历史记录
         * @param bookId
         */
        void getHistoryList(String bookId);
    }

    interface Model extends XContract.Model {
        void getHistoryList(String bookId, RequestListenerImpl<List<BookHistory>> listener);
    }
}
