/*
 * Declares the MVP interfaces for the book list. The view receives a page of books with a flag
 * saying whether it replaces or extends the list. The model fetches a page using stage filters and
 * reports through a listener. The presenter supplies the stage values itself.
 */
package com.tellelin.eduplus.view.studyfudao;

import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class FuDaoBookContract {
    interface View extends XContract.View{
        void getListBookSuccess(boolean isRefresh, List<BookBean> bookBeanList);
        void getListBookFail(String msg);
    }

    interface Model extends XContract.Model {
        void getListBook(int type, String keyWord, long stageId, int exclusiveStage, String bookOwner, int page, RequestListenerImpl<List<BookBean>> requestListener);
    }

    interface Presenter extends XContract.Presenter{
        void getListBook(int type, String keyWord,String bookOwner, int page, boolean isRefresh);

    }
}
