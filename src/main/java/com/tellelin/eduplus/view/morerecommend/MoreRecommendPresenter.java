/*
 * Loads one page of books for the view, adding the stage id of the stored main stage, or -1 when
 * none is stored. isRefresh is kept in the callbacks and returned with the result, so the activity
 * knows whether to replace or append. Success and no-data results reach getListBookSuccess, and
 * every failure path (server fail, background error, request error) reaches getListBookFail, so
 * the activity always rolls back its page.
 */
package com.tellelin.eduplus.view.morerecommend;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class MoreRecommendPresenter extends XBasePresenter<MoreRecommendContract.View, MoreRecommendModel> implements MoreRecommendContract.Presenter {
    @Override
    public void getListBook(int bookType,String keyword,String subjectId,String bookOwner,int isRecommend, int page, final boolean isRefresh) {
        BaseDataBean.StageListBean bean= SP4Obj.getMainStage();
        // -1 is the unset marker, so the model omits stageId when no main stage is stored.
        long stageId=-1;
        if (bean!=null){
            stageId=bean.getStageId();
        }
        model.getListBook(bookType,keyword,stageId,subjectId,bookOwner,isRecommend,page, new RequestListenerImpl<List<BookBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<BookBean>> listEduResponse) {
                new RequestSuccessListenerImpl<List<BookBean>>(listEduResponse) {
                    @Override
                    protected void onSuccess(String msg, List<BookBean> data) {
                        view.getListBookSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<BookBean> data) {
                        // Sent as a success with data possibly null, which the activity counts as
                        // zero rows and uses to end paging.
                        view.getListBookSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookBean> data) {
                        view.getListBookFail(msg);
                    }

                    @Override
                    protected void onFail_0(String msg, List<BookBean> data) {
                        view.getListBookFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String err) {
                // Covers errors where no usable response arrived, with the text built by the
                // model's error handler.
                view.getListBookFail(err);
            }
        });

    }
}
