/*
 * Turns the model's response into one of the two view callbacks. A transport error goes straight
 * to getHistroyListFail with its message. A received response is handed to
 * RequestSuccessListenerImpl, whose overridden hooks map each response outcome to a view call.
 */
package com.tellelin.eduplus.view.bookhistory;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BookHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class BookHistoryPresenter extends XBasePresenter<BookHistoryContract.View, BookkHistoryModel> implements BookHistoryContract.Presenter {


    @Override
    public void getHistoryList(String bookId) {
        model.getHistoryList(bookId, new RequestListenerImpl<List<BookHistory>>(this) {
            @Override
            protected void onSuccess(final EduResponse<List<BookHistory>> response) {
                // onFail_0 and onBackgroundProgramError_2 report msg as a failure. onSuccess and
                // onNoData_4 both deliver the list, so a no-data answer reaches the screen as a
                // normal result carrying whatever list it holds.
                new RequestSuccessListenerImpl<List<BookHistory>>(response) {
                    @Override
                    protected void onFail_0(String msg, List<BookHistory> bookHistories) {
                        view.getHistroyListFail(msg);
                    }

                    @Override
                    protected void onSuccess(String msg, List<BookHistory> bookHistories) {
                        view.getHistoryListSuccess(bookHistories);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<BookHistory> bookHistories) {
                        // Using the success path here means a no-data answer shows the adapter's
                        // empty view rather than an error toast.
                        view.getHistoryListSuccess(bookHistories);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookHistory> bookHistories) {
                        view.getHistroyListFail(msg);
                    }
                };

            }

            @Override
            protected void onErr(String msg) {
                // Network and parsing errors end in the same failure call as failures the server
                // reports.
                view.getHistroyListFail(msg);
            }
        });
    }

}
