/*
 * Fetches the homework subject list with an OkGo GET and hands the outcome to the presenter's
 * listener. The request carries the stored token, the student id as userId, and the login type
 * preference, which falls back to "0" when unset.
 */
package com.tellelin.eduplus.view.homeworksubject;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HomeWork4subject;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class HomeworkSubjectModel implements HomeworkSubjectContract.Model {
    @Override
    public void getHomeworkSubjectList(final RequestListenerImpl<List<HomeWork4subject>> requestListener) {
        String studentId= SP4Obj.getStudent().getStudentId();
        String token= SP4Obj.getToken();

        OkGo.<EduResponse<List<HomeWork4subject>>>get("http://api.school.example:8020/homework/gethomeworksubject")
                .params("token", token)
                .params("userId",studentId)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<List<HomeWork4subject>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<HomeWork4subject>>> response) {
                        // The base JsonCallback runs first, and then the parsed EduResponse body
                        // is passed on.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HomeWork4subject>>> response) {
                        // Request errors are turned into a message by ExceptionUtils and sent
                        // through requestErr instead of requestSuccess.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
