/*
 * Fetches one book's history list with an HTTP GET. The token and the student id come from SP4Obj,
 * the login type comes from shared preferences with "0" as its default, and bookId comes from the
 * caller; all four are sent as query parameters. The typed JsonCallback parses the body into
 * EduResponse, and the outcome is passed to the presenter's listener through requestSuccess or
 * requestErr.
 */
package com.tellelin.eduplus.view.bookhistory;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BookHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BookkHistoryModel implements BookHistoryContract.Model {


    @Override
    public void getHistoryList(String bookId, final RequestListenerImpl<List<BookHistory>> listener) {
        String token = SP4Obj.getToken();
        //获取学生信息
        String userId = SP4Obj.getStudent().getStudentId();
        final String loginPlatformMeta = SPUtils.getInstance().getString("login_type", "0");
        OkGo.<EduResponse<List<BookHistory>>>get("http://api.learning-app.example:8020/bookShelf/getBookHistoryList")
                .params("token", token)
                .params("userId", userId)
                .params("bookId", bookId)
                .params("type", loginPlatformMeta)
                .execute(new JsonCallback<EduResponse<List<BookHistory>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<BookHistory>>> response) {
                        // The superclass hook runs first, and the parsed body is then forwarded
                        // unchanged.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<BookHistory>>> response) {
                        // ExceptionUtils.error turns the request's exception into the message
                        // string that the view finally shows.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
