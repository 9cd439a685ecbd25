package com.valvivel.eduplus.baselibrary.net.model;

/**
 * The server's reply envelope: {"code": "...", "msg": "...", "data": ...}. The codes are listed in
 * com.tellelin.eduplus.general.RequestSuccessListenerImpl.
 */
public class EduResponse<T> {
    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
