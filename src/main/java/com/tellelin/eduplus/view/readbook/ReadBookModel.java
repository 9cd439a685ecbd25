/*
 * Sends a book's reading progress to the server in one GET request and passes the outcome to the
 * supplied listener.
 */
package com.tellelin.eduplus.view.readbook;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ReadBookModel implements ReadBookContract.Model {


    @Override
    public void saveReadingProgress(String bookId, float readProgress, RequestListenerImpl<String> str) {
        // Token and student id are read from SP4Obj at call time, so only the book id and offset
        // come from the caller.
        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();

        // login_type defaults to "0" when nothing is stored; readProgress is sent as the float
        // that was passed in.
        OkGo.<EduResponse<String>>get("http://api.product.example:8020/bookShelf/saveProgress")
                .params("token", token)
                .params("userId", studentId)
                .params("bookId", bookId)
                .params("readProgress", readProgress)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The parsed body goes to requestSuccess; on error, ExceptionUtils turns
                        // the exception into a message for requestErr. The base callback runs
                        // first in both cases.
                        str.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        str.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
