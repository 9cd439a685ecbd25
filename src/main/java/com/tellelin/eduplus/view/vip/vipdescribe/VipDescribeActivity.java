/*
 * Shows a zoomable VIP description image and runs the VIP purchase flow. At start it asks the
 * presenter for the VIP types, and their names and prices become dialog labels. Tapping the buy
 * button queries the balance, and that reply opens a type picker and then a payment-method picker.
 * Alipay hands off to AliPayEntryActivity, while WeChat posts a prepay request and sends the
 * returned fields to the WeChat SDK. The order callback either closes the screen or shows a
 * payment QR code, and vipId, totalPrice and paymentType carry the user's choices between these
 * dialogs.
 */
package com.tellelin.eduplus.view.vip.vipdescribe;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.VipType;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wyb.zxing.utils.QRCodeUtils;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipDescribeActivity extends XBaseActivity<VipDescribePresenter> implements VipDescribeContract.View {


    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * Set to this at the start of onInitCircle and used as the context for WaitDialog, TipDialog
     * and the QR dialogs, so it is null before that call.
     */
    VipDescribeActivity me;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;

    /**
     * Filled by getlistVipTypeSuccess; it must be loaded before a type is picked, because the
     * selection handler searches it.
     */
    List<VipType> vipTypeList;
    double balance = 0.00d;
    /**
     * Replaced on selection by the parsed vipMoney; orderDown and jumpAliPay pass it on as is, and
     * jumpWxPay converts it to an integer fee.
     */
    double totalPrice = 798.0;
    int vipId = 0;
    String TAG = "TAGVIP";
    /**
     * Stays -1 until a payment method is picked; initPopupWindow sets 311 for Alipay and 321 for
     * WeChat.
     */
    int paymentType = -1;
    /**
     * Labels in the same order as vipTypeList, each built as name, two spaces, money;
     * queryBalanceSuccess lists them and matches the tapped text against the same format.
     */
    List<String> vipName = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.activity_vip_describe;
    }

    @Override
    public void onInitCircle() {
        me = VipDescribeActivity.this;
        super.onInitCircle();
        // Binding must come before the toolbar and image view are used below, since those fields
        // are only assigned by the binding.
        ButterKnife.bind(VipDescribeActivity.this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipDescribeActivity.this.finish();
            }
        });
        imageView.setImage(ImageSource.asset("img_vip_describe.jpg"));
        imageView.setMinimumScaleType(4);
        // The reply arrives later through getlistVipTypeSuccess, which the buy flow depends on.
        presenter.getlistVipType();
        //需要初始化获取的数据


    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the image view's decoded bitmaps after the activity's own teardown.
        imageView.recycle();
    }

    @Override
    public void paySuccess(String message) {

    }


    @Override
    public void queryBalanceSuccess(String balance) {
        // Double.valueOf throws NumberFormatException if the balance text is not numeric.
        this.balance = Double.valueOf(balance);
        new MaterialDialog.Builder(this)
                .title("请选择VIP类型")
                .items(vipName)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                        // Rebuilds each label and compares it with the tapped text; for example, a
                        // type named Gold with money "798" gives "Gold  798". Every entry that
                        // matches sets vipId and totalPrice and opens the payment-method dialog,
                        // so duplicate labels would open it more than once.
                        for (int i = 0; i < vipTypeList.size(); i++) {
                            if (text.equals(vipTypeList.get(i).getVipName() + "  " + vipTypeList.get(i).getVipMoney())) {
                                vipId = Integer.parseInt(vipTypeList.get(i).getVipId());
                                totalPrice = Double.parseDouble(vipTypeList.get(i).getVipMoney());
                                Log.e(TAG, "onSelection: " + vipId + totalPrice);
                                initPopupWindow();
                            }
                        }

                        return false;
                    }
                })
                .build()
                .show();
    }

    @Override
    public void orderDownSucess(String qrCode, int paymentType) {
        WaitDialog.dismiss();
        // 300 shows a success tip and closes the screen after 1500 ms; 310 shows the QR code in
        // the Alipay-styled dialog and 320 in the WeChat-styled one. For any other value, only the
        // wait dialog is dismissed.
        switch (paymentType) {

            case 300:
                TipDialog.show(me, "购买成功!", 0, 2);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        VipDescribeActivity.this.finish();
                    }
                }, 1500);
                break;
            case 310:
                showPayCode(qrCode, 10);
                break;
            case 320:
                showPayCode(qrCode, 20);
                break;
        }
    }

    @Override
    public void orderDownFail(String message) {
        TipDialog.show(me, message, 1, 0);
        WaitDialog.dismiss();
    }

    @Override
    public void orderDownError(String message) {

    }


    private void orderDown(int payType) {
        // vipId is sent as its decimal text, for example 5 becomes "5". The wait dialog can be
        // cancelled by the user, but no request is cancelled here.
        presenter.orderDown(vipId + "", payType, totalPrice);
        WaitDialog.show(me, "请等待...").setCanCancel(true);
    }

    @Override
    public void getlistVipTypeSuccess(List<VipType> vipTypes) {
        // Both lists are replaced rather than appended to, so a repeated load does not duplicate
        // labels, and vipTypeList ends up as the presenter's list itself.
        vipTypeList = new ArrayList<>();
        vipName = new ArrayList<>();
        vipTypeList = vipTypes;
        for (int i = 0; i < vipTypeList.size(); i++) {
            // Because i always equals the current size, add(i, ...) appends, keeping label i
            // aligned with type i.
            vipName.add(i, vipTypeList.get(i).getVipName() + "  " + vipTypeList.get(i).getVipMoney());
        }
        WaitDialog.dismiss();

    }

    @Override
    public void getlistVipTypeFail(String error) {

    }


    @OnClick(R.id.tv_buy_vip)
    public void onViewClicked() {
        // No picker opens on this click; only queryBalanceSuccess opens the type picker.
        presenter.queryBalance();
    }

    /**
     * 跳转支付宝支付界面
     */
    private void jumpAliPay() {
        // AliPayEntryActivity gets every value as a string extra keyed by its class name, and
        // "311" matches the paymentType that initPopupWindow sets for Alipay.
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        //订单Id仅为一个 单仅用于购买VIP  所以只用添加VipType的Id和价格即可
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype", "311");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids", vipId + "");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids", "");
        // The price is sent as the text of the double, for example 798.0 becomes "798.0", and
        // scids stays empty.
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice", totalPrice + "");
        startActivity(intent);
    }

    /**
     * 跳转微信支付
     */
    private void jumpWxPay(int type) {
        //微信支付
        final IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Asks the server for WeChat prepay fields for the chosen plan and hands them to the
        // WeChat SDK, with the same app id used for createWXAPI and registerApp.
        mWxApi.registerApp("YOUR_WX_APP_ID");
        // Math.round avoids losing a unit to binary error: 0.29 * 100 is 28.999999999999996, which
        // a cast truncates to 28 but rounding makes 29, while 798.0 gives 79800.
        int totalFee = (int) Math.round(totalPrice * 100);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        OkGo.<EduResponse<Map<String, String>>>post("http://api.service.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", totalFee)
                .params("payType", type)
                .params("bookIds", vipId + "")
                .params("scIds", "")
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The SDK request is sent only when the body code is anything
                                // other than "0". A null body or data map throws and is caught
                                // below, so nothing is sent in that case.
                                if (!"0".equals(response.body().code)) {

                                    String appid = response.body().data.get("appid");
                                    String partnerid = response.body().data.get("partnerid");
                                    String prepayid = response.body().data.get("prepayid");
                                    String packages = response.body().data.get("package");
                                    String noncestr = response.body().data.get("noncestr");
                                    String timestamp = response.body().data.get("timestamp");
                                    String extdata = response.body().data.get("extdata");
                                    String sign = response.body().data.get("sign");

                                    // The trade number is put in a static field of
                                    // WXPayEntryActivity before sendReq.
                                    WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");
                                    //支付页面
                                    PayReq request = new PayReq();
                                    request.appId = appid;
                                    request.partnerId = partnerid;
                                    request.prepayId = prepayid;
                                    // Each server field is copied to the matching PayReq field,
                                    // with "package" going to packageValue.
                                    request.packageValue = packages;
                                    request.nonceStr = noncestr;
                                    request.timeStamp = timestamp;
                                    request.extData = extdata;
                                    request.sign = sign;
                                    mWxApi.sendReq(request);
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
     * 显示二维码
     *
     * @param qrResult
     */
    private void showPayCode(String qrResult, int payManner) {
        // Shows the QR code in a dialog. With payManner 10 it uses the Alipay icon and title, with
        // 20 the WeChat ones, and any other value shows nothing.
        Bitmap bitmap;
        ImageView iv = new ImageView(me);

        if (payManner == 10) {

            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zfb_pay);
            // The QR image is 450 dp square, converted to pixels for the screen density, with the
            // method's icon bitmap passed along.
            iv.setImageBitmap(QRCodeUtils.createQRCodeImage(qrResult, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), bitmap));
            new MaterialDialog.Builder(me)
                    .customView(iv, false)
                    .title("支付宝支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功", 0);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    VipDescribeActivity.this.finish();
                                }
                            }, 1500);
                        }
                    })
                    .negativeColor(Color.BLACK)
                    .positiveColor(Color.BLACK)
                    .show();
        } else if (payManner == 20) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weixin_pay);
            iv.setImageBitmap(QRCodeUtils.createQRCodeImage(qrResult, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), bitmap));
            new MaterialDialog.Builder(me)
                    .customView(iv, false)
                    .title("微信支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功", 0);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    VipDescribeActivity.this.finish();
                                }
                            }, 1500);
                        }
                    })
                    .positiveColor(Color.BLACK)
                    .negativeColor(Color.BLACK)
                    .show();
        }

    }




    protected void initPopupWindow() {
        // The switch below depends on the order items are added: index 0 is Alipay and index 1 is
        // WeChat.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                switch (index) {
                    case 0://支付宝支付
                        paymentType = 311;
                        jumpAliPay();
                        break;
                    case 1://微信支付
                        // If the WeChat package com.tencent.mm is not installed, only a toast
                        // appears and paymentType keeps its old value.
                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            ToastUtils.showShort("您的设备未安装微信");
                            break;
                        } else {
                            paymentType = 321;
                            jumpWxPay(paymentType);

                        }
                }

            }
        });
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
        new MaterialDialog.Builder(this)
                .title("请选择支付方式")
                .adapter(adapter, null)
                .show();
    }

    /**
     * Asks for a password of 6 to 20 characters and compares its MD5 hex with the stored student
     * password. Only on a match does it place the order with the current paymentType; otherwise it
     * shows an error toast.
     */
    private void showMultiListDialog() {
        new MaterialDialog.Builder(this)
                .title("请输入您的密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)// 密码格式
                .inputRange(6, 20)// 设置密码长度大小
                .positiveText("确认")
                .positiveColor(Color.BLACK)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.equals(SP4Obj.getStudent().getSPassword(), EncryptUtils.encryptMD5ToString(input.toString()))) {
                            orderDown(paymentType);
                        } else {
                            ToastUtils.showLong("密码错误,请重试");
                        }
                    }
                })
                .show();
    }

}
