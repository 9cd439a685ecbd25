package com.tellelin.eduplus.beans;

import com.alibaba.fastjson.JSONObject;

/**
 * Payload handed on unchanged to the H5 page (JSON.toJSONString), so it keeps every key it was
 * parsed from.
 */
public class NonchoiceSelfBatch extends JSONObject {
}
