/*
 * Lists the micro-course videos for the category id given in the "idFenLei" extra and handles
 * buying them. Each onResume shows a wait dialog and asks the presenter for the list; the list
 * callbacks dismiss it and fill the adapter. Tapping a row opens WeiKeVideoActivity unless the
 * video is unbought. Tapping its cart icon records the price and id in fields, queries the
 * balance, and then offers wallet, Alipay or WeChat payment. Wallet orders go through the
 * presenter, and their success reloads the list.
 */
package com.tellelin.eduplus.view.videoweike.videoweikelist;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.videoweike.WeiKeVideoActivity;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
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
 * @Description 微课视频
 */

public class WeiKeVideoListActivity extends XBaseActivity<WeiKeVideoPresenter> implements WeiKeVideoContract.View {

    private static final String TAG = "TAG>Weikevideo";
    /**
     * The same id both creates and registers the WeChat API instance.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.m_ry_weike)
    RecyclerView m_ry_xueduan;
    /**
     * Holds this activity, used as the Context for dialogs, toasts and intents inside anonymous
     * listeners.
     */
    WeiKeVideoListActivity me;
    WeiKeVideoAdapter xdAdapter;
    /**
     * Category id read from the launching intent. It is reused for every list reload and passed on
     * to the player screen.
     */
    private String idFenLei;
    private String videoUrl;

