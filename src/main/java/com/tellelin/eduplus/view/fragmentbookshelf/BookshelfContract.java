/*
 * Declares the bookshelf MVP contract. The view gets refresh-aware success, failure and error
 * callbacks, the model runs the paged request with a listener, and the presenter takes filter and
 * paging arguments from the view.
 */
package com.tellelin.eduplus.view.fragmentbookshelf;

import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class BookshelfContract {
    interface View extends XContract.View {
        void getBookShelfListSuccess(boolean isRefresh, List<BookShelfBean> data);

        void getBookShelfListFail(String msg);

        void getBookShelfListError(String errMsg);
    }

    interface Model extends XContract.Model {
        /**
         * The model takes stageId and subjectID separately; the presenter fills stageId itself
         * from the stored main stage.
         */
        void getBookShelfList(int type, String keyword, long stageId,long subjectID, int learningOrder, int page, RequestListenerImpl<List<BookShelfBean>> requestListener);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * isRefresh is carried through to getBookShelfListSuccess so the view knows whether to
         * replace or append.
         */
        void getBookShelfList(int type, String keyword, long stageId, int learningOrder, int page,boolean isRefresh);
    }
}
