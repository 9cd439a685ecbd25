package com.tellelin.eduplus.beans;

import com.alibaba.fastjson.JSONObject;

/**
 * The questions of a practice paper, handed on unchanged to the H5 page (JSON.toJSONString), so
 * it keeps every key it was parsed from.
 */
public class AutogenicDrillQuestions extends JSONObject {

    public String getAutogenicDrillPaperId() {
        return getString("autogenicDrillPaperId");
    }
}
