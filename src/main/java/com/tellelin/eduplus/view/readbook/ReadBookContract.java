/*
 * Groups the read-book MVP interfaces. The presenter takes a book id and a reading offset, the
 * model sends them with a listener for the reply, and the view gets success, fail or error with no
 * data.
 */
package com.tellelin.eduplus.view.readbook;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class ReadBookContract {
     interface Model extends XContract.Model{
        void saveReadingProgress(String bookId, float readingProgress,RequestListenerImpl<String> str);
    }
     interface View extends XContract.View{
        void saveReadingProgressSuccess();
        void saveReadingProgressFail();
        void saveReadingProgressError();
    }
     interface Presenter extends XContract.Presenter{
        void saveReadingProgress(String bookId, float readingProgress);
    }
}
