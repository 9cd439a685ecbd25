/*
 * Lists the micro-lecture videos of one category, plays the chosen one in an embedded player and
 * sells the videos that are not yet owned. onResume asks the presenter for the list, and its
 * success callback fills the adapter and auto-plays the entry at the index given in the intent.
 * Tapping a row plays it from a media path built from stored preferences, then reports one play to
 * the server. Tapping a cart icon stores that row's price and id in shared fields and queries the
 * balance. The balance reply opens a dialog to pay from the balance, by Alipay or by WeChat.
 */
package com.tellelin.eduplus.view.videoweike;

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
import android.widget.Button;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.PlaybackVolume;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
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

/**
 * Serves as the view of the presenter contract: it calls presenter methods for the list, the
 * balance and orders, and the presenter answers through the Success, Fail and Error callbacks
 * below.
 */
public class WeiKeVideoActivity extends XBaseActivity<WeiKeVideoPresenter> implements WeiKeVideoContract.View {
    private static final String TAG = "TAG>Weikevideo";
    /**
     * Alias of this activity, used as the context inside anonymous listeners.
     */
    WeiKeVideoActivity me;
    WeiKeVideoAdapter xdAdapter;
    @BindView(R.id.m_ry_weike)
    RecyclerView m_ry_xueduan;

    @BindView(R.id.btn_name)
    TextView btnName;

    @BindView(R.id.tvplaybackVolume)
    TextView tvplaybackVolume;
    @BindView(R.id.btn_yigouweigou)
    Button btn_yigouweigou;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * idFenLei comes from the intent and is sent with every list request. positionVideo is a list
     * index kept as a string, first taken from the intent and then from each played row, and
     * parsed with Integer.parseInt before use.
     */
    private String idFenLei, positionVideo;

    private String videoUrl;
    private JCVideoPlayerStandard playerStandard;

    /**
     * Stays -1 until a payment row is picked, then becomes 400 for balance, 411 for Alipay or 421
     * for WeChat.
     */
    int paymentType = -1;//支付方式
    //支付所要的数据
    double totalPrice = 0;//订单总价
    /**
     * Id of the row whose cart icon was tapped; it is sent as the book ids on each payment route.
     */
    String spId = "";//所选视频ID
    List<String> spIdList;//所选视频ID列表
    String bookIds = "";
    /**
     * Holds a one-element list with the selected id under key "0"; each cart tap replaces that
     * entry.
     */
    Map<String, List<String>> bookIdMap = new HashMap<>();
    /**
     * Parsed from the balance reply and compared with totalPrice before a balance payment.
     */
    double balance = 0;//账户余额

    int num = 0;

    @Override
    public int layoutId() {
        return R.layout.activity_weike_video;
    }

