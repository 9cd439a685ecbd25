/*
 * Sends the paged book-list request and reports either the parsed response or an error message to
 * the given listener. It reads the token, student id, stored subject id and login type from shared
 * preferences, and adds the caller's filters and page number. It asks for 30 books per page, and
 * FuDaoBookActivity's PAGE_SIZE depends on that limit.
 */
package com.tellelin.eduplus.view.studyfudao;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FuDaoBookModel implements FuDaoBookContract.Model {
    @Override
    public void getListBook(int type, String keyWord, long stageId, int exclusiveStage, String bookOwner, int page, RequestListenerImpl<List<BookBean>> requestListener) {
        String studentId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("token", token);
        // A student id of "-1" means no userId parameter is sent.
        if (!studentId.equals("-1"))
            params.put("userId", studentId);
        params.put("bookType",type);
        params.put("keyword",keyWord);
        // learningOrder is left out when the presenter found no main stage and passed -1.
        if (exclusiveStage != -1)
            params.put("learningOrder", exclusiveStage);
        // The subject falls back to "21" when none is stored.
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        params.put("bookOwner",bookOwner);
        params.put("isRecommend",0);
        params.put("page", page);
        params.put("limit", 30);
        params.put("type",SPUtils.getInstance().getString("login_type","0"));

        OkGo.<EduResponse<List<BookBean>>>get("http://api.app-backend.example:8020/bookStore/listBookBySub").params(params)
                .execute(new JsonCallback<EduResponse<List<BookBean>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<BookBean>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<BookBean>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
