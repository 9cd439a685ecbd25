/*
 * Declares the exam-list screen's three roles: the presenter takes a book id and learning order,
 * the model takes the same plus a result listener, and the view receives either the exam list or
 * an error message.
 */
package com.tellelin.eduplus.view.bookexamlist;

import com.tellelin.eduplus.beans.BookExamBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class BookExamListContract {
    interface Presenter   extends XContract.Presenter{
        void getBookExamList(String bookId,  int learningOrder);
    }
    interface View   extends XContract.View{
        void getBookExamListSuccess(List<BookExamBean> bookExamBeans);
        void getBookExamListError(String msg);

    }
    interface Model  extends XContract.Model{
        void getBookExamList(String bookId, int learningOrder, RequestListenerImpl<List<BookExamBean>> listener);
    }
}