    @Override
    public void onInitCircle() {
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        me = this;
        xdAdapter = new WeiKeVideoAdapter(R.layout.item_weike_listvido);
        m_ry_xueduan.setLayoutManager(new LinearLayoutManager(me));
        m_ry_xueduan.setAdapter(xdAdapter);
        xdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiKeSelect.WeikeVideoListBean item = xdAdapter.getData().get(position);
                ToastUtils.showShort("" + item.getName());
                // Only the value "1" blocks playback here; every other isPay value, including ones
                // setHeadText labels as unpurchased, goes on to play.
                if ( "1".equals(item.getIsPay())) {
                    ToastUtils.showShort("您未购买此视频,请点击购物车购买");
                } else {
                    // An empty play count is shown as "0".
                    setHeadText(item.getName(),StringUtils.isEmpty(item.getPlaybackVolume())?"0":item.getPlaybackVolume(),item.getIsPay());
                    // Written before getWeiKeUrl because the media path ends with this stored
                    // name.
                    SPUtils.getInstance().put("SP_SELECT_Name", "" + xdAdapter.getItem(position).getName());
                    // Remembered so that a later list reload, in onResume or after an order,
                    // replays this row.
                    positionVideo = "" + position;
                    getWeiKeUrl(item.getVideoId(),position);
                }
            }
        });

        xdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_shop_car:
                        // The balance reply reaches queryBalanceSuccess, which opens the payment
                        // dialog that reads the totalPrice and spId set below. parseDouble throws
                        // if the price text is not numeric.
                        presenter.queryBalance();
                        totalPrice = Double.parseDouble(xdAdapter.getData().get(position).getPrice());
                        spId = xdAdapter.getData().get(position).getId();

                        spIdList = new ArrayList<>();
                        spIdList.add(spId);
                        bookIdMap.put("0",spIdList);
                        break;
                }
            }
        });
        // The adapter shows this view while its data list is empty, for example before the first
        // load or when the server returns no videos.
        xdAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_xueduan.getParent());
        //播放视频
        Intent intent = getIntent();
        idFenLei = intent.getStringExtra("idFenLei");
        // Index of the video to auto-play once the list arrives; it must parse as an int that lies
        // within the list size.
        positionVideo = intent.getStringExtra("position");
        playerStandard = (JCVideoPlayerStandard) findViewById(R.id.playerstandard);
        playerStandard.getCurrentPositionWhenPlaying();

        // Leaving through the toolbar finishes the activity, and onPause then releases the player.
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiKeVideoActivity.this.finish();
            }
        });
    }

    /**
     * Fills the header with the name, the play count followed by "次播放", and a purchase label. For
     * example, isPay "2" gives "已购买", "3" gives "VIP", and "1" falls through to the default "未购买".
     */
    private void setHeadText(String name,String number,String isPay){
        btnName.setText(name);
        tvplaybackVolume.setText(number+"次播放");
        /*
         * "0":免费课程
         * "2":已购买
         * "3":会员服务
         * 其他:未购买
         */
        switch (isPay) {
            case "0"://"0":免费课程
                btn_yigouweigou.setText("免费视频");
                break;
            case "2"://
                btn_yigouweigou.setText("已购买");
                break;
            case "3"://"3":会员服务
                btn_yigouweigou.setText("VIP");
                break;
            default://未购买
                btn_yigouweigou.setText("未购买");
                break;
        }
    }
    /**
     * Checks only the row at position, redraws the list, builds the media URL and starts playback,
     * then reports one play to the server.
     */
    private void getWeiKeUrl(String weiKeSelectId, int position) {
        for (int i = 0; i < xdAdapter.getItemCount(); i++) {
            if (i == position) {
                xdAdapter.getItem(i).setCheck(true);
            } else {
                xdAdapter.getItem(i).setCheck(false);
            }
        }
        xdAdapter.notifyDataSetChanged();
        // Joins the stage, subject and five other stored selection values with "/", each
        // defaulting to empty, and appends ".mp4" after the last one, the stored video name. An
        // unset value leaves an empty segment such as "//".
        videoUrl = "http://203.0.113.10:8001/media/" + SPUtils.getInstance().getString("sp_stage_now_info","") + "/"
                + SPUtils.getInstance().getString("SP_SELECT_NJ","") + "/"
                + SPUtils.getInstance().getString("sp_subject_now_info","") + "/"
                + SPUtils.getInstance().getString("SP_SELECT_BB","") + "/"
                + SPUtils.getInstance().getString("SP_SELECT_MK","") + "/"
                + SPUtils.getInstance().getString("SP_SELECT_FL","") + "/"
                + SPUtils.getInstance().getString("SP_SELECT_Name","") + ".mp4";
        // The title shown in the player is the name that setHeadText has just placed in the
        // header.
        playerStandard.setUp(videoUrl, 0,
                btnName.getText().toString());
        playerStandard.startVideo();
        // The play-count request uses the row's id, not its videoId.
        addWeikePlaybackVolume(xdAdapter.getItem(position).getId());
    }

    /**
     * Sends the user id, token, video id and login type in a GET request. The reply is only
     * logged, so the shown play count changes only when the list is reloaded.
     */
    public void addWeikePlaybackVolume(String id) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("id", id);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // Tagging the request with the activity lets OkGo cancel it by that tag. A failed call is
        // retried up to three times.
        OkGo.<EduResponse<PlaybackVolume>>get("http://api.sample-school.example:8020/weiKeVideo/addWeikePlaybackVolume")
                .tag(this)
                .retryCount(3)                            //设置重试次数
                .params(params).execute(new JsonCallback<EduResponse<PlaybackVolume>>() {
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

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either list callback closes this wait dialog.
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        // Runs on every resume, so returning from a payment screen reloads the list and replays
        // the video at positionVideo. The subject id defaults to "21" when none is stored.
        presenter.getWeiKeSelectInfo(idFenLei, SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // Sets the player's global orientations: landscape following the sensor in fullscreen,
        // portrait otherwise.
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground; the reload in onResume
        // starts it again.
        JCVideoPlayer.releaseAllVideos();
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from releasing the players is ignored so that destruction carries on.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception ex) {
        }
    }

    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect) {
        List<WeiKeSelect.WeikeVideoListBean> lvtvno = weiKeSelect.getWeikeVideoList();
        if (lvtvno != null && lvtvno.size() > 0 && lvtvno.get(0) != null) {
            Log.e(TAG, "getWeiKeSelectInfoSuccess::" + lvtvno.get(0).getName());
        }
        // An empty list still replaces the adapter data, and the adapter then shows the empty
        // view.
        xdAdapter.setNewData(lvtvno);
        WaitDialog.dismiss();
        //自动播放本节第n个视频
        if(lvtvno!=null&&lvtvno.size()>0&&lvtvno.get(0)!=null){
            ToastUtils.showShort("正在为您播放第"+(Integer.valueOf(positionVideo)+1)+"个视频");
            // Unlike a row tap, this path plays even when isPay is "1", and it does not rewrite
            // the stored name used at the end of the media path.
            setHeadText(lvtvno.get(Integer.parseInt(positionVideo)).getName(),StringUtils.isEmpty(lvtvno.get(Integer.parseInt(positionVideo)).getPlaybackVolume())?"0":lvtvno.get(Integer.parseInt(positionVideo)).getPlaybackVolume(),lvtvno.get(Integer.parseInt(positionVideo)).getIsPay());
            getWeiKeUrl(lvtvno.get(Integer.parseInt(positionVideo)).getVideoId(), Integer.parseInt(positionVideo));
        }
    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect) {
        // Only closes the wait dialog; the adapter keeps its previous data.
        WaitDialog.dismiss();
    }

    @Override
    public void queryBalanceSuccess(String message) {
        // The reply message must be a numeric string, because Double.valueOf throws otherwise.
        balance = Double.valueOf(message);
        Log.e(TAG,"queryBalanceSuccess:balance:"+balance);
        // The dialog opens only once the balance is known, because its first row shows the balance
        // and option 0 compares it with the price.
        initPopupWindow();
    }

    @Override
    public void queryBalanceFail(String message) {
        ToastUtils.showShort("查询余额失败，请重试");
    }

    @Override
    public void orderDownSucess(String message,int paymentType) {
        // Reloads the list so the purchase labels reflect the order. The success tip appears only
        // for balance payments (400).
        WaitDialog.dismiss();
        presenter.getWeiKeSelectInfo(idFenLei, SPUtils.getInstance().getString("sp_subject_id_info","21"));
        if (paymentType == 400) {
            TipDialog.show(me,"购买成功!",2);
        }
    }

    /**
     * Failure and error replies are handled alike: the wait dialog closes and the user is told to
     * try another payment method.
     */
    @Override
    public void orderDownFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me,"购买失败，请换其他支付方式");
    }

    @Override
    public void orderDownError(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me,"购买失败，请换其他支付方式");
    }

    /**
     * 展示支付二维码
     */
    private void showPayCode(String codeUrl, int payType) {
        // Renders codeUrl as a 450 dp square QR image with the matching payment logo. payType 10
        // uses the Alipay logo and title, 20 uses WeChat, and any other value shows nothing.
        ImageView imageView = new ImageView(me);
        if (payType == 10) {//支付宝
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zfb_pay);
            imageView.setImageBitmap(QRCodeUtils.createQRCodeImage(codeUrl, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), logo));
            new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("支付宝支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissing the dialog, by any means, shows a check notice and
                            // finishes the activity 1.5 seconds later.
                            TipDialog.show(me, "验证是否支付成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    })
                    .show();
        } else if (payType == 20) {//微信
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weixin_pay);
            imageView.setImageBitmap(QRCodeUtils.createQRCodeImage(codeUrl, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), logo));
            new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("微信支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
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
     * Builds the list dialog of payment choices. The balance row is always added, but the Alipay
     * and WeChat rows only when totalPrice is non-zero, so a free item offers only the balance.
     */
    public void initPopupWindow() {
        MaterialSimpleListAdapter adapter1 = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                // index is the row position and follows the order in which the rows are added
                // below.
                dialog.dismiss();
                //0:余额(400)；1:支付宝(411)；2:微信(421)
                switch (index) {
                    case 0:
                        // For example, a price of 12.5 against a balance of 10.0 opens the top-up
                        // notice and places no order; equal amounts are accepted.
                        if (totalPrice > balance){
                            new MaterialDialog.Builder(me)
                                    .title("蛙豆不足")
                                    .content("请去钱包进行充值")
                                    .positiveText("好的")
                                    .positiveColor(Color.BLACK)
                                    .show();
                        }else{
                            paymentType = 400;
                            orderDown(paymentType);
                        }
                        break;
                    case 1:
                        paymentType = 411;
                        jumpAliPay(paymentType);
                        break;
                    case 2:
                        paymentType = 421;
                        jumpWxPay(paymentType);
                        break;
                }
            }
        });

        // Concatenating a double prints a decimal, so a balance of 10 appears as "10.0".
        adapter1.add(new MaterialSimpleListItem.Builder(this)
                .content("余额（" + balance + "蛙豆）")
                .icon(R.drawable.ic_ye_pay)
                .backgroundColor(Color.WHITE)
                .build());

        if (totalPrice != 0) {
            adapter1.add(new MaterialSimpleListItem.Builder(this)
                    .content("支付宝支付")
                    .icon(R.drawable.ic_zfb_pay)
                    .backgroundColor(Color.WHITE)
                    .build());
            adapter1.add(new MaterialSimpleListItem.Builder(this)
                    .content("微信支付")
                    .icon(R.drawable.ic_weixin_pay)
                    .backgroundColor(Color.WHITE)
                    .build());
        }

        new MaterialDialog.Builder(this)
                .title("请选择支付方式")
                .adapter(adapter1, null)
                .show();
    }

    /**
     * Hands the payment to AliPayEntryActivity through extras. payType is sent as a decimal
     * string, so 411 becomes "411", and the price is sent through string concatenation, so 12.5
     * becomes "12.5".
     */
    private void jumpAliPay(int payType) {
        JSON.toJSONString(bookIdMap);
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype", String.format("%d", payType));
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids",spId);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids","");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice",totalPrice+"");
        startActivity(intent);
    }

    private void jumpWxPay(int payType) {
        // Registers the app with the WeChat SDK before the request so that sendReq can reach the
        // WeChat client.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Converts yuan to fen with rounding. For example, 19.99 gives 1999, while a plain cast of
        // 1998.9999… would give 1998.
        int totalFee = (int) Math.round(totalPrice*100);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        JSON.toJSONString(bookIdMap);
        OkGo.<EduResponse<Map<String, String>>>post("http://api.sample-school.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", totalFee)//支付金额，单位分
                .params("payType", payType)
                .params("bookIds", spId)
                .params("scIds", "")
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        // Only HTTP-successful replies are read, and a body code of "0" means the
                        // order was refused.
                        if (response.isSuccessful()) {
                            try {
                                if ("0".equals(response.body().code)){
                                    ToastUtils.showShort("支付失败，请重试");
                                }else{
                                    // Every signed field comes from the reply's data map. If that
                                    // map is missing, the exception is caught below and the same
                                    // failure toast is shown.
                                    String appId = response.body().data.get("appid"),
                                            partnerId = response.body().data.get("partnerid"),
                                            prepayId = response.body().data.get("prepayid"),
                                            packa = response.body().data.get("package"),
                                            nonceStr = response.body().data.get("noncestr"),
                                            timeStamp = response.body().data.get("timestamp"),
                                            extData = response.body().data.get("extdata"),
                                            sign = response.body().data.get("sign");
                                    // Stored in a static field of WXPayEntryActivity before the
                                    // request is sent.
                                    WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");
                                    PayReq request = new PayReq();
                                    request.appId = appId;
                                    request.partnerId = partnerId;
                                    request.prepayId = prepayId;
                                    request.packageValue = packa;
                                    request.nonceStr = nonceStr;
                                    request.timeStamp = timeStamp;
                                    request.extData = extData;
                                    request.sign = sign;
                                    // Hands the signed request to the WeChat client; the outcome
                                    // is not reported back to this callback.
                                    api.sendReq(request);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("支付失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<Map<String, String>>> response) {
                        ToastUtils.showShort("支付失败，请重试");
                    }
                });
    }

    /**
     * Asks for a password of 6 to 20 characters and places a balance order (400) only when its MD5
     * hex digest equals the stored student password.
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
                        // The text comparison is case-sensitive, so the stored value must use the
                        // same hex case that encryptMD5ToString produces.
                        if (TextUtils.equals(SP4Obj.getStudent().getSPassword(), EncryptUtils.encryptMD5ToString(input.toString()))) {
                            orderDown(400);
                        } else {
                            ToastUtils.showLong("密码错误,请重试");
                        }
                    }
                })
                .show();
    }

    private void orderDown(int paymentType) {
        JSON.toJSONString(bookIdMap);
        // Sends the payment type, price and selected id with an empty last argument. The presenter
        // answers through orderDownSucess, orderDownFail or orderDownError, and each of these
        // closes the wait dialog shown next.
        presenter.orderDown(paymentType,totalPrice,spId,"");//400余额支付
        WaitDialog.show(me, "请等待...");
    }
}
