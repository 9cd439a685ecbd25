package com.tellelin.eduplus.view.doexamination;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

/**
 * 作业详情页面 MVP 基本接口
 */
public class DoExaminationContract {

    interface Model extends XContract.Model {

        /**
         * 保存答案结果
         * @param strJsonObjective 客观题result字符串 result json
         * @param pcId 试卷ID
         * @param answers 主观题答案图片路径
         * @param callback EduResponse<String>
         */
        void saveTestResult(String strJsonObjective, String pcId, Map<String, List<String>> answers, JsonCallback<EduResponse<String>> callback);
    }

    interface View extends XContract.View {

        /**
         * 保存成功
         * @param result 返回结果
         */
        void saveTestResultSuccess(String result);

        /**
         * 保存失败
         * @param message 错误信息
         */
        void saveTestResultFail(String message);

        void saveTestResultError(EduResponse jhResponse);

    }

    interface Presenter extends XContract.Presenter {

        /**
         * 保存答案结果
         * @param strJsonObjective 客观题result字符串 result json
         * @param pcId 试卷ID
         * @param answers 主观题答案图片路径
         */
        void saveTestResult(String strJsonObjective, String pcId, Map<String, List<String>> answers);

    }

}
