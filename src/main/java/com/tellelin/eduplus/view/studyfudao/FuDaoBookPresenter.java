/*
 * Loads one page of books through the model and routes the outcome to the view's success or
 * failure callback, passing the isRefresh flag through unchanged. The main stage saved in
 * preferences supplies stageId and learningOrder, and both are -1 when none is saved. The response
 * is handed to a RequestSuccessListenerImpl. Its success and no-data handlers call
 * getListBookSuccess, while its failure and server-error handlers, like onErr, call
 * getListBookFail.
 */
package com.tellelin.eduplus.view.studyfudao;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class FuDaoBookPresenter extends XBasePresenter<FuDaoBookContract.View, FuDaoBookModel> implements FuDaoBookContract.Presenter {

    @Override
    public void getListBook(int type, String keyWord,String bookOwner, int page, boolean isRefresh) {
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        long stageId = mainStage != null ? mainStage.getStageId() : -1;
        int learningOrder = mainStage != null ? mainStage.getLearningOrder() : -1;
        model.getListBook(type,keyWord, stageId, learningOrder,bookOwner, page, new RequestListenerImpl<List<BookBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<BookBean>> response) {
                new RequestSuccessListenerImpl<List<BookBean>>(response) {
                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<BookBean> bookBeanList) {
                        super.onAuthenticationFailed_1(msg, bookBeanList);
                    }

                    @Override
                    protected void onFail_0(String msg, List<BookBean> bookBeanList) {
                        view.getListBookFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookBean> bookBeanList) {
                        view.getListBookFail(msg);
                    }

                    @Override
                    protected void onSuccess(String msg, List<BookBean> bookBeanList) {
                        view.getListBookSuccess(isRefresh,bookBeanList);
                    }

                    // No data is reported as success, so the activity gets a short or null list
                    // and stops paging instead of showing an error.
                    @Override
                    protected void onNoData_4(String msg, List<BookBean> bookBeanList) {
                        view.getListBookSuccess(isRefresh,bookBeanList);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getListBookFail(msg);
            }
        });
    }
}
