/*
 * Builds and sends the personal bookshelf request. getBookShelfList gathers the student id, token
 * and main stage from stored preferences and adds the filters it was given. It then issues an OkGo
 * GET and reports the parsed response or an error message to the listener.
 */
package com.tellelin.eduplus.view.fragmentbookshelf;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.stetho.common.LogUtil;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BookshelfModel implements BookshelfContract.Model {
    @Override
    public void getBookShelfList(int type, String keyword, long stageId,long subjectId, int learningOrder, int page, final RequestListenerImpl<List<BookShelfBean>> listener) {
        String studentId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        HttpParams params = new HttpParams();
        params.put("userId", studentId);
        params.put("token", token);
        // bookType is sent only when type is not -1, so -1 means no type filter.
        if (type != -1)
            params.put("bookType", type);
        //添加主stageId和学段order参数
        params.put("keyword", keyword);
        // stageId is omitted when it is -1, which the presenter uses when no main stage is stored.
        if (stageId != -1){
            params.put("stageId", stageId);
        }
        // A subject id of -1 falls back to the stored sp_subject_id_info preference (default
        // "21"), so the request always carries a subjectId. For example, subjectId 7 sends "7",
        // while -1 sends the stored value.
        String subject = subjectId != -1 ? String.valueOf(subjectId) : SPUtils.getInstance().getString("sp_subject_id_info", "21");
        params.put("subjectId",subject);
        // learningOrder comes from the stored main stage, not from the argument, and is omitted
        // when no main stage is stored.
        if(mainStage!=null)
            params.put("learningOrder", mainStage.getLearningOrder());
        params.put("page", page);
        // The page size of 30 matches the fragment's PAGE_SIZE, which treats any shorter page as
        // the last.
        params.put("limit", 30);
        String faceType = SPUtils.getInstance().getString("login_type", "0");
        // The type parameter is the stored login_type preference, default "0", separate from the
        // bookType filter.
        params.put("type", faceType);
        OkGo.<EduResponse<List<BookShelfBean>>>get("http://api.edu.example:8020/bookShelf/listPersonalBook")
                .params(params)
                .execute(new JsonCallback<EduResponse<List<BookShelfBean>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<BookShelfBean>>> response) {
                        super.onSuccess(response);
                        LogUtil.d("listPersonalBook",response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<BookShelfBean>>> response) {
                        super.onError(response);
                        // Failures are turned into a message string by ExceptionUtils before
                        // reaching requestErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
