package com.tellelin.eduplus.general;

import com.blankj.utilcode.util.ToastUtils;
import com.tellelin.eduplus.MyApplication;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

/**
 * Calls, from its constructor, the one hook that the reply's code names. The reply codes, the
 * table the backend answers by:
 * <pre>
 *   "1"    success                                  onSuccess
 *   "0"    failure, msg says why                    onFail_0
 *   "2"    server error                             onBackgroundProgramError_2
 *   "4"    no data                                  onNoData_4
 *   "207"  repeated operation                       onRepeatOperation_207
 *   "401"  token missing, unknown or expired        onAuthenticationFailed_1
 *   "-1"   third-party (WeChat) user not yet known  read by LoginActivity; here a failure
 * </pre>
 * Any other code is a failure (onFail_0). Every hook gets the reply's msg and data.
 */
public abstract class RequestSuccessListenerImpl<T> {
    public static final String CODE_SUCCESS = "1";
    public static final String CODE_FAIL = "0";
    public static final String CODE_SERVER_ERROR = "2";
    public static final String CODE_NO_DATA = "4";
    public static final String CODE_REPEAT_OPERATION = "207";
    public static final String CODE_TOKEN_INVALID = "401";
    public static final String CODE_UNKNOWN_THIRD_PARTY_USER = "-1";

    public RequestSuccessListenerImpl(EduResponse<T> response) {
        String code = response == null ? null : response.code;
        String msg = response == null ? null : response.msg;
        T data = response == null ? null : response.data;
        if (CODE_SUCCESS.equals(code)) {
            onSuccess(msg, data);
        } else if (CODE_SERVER_ERROR.equals(code)) {
            onBackgroundProgramError_2(msg, data);
        } else if (CODE_NO_DATA.equals(code)) {
            onNoData_4(msg, data);
        } else if (CODE_REPEAT_OPERATION.equals(code)) {
            onRepeatOperation_207(msg, data);
        } else if (CODE_TOKEN_INVALID.equals(code)) {
            onAuthenticationFailed_1(msg, data);
        } else {
            onFail_0(msg, data);
        }
    }

    protected abstract void onSuccess(String msg, T data);

    protected abstract void onFail_0(String msg, T data);

    protected abstract void onBackgroundProgramError_2(String msg, T data);

    protected abstract void onNoData_4(String msg, T data);

    /** Clears the login and asks the user to log in again. */
    protected void onAuthenticationFailed_1(String msg, T data) {
        MyApplication.showAccountVerify();
    }

    protected void onRepeatOperation_207(String msg, T data) {
        ToastUtils.showShort(msg);
    }
}
