/*
 * Turns a request's Throwable into one message for the user by checking, in order, for a timeout,
 * a failed connection or unknown host, and a JSON parse error.
 */
package com.valvivel.eduplus.baselibrary.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Words a failed request's exception for the user.
 */
public class ExceptionUtils {

    public static String error(Throwable e) {
        if (e == null) {
            return "请求失败";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JSONException) {
            return "数据解析错误";
        }
        // Any other exception shows its own message, or its simple class name when the message is
        // null or empty, so an IOException with no message still shows "IOException".
        return TextUtils.isEmpty(e.getMessage()) ? e.getClass().getSimpleName() : e.getMessage();
    }
}
