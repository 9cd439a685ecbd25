/*
 * Forwards a save-reading-progress request to ReadBookModel and turns the response into calls on
 * the view.
 */
package com.tellelin.eduplus.view.readbook;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ReadBookPresenter extends XBasePresenter<ReadBookContract.View,ReadBookModel> implements ReadBookContract.Presenter {
    @Override
    public void saveReadingProgress(String bookId, float readingProgress) {
        // The model fetches the token and student id itself, so only the book id and offset are
        // passed along.
        model.saveReadingProgress(bookId, readingProgress, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // A success response calls saveReadingProgressSuccess, and onFail_0 calls
                        // saveReadingProgressFail, which both close the reading screen.
                        view.saveReadingProgressSuccess();
                    }

                    // Only the base behaviour runs here; no view callback follows.
                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveReadingProgressFail();
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {

                    }


                };
            }
        });
    }
}
