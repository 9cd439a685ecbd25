/*
 * Fetches the exam index of one book for the current student. It sends a single asynchronous GET
 * with user id, token, book id, learning order and login type. The parsed body, a list of
 * BookExamBean wrapped in EduResponse, goes to the listener's requestSuccess. Failures are reduced
 * by ExceptionUtils.error to a message for requestErr.
 */
package com.tellelin.eduplus.view.bookexamlist;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BookExamBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BookExamListModel implements BookExamListContract.Model {

    @Override
    public void getBookExamList(String bookId, int learningOrder, RequestListenerImpl<List<BookExamBean>> listener) {
        String token=SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<List<BookExamBean>>>get("http://api.bookstore.example:8020/" + "bookShelf/listBookIndex")
                .params("userId",studentId)
                .params("token",token)
                .params("BookId",bookId)
                .params("learningOrder",learningOrder)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<List<BookExamBean>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<BookExamBean>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<BookExamBean>>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
