/*
 * Loads the current student's homework list from a remote endpoint. The student id, class id and
 * token are read from SP4Obj at call time and posted as form parameters with the subject and
 * status. The parsed reply, or a converted error, is then passed to the caller's listener.
 */
package com.tellelin.eduplus.view.fragmenthomework;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HomeWork4List;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FragmentHomeworkModel implements FragmentHomeworkContract.Model {
    @Override
    public void getHomeWorkList(int learningOrder, long subjectId, int type, RequestListenerImpl<List<HomeWork4List>> listener) {
        String studentId = SP4Obj.getStudent().getStudentId();
        String classId = SP4Obj.getStudent().getClassId();
        String token = SP4Obj.getToken();
        // The caller's type argument is sent as "status", while the "type" parameter comes from
        // the stored "login_type" preference, falling back to "0" when none is stored.
        OkGo.<EduResponse<List<HomeWork4List>>>post("http://api.school.example:8020/homework/listMyHomework")
                .params("userId", studentId)
                .params("token", token)
                .params("subjectId", subjectId)
                .params("classId", classId)
                .params("status", type)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<List<HomeWork4List>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<HomeWork4List>>> response) {
                        // JsonCallback's own handler runs first, then the listener receives the
                        // whole EduResponse rather than only its data.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HomeWork4List>>> response) {
                        super.onError(response);
                        // On failure the listener gets the message produced by
                        // ExceptionUtils.error from the response's exception instead of a response
                        // body.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