    @Override
    public int layoutId() {
        return R.layout.activity_weike_videolist;
    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        me = this;
        xdAdapter = new WeiKeVideoAdapter(R.layout.item_weike_list);
        m_ry_xueduan.setLayoutManager(new LinearLayoutManager(me));
        m_ry_xueduan.setAdapter(xdAdapter);
        xdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by adapter position. The toast shows its name before any check
                // is made.
                WeiKeSelect.WeikeVideoListBean item = xdAdapter.getData().get(position);
                ToastUtils.showShort(""+item.getName());
                // isPay "1" marks an unbought video, which only gets a hint. Codes 0, 2 and 3 open
                // the player.
                if("1".equals(item.getIsPay())){
                    ToastUtils.showShort("您未购买此视频,请点击购物车购买");
                }else{
                    // The selected name is stored in SPUtils under SP_SELECT_Name. The position is
                    // sent as text, for example "3", together with the category id.
                    SPUtils.getInstance().put("SP_SELECT_Name",""+xdAdapter.getItem(position).getName());
                    Intent m=new Intent(me, WeiKeVideoActivity.class);
                    m.putExtra("idFenLei",idFenLei);
                    m.putExtra("position",""+position);
                    startActivity(m);
                }
            }
        });
        xdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()){
                    case R.id.img_shop_car:
                        // queryBalanceSuccess builds the payment dialog, which reads totalPrice
                        // and spId. Those two fields must therefore hold this row's price and id
                        // by the time the balance reply arrives.
                        presenter.queryBalance();
                        // getPrice must be numeric text, for example "9.9" becomes 9.9. Any other
                        // text makes parseDouble throw NumberFormatException.
                        totalPrice = Double.parseDouble(xdAdapter.getData().get(position).getPrice());
                        spId =  xdAdapter.getData().get(position).getId();
                        list0 = new ArrayList<>();
                        list0.add(spId);
                        // Each cart tap replaces the list under key "0" with a one-element list
                        // holding the tapped id.
                        bookIdMap.put("0",list0);
                        break;
                }
            }
        });
        // The empty layout is shown whenever the adapter holds no rows, for example after an empty
        // reply.
        xdAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_xueduan.getParent());
        idFenLei = getIntent().getStringExtra("idFenLei");
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiKeVideoListActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, such as by leaving full screen, the activity
        // stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user can cancel this wait dialog; otherwise either list callback dismisses it.
        com.kongzue.dialog.v2.WaitDialog.show(me,"加载数据,请稍等").setCanCancel(true);
        // The subject id comes from SPUtils, with "21" as the default when none is stored.
        presenter.getWeiKeSelectInfo(idFenLei,SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // The orientation settings are static on the player class, so they are set again here and
        // in onPause: sensor landscape for full screen and portrait otherwise.
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the screen goes to the background.
        JCVideoPlayerStandard.releaseAllVideos();
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时释放所有的播放器
        try {
            // Any exception from releasing players is caught here, so it cannot escape onDestroy.
            JCVideoPlayer.releaseAllVideos();
        }catch(Exception e){

        }
    }

    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect bean) {
        List<WeiKeSelect.WeikeVideoListBean> weikeVideoList = bean.getWeikeVideoList();
        // The list may be null or empty, so the first item's name is logged only when it exists.
        if (weikeVideoList != null && weikeVideoList.size() > 0 && weikeVideoList.get(0) != null) {
            Log.e(TAG, "getWeiKeSelectInfoSuccess::"+weikeVideoList.get(0).getName());
        }
        xdAdapter.setNewData(weikeVideoList);
        com.kongzue.dialog.v2.WaitDialog.dismiss();
        // The hint dialog appears only when the first item is unbought. num limits it to once per
        // activity instance, even though each onResume reloads the list.
        if(weikeVideoList != null && weikeVideoList.size() > 0 && weikeVideoList.get(0) != null&& ("1".equals(weikeVideoList.get(0).getIsPay())) ){
            if(num == 0){
                DialogUtils.getInstance().getDialog(me,null,"请点击购物车购买想学习的视频",null,
                        null,"确定",Color.BLACK,null).setCancelable(true);
                num = 1;
            }
        }
    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect bean) {
        WaitDialog.dismiss();
    }

    /**
     * Purchase state shared by the cart listener, the payment dialog and the ordering methods.
     * paymentType stays -1 until a method is chosen. totalPrice and spId describe the tapped item,
     * balance holds the last queried wallet balance, and num records whether the purchase hint was
     * shown.
     */
    int paymentType = -1;
    double totalPrice = 0;
    String spId = "";
    String bookIds = "";
    List<String> list0;
    Map<String, List<String>> bookIdMap = new HashMap<>();
    double balance = 0;
    int num = 0;
    @Override
    public void queryBalanceSuccess(String response) {
        // Double.valueOf needs plain numeric text, for example "25.5". Anything else throws
        // NumberFormatException before the dialog opens.
        balance = Double.valueOf(response);
        Log.e(TAG, "queryBalanceSuccess:balance:"+ balance);
        initPopupWindow();
    }

    @Override
    public void queryBalanceFail(String response) {

    }

    @Override
    public void orderDownSucess(String msg,int orderType) {
        WaitDialog.dismiss();
        // Reloads the list so the bought item's isPay code and row appearance update. The success
        // tip appears only for wallet orders, code 400.
        presenter.getWeiKeSelectInfo(idFenLei,SPUtils.getInstance().getString("sp_subject_id_info","21"));
        if (orderType == PAY_MONEY) {
            TipDialog.show(me,"购买成功!", 2);
        }
    }

    @Override
    public void orderDownFail(String msg) {
        WaitDialog.dismiss();
        // Both the failure and error paths dismiss the wait dialog shown by orderDown and suggest
        // another payment method.
        TipDialog.show(me,"购买失败，请换其他支付方式");
    }

    @Override
    public void orderDownError(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me,"购买失败，请换其他支付方式");

    }

    //显示二维码
    private void showPayCode(String msg,int payType){
        ImageView imageView = new ImageView(me);
        // Renders msg as a 450 dp QR code with the matching payment logo in the middle, chosen by
        // payType. Any other type shows nothing.
        if(payType == PAY_ZFB){
            Bitmap bmb = BitmapFactory.decodeResource( getResources(), R.drawable.ic_zfb_pay);
            Bitmap qrImageB = QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450),bmb);

            imageView.setImageBitmap(qrImageB);

            new MaterialDialog.Builder(me)
                    .customView(imageView,false)
                    .title("支付宝支付").dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the QR dialog shows a verification tip and finishes this activity
                    // 1500 ms later.
                    TipDialog.show(me,"验证是否支付成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WeiKeVideoListActivity.this.finish();
                        }

                    },1500);
                }
            })
                    .show();
        }else if(payType == PAY_WEIXIN){
            Bitmap bm = BitmapFactory.decodeResource( getResources(), R.drawable.ic_weixin_pay);
            Bitmap qrImage = QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450),bm);

            imageView.setImageBitmap(qrImage);

            new MaterialDialog.Builder(me)
                    .customView(imageView,false)
                    .title("微信支付").dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TipDialog.show(me,"验证是否支付成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WeiKeVideoListActivity.this.finish();
                        }
                    },1500);

                }
            })
                    .show();
        }
    }

    public void initPopupWindow() {
        // Row indices follow the order in which items are added: 0 is the balance row, 1 is Alipay
        // and 2 is WeChat. The last two exist only when totalPrice is non-zero.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                dialog.dismiss();
                switch(index){
                    case 0:
                        // Wallet payment needs a balance at least equal to the price. A price of
                        // 30 with a balance of 20 shows the top-up dialog, while 20 with a balance
                        // of 20 places the order.
                        if(totalPrice > balance){
                            new MaterialDialog.Builder(me)
                                    .title("蛙豆不足")
                                    .content("请去钱包进行充值")
                                    .positiveText("好的")
                                    .positiveColor(Color.BLACK)
                                    .show();
                            return;
                        }else{
                              paymentType = PAY_MONEY;
                              orderDown(paymentType);
                        }
                        break;
                    case 1:
                        //支付宝方式
                        paymentType = PAY_ZFB;
                        jumpAliPay(paymentType);
                        break;
                    case 2:
                        paymentType = PAY_WEIXIN;
                        //微信支付方式
                        jumpWxPay(paymentType);
                        break;
                }
            }
        });
        // The balance is shown as Java prints a double, so 20 appears as 20.0.
        String balanceString = "余额（"+balance+"蛙豆）";
        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(balanceString)
                .icon(R.drawable.ic_ye_pay)
                .backgroundColor(Color.WHITE)
                .build());


        // A zero price offers only the balance row, so a free item can only go through the wallet
        // path.
        if(totalPrice != 0){
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content("支付宝支付")
                    .icon(R.drawable.ic_zfb_pay)
                    .backgroundColor(Color.WHITE)
                    .build()
            );
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content("微信支付")
                    .icon(R.drawable.ic_weixin_pay)
                    .backgroundColor(Color.WHITE)
                    .build()
            );
        }

        new MaterialDialog.Builder(this)
                .title("请选择支付方式")
                .adapter(adapter, null)
                .show();
    }

    private void jumpAliPay(int paymentType) {
        String paramNew = JSON.toJSONString(bookIdMap);
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        //paytype  	支付方式 支付宝移动411, 微信原生支付421, 余额支付400
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype",String.format("%d",paymentType));
        //bookids   	书籍id串
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids",spId);
        //scids   	课程id串
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids","");
        //rechargePrice   	充值金额
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice",""+(totalPrice));
        startActivity(intent);
    }
    private void jumpWxPay(int type) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);

        wxApi.registerApp(WX_APP_ID);
        //金额--乘以100
        int totalFee = (int) Math.round(totalPrice * 100);
        // The token and student id come from the stored login. The order type comes from the
        // SPUtils key login_type, with "0" as the default.
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        OkGo.<EduResponse<Map<String, String>>>post("http://api.payserver.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", totalFee)

                //paytype  	支付方式 支付宝移动411, 微信原生支付421, 余额支付400
                .params("payType", type)

                //bookids   	书籍id串
                .params("bookIds", spId)
                //scids   	课程id串
                .params("scIds", "")
                //type    订单类型
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (!"0".equals(response.body().code)) {

                                    // Copies the server's signing fields one to one into a PayReq,
                                    // which sendReq hands to the WeChat app.
                                    String appid = response.body().data.get("appid");
                                    String partnerid = response.body().data.get("partnerid");
                                    String prepayid = response.body().data.get("prepayid");
                                    String Package = response.body().data.get("package");
                                    String noncestr = response.body().data.get("noncestr");
                                    String timestamp = response.body().data.get("timestamp");
                                    String extdata = response.body().data.get("extdata");
                                    String sign = response.body().data.get("sign");
                                    // The order number is written to a static field of
                                    // WXPayEntryActivity before the request is sent.
                                    WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");
                                    PayReq req = new PayReq();
                                    req.appId = appid;
                                    req.partnerId = partnerid;
                                    req.prepayId = prepayid;
                                    req.packageValue = Package;
                                    req.nonceStr = noncestr;
                                    req.timeStamp = timestamp;
                                    req.extData = extdata;
                                    req.sign = sign;
                                    wxApi.sendReq(req);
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

    //密码兑换
    private void showMultiListDialog() {
        // Asks for a password before a wallet order. The input is limited to 6 to 20 characters.
        new MaterialDialog.Builder(this)
                .title("请输入您的密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .inputRange(6, 20)
                .positiveText("确认")
                .positiveColor(Color.BLACK)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The entry is MD5-hashed to a hex string and compared with the stored
                        // student password. Only an exact match places a PAY_MONEY order.
                        if (TextUtils.equals(SP4Obj.getStudent().getSPassword(), EncryptUtils.encryptMD5ToString(input.toString()))) {
                            orderDown(PAY_MONEY);
                        } else {
                           ToastUtils.showLong("密码错误,请重试");
                        }
                    }
                }).show();
    }

    private final int PAY_MONEY = 400;//电子钱包
    private final int PAY_ZFB = 411;//支付宝
    private final int PAY_WEIXIN = 421;//微信


    private void orderDown(int paymentType) {
        String jsonStr = JSON.toJSONString(bookIdMap);
        // Sends the current totalPrice and spId with an empty course id string. The wait dialog
        // shown next is dismissed by orderDownSucess, orderDownFail or orderDownError.
        presenter.orderDown(paymentType, totalPrice, spId, "");
        WaitDialog.show(me, "请等待...");
    }
}
