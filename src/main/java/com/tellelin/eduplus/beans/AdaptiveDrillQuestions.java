package com.tellelin.eduplus.beans;

import com.alibaba.fastjson.JSONObject;

/**
 * The questions of an adaptive test, handed on unchanged to the H5 page (JSON.toJSONString), so
 * it keeps every key it was parsed from.
 */
public class AdaptiveDrillQuestions extends JSONObject {

    public String getAdQuestionId() {
        return getString("adQuestionId");
    }
}
