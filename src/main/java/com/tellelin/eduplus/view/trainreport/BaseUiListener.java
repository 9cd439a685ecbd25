/*
 * Receives the result of a Tencent SDK share and shows a short toast for success, error or cancel.
 * On success it also reports the share to the server, but only when the stored wechat_share_type
 * is "2". It then resets that flag to "0", so a later share is not reported unless the flag is set
 * again.
 */
package com.tellelin.eduplus.view.trainreport;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

    private Context mContext;
    private Activity mActivity;
    private Tencent mTencent;

    public BaseUiListener(Tencent mTencent, Activity mActivity, Context mContext) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mTencent = mTencent;
    }

    @Override
    public void onComplete(Object response) {
        ToastUtils.showShort("分享成功");
        // Only the exact stored value "2" triggers the report; any other value skips it.
        if (SPUtils.getInstance().getString("wechat_share_type").equals("2")){
            shareSuccess();
        }
        // The reset happens whether or not the report was sent, and only on completion; errors and
        // cancels leave the flag as it was.
        SPUtils.getInstance().put("wechat_share_type","0");
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("分享取消");
    }

    private UserInfo mUserInfo;

    /**
     * Sends the student id and token as a GET with up to three retries. Both callbacks only call
     * the superclass, so the outcome of the report is never shown to the user.
     */
    public void shareSuccess() {
        //设置请求的参数
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        OkGo.<EduResponse>get("http://api.learning.example:8020/checkin/weChatShare")
                .tag(this)
                .retryCount(3)//失败重访次数
                .params(params)
                .execute(new JsonCallback<EduResponse>() {
                    @Override
                    public void onSuccess(Response<EduResponse> response) {
                        super.onSuccess(response);

                    }

                    @Override
                    public void onError(Response<EduResponse> response) {
                        super.onError(response);
                    }
                });
    }
}
