/*
 * Fetches one page of evaluations with an HTTP GET and hands the parsed reply to the caller's
 * callback.
 */
package com.tellelin.eduplus.view.fragmentevaluationlist;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.Evaluation;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;

import java.util.List;

public class FragmentEvaluationListModel implements FragmentEvaluationListContract.Model {

    @Override
    public void getExaminationList(int status, long subject, int page, int offset, JsonCallback<EduResponse<List<Evaluation>>> callback) {
        // The saved token and student id identify the user; status carries the fragment's type,
        // and type the stored login_type, "0" when none is saved.
        String token = SP4Obj.getToken();
        String student = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<List<Evaluation>>>get("http://api.product.example:8020/paper/listPaper")
                .params("userId", student)
                .params("token", token)
                .params("status", status)
                .params("page", page)
                .params("offset", offset)
                .params("type",SPUtils.getInstance().getString("login_type","0"))//用户类型
                .execute(callback);
    }
}
