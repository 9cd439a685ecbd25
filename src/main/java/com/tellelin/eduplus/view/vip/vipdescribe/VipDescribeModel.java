/*
 * Makes the VIP screen's network requests with OkGo. Each method reads the login token and student
 * id from SP4Obj and the login_type preference, defaulting to "0", from SPUtils. It then sends a
 * GET tagged with this model. The parsed EduResponse body goes to the listener's requestSuccess,
 * and on error the result of ExceptionUtils.error on the exception goes to requestErr. Results
 * arrive only through these callbacks, never as return values.
 */
package com.tellelin.eduplus.view.vip.vipdescribe;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.VipType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class VipDescribeModel implements VipDescribeContract.Model {

    @Override
    public void queryBalance(RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        // getStudent() must return a stored student, since its id is read directly.
        String studentId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", studentId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        OkGo.<EduResponse<String>>get("http://api.service.example:8020/user/getBalance")
                .tag(this)
                .retryCount(3)//请求超时重连次数
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // The base JsonCallback handling runs before the listener is told.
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
    public void orderDown(String bookIds, int paymentType,double totalPrice, RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", studentId);
        params.put("token", token);
        // bookIds carries the VIP type id as text and totalPrice the chosen price as a double, for
        // example "5" and 798.0.
        params.put("bookIds",bookIds);//计划Id
        params.put("totalPrice",totalPrice);// 总价格
        params.put("paymentType",paymentType);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        OkGo.<EduResponse<String>>get("http://api.service.example:8020/account/orderDown")
                .tag(this)
                .retryCount(0)//请求超时重连次数
                .params(params)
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

    // 获取VIP等级及费用
    public void getlistVipType(RequestListenerImpl<List<VipType>> requestListener){
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // The body is parsed as a list of VipType, following the generic type given to
        // JsonCallback.
        OkGo.<EduResponse<List<VipType> >>get("http://api.service.example:8020/account/vipTypeList")
                .tag(this)
                .retryCount(3)//请求超时重连次数
                .params(params)
                .execute(new JsonCallback<EduResponse<List<VipType> >>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<VipType> >> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<VipType> >> response) {
                        // Unlike the other two methods, this handler calls requestErr without
                        // first calling super.onError.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
