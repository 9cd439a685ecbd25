/*
 * Forwards bookshelf requests from the fragment to BookshelfModel and maps the results back.
 * getBookShelfList adds the stored main stage's id (-1 when none, which the model then omits) and
 * passes its third argument on as subjectId. It also captures isRefresh so the success callbacks
 * can tell the view whether to replace or append.
 */
package com.tellelin.eduplus.view.fragmentbookshelf;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class BookshelfPresenter extends XBasePresenter<BookshelfContract.View, BookshelfModel> implements BookshelfContract.Presenter {
    @Override
    public void getBookShelfList(int type, String keyword, long subjectId, int learningOrder,int page,final boolean isRefresh) {
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        long stageId = -1;
        if(mainStage!=null){
            stageId = mainStage.getStageId();
        }
        model.getBookShelfList(type, keyword, stageId,subjectId,learningOrder,page,new RequestListenerImpl<List<BookShelfBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<BookShelfBean>> info) {
                // The wrapped response is dispatched through the overrides below. Success and
                // no-data both go to getBookShelfListSuccess, a plain failure goes to
                // getBookShelfListFail, and a server program error goes to getBookShelfListError.
                new RequestSuccessListenerImpl<List<BookShelfBean>>(info) {
                    @Override
                    protected void onSuccess(String msg, List<BookShelfBean> data) {
                        view.getBookShelfListSuccess(isRefresh,data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<BookShelfBean> data) {
                        view.getBookShelfListFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<BookShelfBean> data) {
                        // Authentication failure is handled only by the superclass; no view
                        // callback is made.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookShelfBean> data) {
                        view.getBookShelfListError(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<BookShelfBean> data) {
                        view.getBookShelfListSuccess(isRefresh,data);
                    }
                };

            }

            @Override
            protected void onErr(String errMsg) {
                // The superclass handler runs first; then the view is told of the error, which
                // rolls back its page counter.
                super.onErr(errMsg);
                view.getBookShelfListError(errMsg);
            }
        });
    }
}
