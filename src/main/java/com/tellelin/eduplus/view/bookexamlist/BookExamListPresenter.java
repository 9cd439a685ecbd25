/*
 * Passes the exam list request to the model and maps each reply to the view. A
 * RequestSuccessListenerImpl built around the response picks the hook. Success and no-data both
 * deliver the list, while failure codes report the message. Authentication failures are left to
 * the base class.
 */
package com.tellelin.eduplus.view.bookexamlist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BookExamBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class BookExamListPresenter extends XBasePresenter<BookExamListContract.View, BookExamListModel> implements BookExamListContract.Presenter {

    @Override
    public void getBookExamList(String bookId, int learningOrder) {

        // onErr is not overridden here, so network failures get RequestListenerImpl's default
        // handling and getBookExamListError is not called for them.
        model.getBookExamList(bookId, learningOrder,new RequestListenerImpl<List<BookExamBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<BookExamBean>> response) {
                new RequestSuccessListenerImpl<List<BookExamBean>>(response) {
                    @Override
                    protected void onFail_0(String msg, List<BookExamBean> bookExamBeans) {
                    view.getBookExamListError(msg);
                    }

                    @Override
                    protected void onSuccess(String msg, List<BookExamBean> bookExamBeans) {
                        view.getBookExamListSuccess(bookExamBeans);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<BookExamBean> bookExamBeans) {
                        super.onAuthenticationFailed_1(msg, bookExamBeans);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<BookExamBean> bookExamBeans) {
                        // A no-data reply is treated as a successful load, so the activity shows
                        // its empty view instead of an error toast.
                        view.getBookExamListSuccess(bookExamBeans);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookExamBean> bookExamBeans) {
                        view.getBookExamListError(msg);
                    }
                };
            }
        });
    }
}
