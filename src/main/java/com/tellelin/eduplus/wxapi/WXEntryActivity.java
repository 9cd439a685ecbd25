/*
 * Receives WeChat's callbacks for login and sharing. For a login it exchanges the returned code
 * for an access token, fetches the WeChat user profile, then logs in to the app's server. A known
 * user gets the main screen and a new one the bind-or-register screen. Each step runs only after
 * the previous reply arrives, and every branch ends by finishing this activity, through loginFail
 * on any error. Share results go to BaseUiListener, and two static helpers turn a bitmap into a
 * jpg file or into PNG bytes.
 */
package com.tellelin.eduplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.educonstant.UrlConstant;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.view.weChatShare.WechatLoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 微信回调页: 微信登录 (用 code 换取微信用户信息后登录, 新用户去绑定/注册) 与微信分享的结果.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The same app id registers the WeChat API here and is sent with the secret in the token
     * request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Parses the WeChat result carried by the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessToken(((SendAuth.Resp) resp).code);
                // Returns without finishing: the activity stays open until the network chain ends
                // in wechatLogin's success or in loginFail.
                return;
            }
            // Cancel and other errors show different messages, then fall through to finish.
            ToastUtils.showShort(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信登录失败");
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 与 QQ 分享同样: 提示结果, 分享给好友 (wechat_share_type "2") 时记分享奖励
            BaseUiListener listener = new BaseUiListener(null, this, this);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onComplete(resp);
            } else {
                listener.onCancel();
            }
        }
        finish();
    }

    // 用 code 换取 access_token 与用户信息: 由应用的服务端 (与微信 sns 接口同样的参数和返回) 完成
    private void getAccessToken(String code) {
        OkGo.<String>get(UrlConstant.HTTP + "sns/oauth2/access_token")
                .params("appid", APP_ID)
                .params("secret", APP_SECRET)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject token = JSON.parseObject(response.body());
                            // A reply that is not a JSON object throws into the catch, while a
                            // missing field yields null, which is passed on to the user-info
                            // request.
                            getUserInfo(token.getString("access_token"), token.getString("openid"));
                        } catch (Exception e) {
                            loginFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        loginFail();
                    }
                });
    }

    private void getUserInfo(String accessToken, String openId) {
        OkGo.<String>get(UrlConstant.HTTP + "sns/userinfo")
                .params("access_token", accessToken)
                .params("openid", openId)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Parsed straight into WechatUserBean, whose union id and open id are
                            // sent on to the login.
                            wechatLogin(JSON.parseObject(response.body(), WechatUserBean.class));
                        } catch (Exception e) {
                            loginFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        loginFail();
                    }
                });
    }

    /** 与 QQ 登录同一接口; 返回 "-1" 为未注册的微信用户, 去选择绑定老账号或注册新账号 */
    private void wechatLogin(final WechatUserBean bean) {
        OkGo.<EduResponse<LoginBean>>post(UrlConstant.WECHATLOGIN).isMultipart(true)
                .params("unionId", bean.getUnionid())
                .params("openId", bean.getOpenid())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        // Code "-1" passes the WeChat profile to WechatLoginActivity so the user
                        // can bind an account or register.
                        if ("-1".equals(response.body().code)) {
                            startActivity(new Intent(WXEntryActivity.this, WechatLoginActivity.class).putExtra("weChatBean", bean));
                        } else if (response.body().getData() != null) {
                            SP4Obj.saveLoginInfo(response.body().getData());
                            // Closes the login screen before opening the main screen, so back does
                            // not return to it.
                            ActivityUtils.finishActivity(LoginActivity.class);
                            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        } else {
                            ToastUtils.showShort(response.body().msg);
                        }
                        // All three branches end here, so a server refusal with no data only shows
                        // its msg.
                        finish();
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        super.onError(response);
                        loginFail();
                    }
                });
    }

    private void loginFail() {
        ToastUtils.showShort("微信登录失败");
        finish();
    }

    /**
     * 把图片存为 jpg 文件 (分享到 QQ 用本地图片), 返回文件路径, 保存失败时返回 null
     */
    public static String saveBitmapImage(Bitmap bitmap) {
        // Files go under a share folder on external storage, named by the current millisecond so
        // each call makes a new file.
        File dir = new File(PathUtils.getExtStoragePath(), "HeHePlus/share");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partly written file so no broken image is left, and signals failure with
            // null.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 图片转为字节 (微信分享的缩略图), needRecycle 为 true 时随后回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // Recycled only after compress has written the pixels into the stream; callers passing
            // true must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
