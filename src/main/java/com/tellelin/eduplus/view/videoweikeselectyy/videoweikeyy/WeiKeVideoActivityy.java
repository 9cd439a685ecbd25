/*
 * Lists the short videos of one category, plays the chosen one in an embedded player and lets the
 * user buy a video with balance, Alipay or WeChat. Each resume asks the presenter to reload the
 * list; the list callback fills the adapter and, on Wi-Fi, auto-plays the first item unless it is
 * flagged as unpaid. Tapping a row's cart icon stores its price and id in shared fields
 * (totalPrice, spId, bookIdMap) and requests the balance. The balance callback then opens a
 * payment-method dialog that reads those fields. Playing a video from the list also reports a view
 * count to the server.
 */
package com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.PlaybackVolume;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wyb.zxing.utils.QRCodeUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's view callbacks; presenter is the WeiKeVideoPresenter held by
 * XBaseActivity, layoutId supplies the screen layout and onInitCircle wires the views and
 * listeners.
 */
public class WeiKeVideoActivityy   extends XBaseActivity<WeiKeVideoPresenter> implements WeiKeVideoContract.View {
    private static final String TAG = "TAG>Weikevideo";

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.m_ry_weike)
    RecyclerView m_ry_xueduan;
    @BindView(R.id.btn_name)
    TextView btnName;


    /**
     * Holds this activity so the anonymous listeners can pass it as a Context; it is assigned in
     * onInitCircle and stays null before that.
     */
    WeiKeVideoActivityy me;

    WeiKeVideoAdapter xdAdapter;

    /**
     * Category id taken from the launching intent's "idFenLei" extra and sent with every list
     * request; null when the extra is absent.
     */
    private String idFenLei;


    /**
     * Code of the chosen payment method: 400 balance, 411 Alipay, 421 WeChat; -1 until the user
     * picks one in initPopupWindow.
     */
    int paymentType = -1;
    /**
     * Price of the video whose cart icon was tapped last; initPopupWindow compares it with balance
     * and offers Alipay and WeChat only when it is not 0.0.
     */
    double totalPrice = 0.00;
    /**
     * Id of that same video, sent as the book id by orderDown, jumpAliPay and jumpWxPay.
     */
    String spId = "";
    String bookIds = "";
    /**
     * Each cart tap creates a new list holding only spId and stores it in bookIdMap under key "0",
     * replacing the previous entry.
     */
    List<String> selectedIdList;
    Map<String, List<String>> bookIdMap = new HashMap<>();
    /**
     * Balance parsed in queryBalanceSuccess and shown in the first payment option.
     */
    double balance = 0.00;


    /**
     * Address passed to the player; it is overwritten before every setUp call.
     */
    private String videoUrl;

    /**
     * Looked up with findViewById in onInitCircle rather than bound by ButterKnife.
     */
    private JCVideoPlayerStandard playerStandard;


    @Override
    public int layoutId() {
        return R.layout.activity_weike_videoxl;
    }


    @Override
    public void onInitCircle() {
        // Binding must happen first, since the @BindView fields are used immediately below.
        ButterKnife.bind(this);
        me = this;
        xdAdapter = new WeiKeVideoAdapter(R.layout.item_weikexl_list);
        m_ry_xueduan.setLayoutManager(new LinearLayoutManager(me));
        m_ry_xueduan.setAdapter(xdAdapter);
        // A row whose isPay is "1" only shows a hint. Any other row gets its name as the title,
        // becomes the only checked row, starts playing and is reported as viewed. For example,
        // tapping position 2 of 4 rows leaves the check flags false, false, true, false.
        xdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiKeSelect.WeikeVideoListBean bean = xdAdapter.getData().get(position);
                ToastUtils.showShort(bean.getName() + "");

                if ("1".equals(bean.getIsPay())) {
                    ToastUtils.showShort("您未购买此视频,请点击购物车购买");

                } else {
                    btnName.setText(bean.getName());

                    for (int i = 0; i < xdAdapter.getItemCount(); i++) {
                        if (i == position) {
                            xdAdapter.getItem(i).setCheck(true);
                        } else {
                            xdAdapter.getItem(i).setCheck(false);
                        }
                    }
                    xdAdapter.notifyDataSetChanged();
                    videoUrl = xdAdapter.getItem(position).getUrl();
                    playerStandard.setUp(videoUrl, 0, btnName.getText().toString());
                    playerStandard.startVideo();

                    addWeikePlaybackVolume(xdAdapter.getItem(position).getId());
                }
            }
        });
        // Only the cart icon is handled. The price, id and bookIdMap are set here, and
        // queryBalanceSuccess later builds the payment dialog from them, so they must hold this
        // row's values when that callback runs. A price string that is not a number makes
        // parseDouble throw.
        xdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.img_shop_car) {
                    presenter.queryBalance();
                    totalPrice = Double.parseDouble(xdAdapter.getData().get(position).getPrice());
                    spId = xdAdapter.getData().get(position).getId();
                    selectedIdList = new ArrayList<>();
                    selectedIdList.add(spId);
                    bookIdMap.put("0", selectedIdList);
                }

            }
        });
        // The empty layout is attached to the RecyclerView's parent and shows while the adapter
        // has no data.
        xdAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_xueduan.getParent());

        idFenLei = getIntent().getStringExtra("idFenLei");
        playerStandard = (JCVideoPlayerStandard) findViewById(R.id.playerstandard);
        // The toolbar's left button closes the activity.
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the playable address for nid, normalizes it, marks row position as the only checked
     * one and plays it. Normalizing removes every backslash, turns every ".flv" into ".mp4" and
     * keeps what comes before the first "|". For example, "a\/b.flv|c.flv" becomes
     * "a/b.flv|c.flv", then "a/b.mp4|c.mp4", then "a/b.mp4".
     */
    private void getWeiKeUrl(String nid, final int position) {

        OkGo.<String>get("http://api.videosource.example/edu/").tag(this).params("service", "WeiKe.GetKeCheng")
                .params("nid", nid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {

                            // A body that is not JSON or has no "data" key throws JSONException,
                            // which is caught below, so nothing is played.
                            JSONObject urlObject = new JSONObject(body);
                            String url = urlObject.getString("data");


                            Log.e(TAG, "onSuccess:url:" + url);

                            if (url.contains("\\")) {
                                url = url.replace("\\", "");
                            }
                            if (url.contains(".flv")) {

                                url = url.replace(".flv", ".mp4");

                            }
                            // several addresses may be separated by "|", only the first is played
                            if (url.contains("|")) {

                                // split takes a regular expression, so the bar is escaped; without
                                // it, "|" would match the empty string and split between every
                                // character.
                                String[] split = url.split("\\|");
                                videoUrl = split[0];
                            } else {
                                videoUrl = url;
                            }

                            for (int i = 0; i < xdAdapter.getItemCount(); i++) {
                                if (i == position) {
                                    xdAdapter.getItem(i).setCheck(true);
                                } else {
                                    xdAdapter.getItem(i).setCheck(false);
                                }
                            }

                            xdAdapter.notifyDataSetChanged();

                            // The title is btnName's current text, which this path does not
                            // change.
                            playerStandard.setUp(videoUrl, 0, btnName.getText().toString());
                            playerStandard.startVideo();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * When the player reports that it handled the back press itself, the activity is left open.
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user can cancel this dialog; otherwise it is dismissed in getWeiKeSelectInfoSuccess
        // or getWeiKeSelectInfoFail.
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        // Reloading on every resume refreshes the isPay flags after returning from a payment
        // screen. The subject id comes from shared preferences under "sp_subject_id_info", with
        // "21" as the default.
        presenter.getWeiKeSelectInfo(idFenLei, SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        // These orientation fields are static, so they apply to every JCVideoPlayer in the
        // process: landscape by sensor in full screen, portrait otherwise.
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player when the activity pauses stops playback from running behind other
        // screens.
        JCVideoPlayerStandard.releaseAllVideos();
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception thrown while releasing is swallowed so that destruction continues.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }

    }

    /**
     * Becomes 1 once the "buy via cart" dialog has been shown, so that dialog appears at most once
     * per activity instance even though each resume reloads the list.
     */
    int num = 0;

    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect obj) {
        List<WeiKeSelect.WeikeVideoListBean> list = obj.getWeikeVideoList();

        xdAdapter.setNewData(list);


        WaitDialog.dismiss();
        if (list != null && list.size() > 0 && list.get(0) != null) {
            if ("1".equals(list.get(0).getIsPay())) {
                if (num == 0) {
                    DialogUtils.getInstance().getDialog(me, null, "请点击购物车购买想学习的视频", null, null, "确定", Color.BLACK, null).setCancelable(true);
                    num = 1;
                }

            } else {
                // The network type is compared with NETWORK_WIFI, so mobile data never starts
                // playback automatically.
                if (NetworkUtils.getNetworkType().equals(NetworkUtils.NetworkType.NETWORK_WIFI)) {
                    ToastUtils.showShort("Wifi网络，正在为您播放第一个视频");

                    for (int i = 0; i < xdAdapter.getItemCount(); i++) {
                        if (i == 0) {
                            xdAdapter.getItem(i).setCheck(true);
                        } else {
                            xdAdapter.getItem(i).setCheck(false);
                        }
                    }
                    xdAdapter.notifyDataSetChanged();
                    videoUrl = xdAdapter.getItem(0).getUrl();
                    playerStandard.setUp(videoUrl, 0, btnName.getText().toString());
                    playerStandard.startVideo();

                    addWeikePlaybackVolume(xdAdapter.getItem(0).getId());

                } else {
                    ToastUtils.showShort("请点击播放想学习的课程");
                }
            }

        }


    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect obj) {
        WaitDialog.dismiss();
        TipDialog.show(me, "加载失败，请稍后重试");
    }

    @Override
    public void queryBalanceSuccess(String data) {
        // Double.valueOf throws on text that is not a number; the dialog is opened only after
        // balance is set, so its balance option shows the fresh value.
        balance = Double.valueOf(data);
        Log.e(TAG, "queryBalanceSuccess:balance:" + balance);
        initPopupWindow();
    }

    @Override
    public void queryBalanceFail(String errMsg) {
        ToastUtils.showShort("查询余额失败，请重试");
    }


    /**
     * Dismisses the wait dialog shown by orderDown and reloads the list so the bought video loses
     * its unpaid flag; the success tip appears only when code is 400.
     */
    @Override
    public void orderDownSucess(String message, int code) {
        WaitDialog.dismiss();
        presenter.getWeiKeSelectInfo(idFenLei, SPUtils.getInstance().getString("sp_subject_id_info", "21"));

        if (code == 400) {
            TipDialog.show(me, "购买成功!", 2);
        }
    }

    @Override
    public void orderDownFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, "购买失败，请换其他支付方式");
    }

    @Override
    public void orderDownError(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, "购买失败，请换其他支付方式");
    }

    /**
     * 下单
     *
     * @param isPayAfter 支付方式
     */
    private void orderDown(int isPayAfter) {
        String bookIds = JSON.toJSONString(bookIdMap);

        presenter.orderDown(isPayAfter, totalPrice, spId, "");

        WaitDialog.show(me, "请等待...");
    }

    /**
     * 显示支付二维码
     */
    private void showPayCode(String url, int type) {
        ImageView imageView = new ImageView(me);

        MaterialDialog dialog;
        if (type == 10) {
            Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zfb_pay);
            Bitmap mBitmap = QRCodeUtils.createQRCodeImage(url, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), bm1);
            imageView.setImageBitmap(mBitmap);
            dialog = new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("支付宝支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功");
                            // The Handler is bound to the thread running the dismiss listener,
                            // which is the main thread, so finish runs there after the delay.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, 1500);


                        }
                    })
                    .show();
        } else if (type == 20) {
            Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weixin_pay);
            Bitmap mBitmap = QRCodeUtils.createQRCodeImage(url, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), bm1);
            imageView.setImageBitmap(mBitmap);
            dialog = new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("微信支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, 1500);


                        }
                    })
                    .show();
        }
    }

    /**
     * 用户选择支付方式 popupWindow
     */
    public void initPopupWindow() {
        // The index follows the order in which items are added below: 0 balance, 1 Alipay, 2
        // WeChat. When totalPrice is 0.0 only the balance item exists, so index 1 and 2 cannot
        // occur.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                dialog.dismiss();

                switch (index) {
                    case 0://余额

                        // The order is placed only when the price does not exceed the balance: a
                        // price of 12.5 against a balance of 10.0 opens the top-up dialog, while
                        // 10.0 against 10.0 places the order.
                        if (totalPrice > balance) {
                            new MaterialDialog.Builder(me)
                                    .title("蛙豆不足")
                                    .content("请去钱包进行充值")
                                    .positiveText("好的")
                                    .positiveColor(Color.BLACK)
                                    .show();
                        } else {
                            paymentType = 400;
                            orderDown(paymentType);
                        }

                        break;
                    case 1://支付宝
                        paymentType = 411;
                        jumpAliPay(paymentType);
                        break;
                    case 2://微信
                        paymentType = 421;
                        jumpWxPay(paymentType);
                        break;
                }
            }
        });
        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content("余额（" + balance + "蛙豆）")
                .icon(R.drawable.ic_ye_pay)
                .backgroundColor(Color.WHITE)
                .build());

        if (totalPrice != 0.0) {
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content("支付宝支付")
                    .icon(R.drawable.ic_zfb_pay)
                    .backgroundColor(Color.WHITE)
                    .build());
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content("微信支付")
                    .icon(R.drawable.ic_weixin_pay)
                    .backgroundColor(Color.WHITE)
                    .build());
        }

        new MaterialDialog.Builder(this)
                .title("请选择支付方式")
                .adapter(adapter, null)
                .show();

    }


    /**
     * 支付宝支付
     */
    private void jumpAliPay(int payType) {
        String bookIds = JSON.toJSONString(bookIdMap);

        // Payment data is passed to AliPayEntryActivity as string extras keyed by its full class
        // name: the pay type as decimal text such as "411", spId as the book ids, empty sc ids,
        // and the price by string concatenation, so 12.5 becomes "12.5".
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype", String.format("%d", payType));
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids", spId);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids", "");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice", "" + totalPrice);
        startActivity(intent);
    }

    /**
     * 微信支付
     */
    private void jumpWxPay(int payType) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // Converts the price to the smallest currency unit. Rounding instead of casting matters
        // for products such as 0.29 * 100, which is 28.999999999999996 as a double and would
        // truncate to 28; rounding gives 29.
        int total_fee = (int) Math.round(totalPrice * 100);

        // Both values come from SP4Obj; getStudent must return a student here, or getStudentId
        // throws before the request is sent.
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        String bookIds = JSON.toJSONString(bookIdMap);
        OkGo.<EduResponse<Map<String, String>>>post("http://api.eduplatform.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", total_fee)
                .params("payType", payType)
                .params("bookIds", spId)
                .params("scIds", "")
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                // A code other than "0" is treated as ready to pay: the signed fields from data
                // are copied into a PayReq and sent to WeChat through api. The order number is
                // stored first in the static WXPayEntryActivity field. Any exception, such as data
                // being null, is caught and printed.
                if (response.isSuccessful()) {
                    try {

                        if (!"0".equals(response.body().code)) {
                            String appid = response.body().data.get("appid");
                            String partnerid = response.body().data.get("partnerid");
                            String prepayid = response.body().data.get("prepayid");
                            String aPackage = response.body().data.get("package");
                            String noncestr = response.body().data.get("noncestr");
                            String timestamp = response.body().data.get("timestamp");
                            String extdata = response.body().data.get("extdata");
                            String sign = response.body().data.get("sign");

                            String out_trade_no = response.body().data.get("out_trade_no");

                            WXPayEntryActivity.out_trade_no = out_trade_no;

                            PayReq request = new PayReq();
                            request.appId = appid;
                            request.partnerId = partnerid;
                            request.prepayId = prepayid;
                            request.packageValue = aPackage;
                            request.nonceStr = noncestr;
                            request.timeStamp = timestamp;
                            request.extData = extdata;
                            request.sign = sign;
                            api.sendReq(request);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<EduResponse<Map<String, String>>> response) {

            }
        });
    }

    /**
     * 支付时候先确认密码
     */
    private void showMultiListDialog() {
        new MaterialDialog.Builder(this)
                .title("请输入您的密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .inputRange(6, 20)
                .positiveText("确认")
                .positiveColor(Color.BLACK)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.equals(SP4Obj.getStudent().getSPassword(), EncryptUtils.encryptMD5ToString(input.toString())))
                            orderDown(400);
                        else
                            ToastUtils.showLong("密码错误,请重试");
                    }
                }).show();
    }

    /**
     * Reports one view of video id with a GET carrying userId, token, id and the login type from
     * preferences (default "0"). The request is tagged with this activity and retried up to three
     * times; a successful response is only logged.
     */
    public void addWeikePlaybackVolume(String id){
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("id", id);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<PlaybackVolume>>get("http://api.eduplatform.example:8020/weiKeEnglishVideo/addWeikePlaybackVolume")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<PlaybackVolume>>(){
                    @Override
                    public void onSuccess(Response<EduResponse<PlaybackVolume>> response) {
                        super.onSuccess(response);
                        Log.d(TAG, "PlaybackVolume onSuccess: " + response.body().getMsg());
                        Log.d(TAG, "PlaybackVolume onSuccess: " + response.body().getCode());
                    }

                    @Override
                    public void onError(Response<EduResponse<PlaybackVolume>> response) {
                        super.onError(response);
                    }
                });
    }
}
