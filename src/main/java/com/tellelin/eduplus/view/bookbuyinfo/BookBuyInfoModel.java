/*
 * Sends the three bookstore requests behind the book purchase screen: fetch a book's details for a
 * subject, add an item to the shopping cart, and place an order. Each method reads the saved token
 * and student id through SP4Obj, builds its query parameters and fires an asynchronous OkGo GET.
 * The method returns before the server answers. The JsonCallback then hands the parsed EduResponse
 * body to the listener's requestSuccess, or turns the failure into a message for requestErr.
 */
package com.tellelin.eduplus.view.bookbuyinfo;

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

public class BookBuyInfoModel implements BookBuyInfoContract.Model {
    @Override
    public void getBookInfo(long bookId, int learningOrder, String subjectId,RequestListenerImpl<BookBean> listener) {

        // A stored student must exist before any of these calls, because getStudentId is called
        // directly on what getStudent returns.
        String studentId = SP4Obj.getStudent().getStudentId();
        String token=SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("token",token);
        params.put("userId",studentId);
        params.put("subjectId",subjectId);
        // -1 means no specific book requested
        if (bookId!=-1){
            // Any other value, including 0, is sent as a bookId parameter; with -1 the server gets
            // only token, user and subject.
            params.put("bookId",bookId);
        }
        // The response is parsed by JsonCallback into an EduResponse wrapping one BookBean, which
        // is the type the presenter's listener expects.
        OkGo.<EduResponse<BookBean>>get("http://api.bookstore.example:8020/"+"bookStore/bookInfoBySubId")
                .params(params)
                .execute(new JsonCallback<EduResponse<BookBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<BookBean>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<BookBean>> response) {
                        super.onError(response);
                        // ExceptionUtils.error reduces the failure to a message string, so
                        // listeners only ever see text, never the exception itself.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void addShopCar(long optId, int learningOrder, RequestListenerImpl<String> listener) {
        String studentId = SP4Obj.getStudent().getStudentId();
        String token=SP4Obj.getToken();

        // The same endpoint serves cart updates in general; optType "add" selects adding optId,
        // and type comes from the "login_type" preference, falling back to "0" when nothing has
        // been stored.
        OkGo.<EduResponse<String>>get("http://api.bookstore.example:8020/"+"user/shoppingCartUpdate")
                .params("optId",optId)
                .params("token",token)
                .params("userId",studentId)
                .params("optType","add")
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .params("learningOrder",learningOrder)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void orderDown(int paymentType, double totalPrice, String bookIds,RequestListenerImpl<String> listener) {
        String token=SP4Obj.getToken();
        String studentId=SP4Obj.getStudent().getStudentId();

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",studentId);
        httpParams.put("token",token);
        // totalPrice is passed through exactly as the caller computed it, and bookIds is one
        // string sent unchanged, so any joining of several ids happens before this call.
        httpParams.put("totalPrice",totalPrice);
        httpParams.put("paymentType",paymentType);
        httpParams.put("type",SPUtils.getInstance().getString("login_type","0"));
        httpParams.put("bookIds",bookIds);
        httpParams.put("type", SPUtils.getInstance().getString("login_type","0"));
        // tag(this) lets pending order requests be cancelled by this model instance, and
        // retryCount(0) turns off automatic resending, so a failed order attempt reaches the
        // listener once instead of being submitted again.
        OkGo.<EduResponse<String>>get("http://api.bookstore.example:8020/"
                + "account/orderDown")
                .tag(this)
                .retryCount(0)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
