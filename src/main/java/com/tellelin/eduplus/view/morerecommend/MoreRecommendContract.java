/*
 * Declares the three roles of the book list screen: the view gets page results tagged with whether
 * they came from a refresh, the presenter is asked for a page without a stage id, and the model
 * takes the stage id the presenter adds.
 */
package com.tellelin.eduplus.view.morerecommend;

import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class MoreRecommendContract {

    interface View extends XContract.View {
        void getListBookSuccess(boolean isRefresh,List<BookBean> data);
        void getListBookFail(String message);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * The isRefresh flag is not sent to the server; the presenter hands it back with the
         * result.
         */
        void getListBook(int bookType, String keyword,String subjectId,String bookOwner,int isRecommend,int page, boolean isRefresh);
    }

    interface Model extends XContract.Model {
        void getListBook(int bookType, String keyword,long stageId,String subjectId,String bookOwner,int isRecommend,int page, RequestListenerImpl<List<BookBean>> requestListener);
    }

}
