/*
 * Loads one page of the book list for the fragment. getListBook reads the stored main stage and
 * passes its stage id and learning order to the model with the caller's filters; both are -1 when
 * no stage is stored. It then maps the asynchronous outcome back onto the view. The isRefresh flag
 * is never sent; the callbacks capture it and pass it to getListBookSuccess so the view can tell a
 * refresh from a next-page load.
 */
package com.tellelin.eduplus.view.fragmentbooklist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class FragmentBookListPresenter extends XBasePresenter<FragmentBookListContract.View, FragmentBookListModel> implements FragmentBookListContract.Presenter {
    @Override
    public void getListBook(int bookType, String keyword, String subjectId, int page, final boolean isRefresh) {
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        long stageId = mainStage == null ? -1 : mainStage.getStageId();
        int learningOrder = mainStage == null ? -1 : mainStage.getLearningOrder();
        model.getListBook(bookType, keyword, stageId, learningOrder, subjectId, page, new RequestListenerImpl<List<BookBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<BookBean>> info) {
                // The response goes to a RequestSuccessListenerImpl whose overrides route each
                // outcome. Plain success and the no-data case both report success, so an empty
                // page still reaches the view as data.
                new RequestSuccessListenerImpl<List<BookBean>>(info) {
                    @Override
                    protected void onSuccess(String msg, List<BookBean> data) {
                        view.getListBookSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<BookBean> data) {
                        // Authentication failure is left to the superclass, and the view gets no
                        // callback here.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<BookBean> data) {
                        // A server-reported failure and a server program error both end in
                        // getListBookFail with the server's message.
                        view.getListBookFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<BookBean> data) {
                        view.getListBookFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<BookBean> data) {
                        view.getListBookSuccess(isRefresh, data);
                    }
                };
            }

            @Override
            protected void onErr(String errMsg) {
                // Transport errors end in the same failure callback as server-reported failures.
                view.getListBookFail(errMsg);
            }
        });
    }
}
