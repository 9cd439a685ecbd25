/*
 * Lets the user type a recharge amount, rounds it to two decimals and stores it in the static
 * rechargePrice, then shows a two-item list to choose Alipay or WeChat. Choosing Alipay passes the
 * amount to AliPayEntryActivity through intent extras. Choosing WeChat posts an order request and,
 * if the reply carries payment fields, sends a PayReq through the WeChat SDK. It also keeps the
 * out_trade_no in WXPayEntryActivity. A separate path goes through the presenter's orderDown, and
 * its returned string is drawn as a QR code in a dialog; closing that dialog shows a tip and ends
 * the activity 1.5 s later. The next button can only be clicked while the amount field holds text.
 */
package com.tellelin.eduplus.view.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wyb.zxing.utils.QRCodeUtils;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 充值
 */
public class RechargeActivity extends XBaseActivity<rechargePresenter> implements rechargeContract.View  {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recharge_amount_et)
    EditText rechargeAmountEt;
    @BindView(R.id.recharge_clean_iv)
    ImageView rechargeCleanIv;
    @BindView(R.id.next)
    ImageButton next;
    /**
     * Set by the next-button handler and read later by jumpAliPay, jumpWxPay and orderDown.
     * Because it is static, the last amount outlives this instance.
     */
    public static float rechargePrice;
    /**
     * Set to this in onInitCircle and used as the Context for the QR dialogs in payInfoSuccess.
     */
    RechargeActivity me;

    public AlertDialog.Builder builder = null;

    @Override
    public int layoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onInitCircle() {
        this.me = this;
        // Must run before any view field is used, because toolbar, the EditText and the buttons
        // stay null until they are bound.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //默认
        next.setClickable(false);
        rechargeAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and disables next; any text shows the icon and
                // enables next. The check looks only at emptiness, so an invalid number is caught
                // later by the parse in onViewClicked.
                if(TextUtils.isEmpty(s)){
                    rechargeCleanIv.setVisibility(View.INVISIBLE);
                    next.setClickable(false);
                }else{
                    rechargeCleanIv.setVisibility(View.VISIBLE);
                    next.setClickable(true);
                }
            }
        });
    }

    @OnClick({R.id.recharge_clean_iv, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_clean_iv:
                // Clearing the field fires afterTextChanged, which hides the icon and disables
                // next again.
                rechargeAmountEt.setText("");
            break;
            case R.id.next:
                rechargeAmountEt.setFocusable(true);
                String rechargeStr = rechargeAmountEt.getText().toString();
                if( TextUtils.isEmpty(rechargeStr)){
                    return;
                }
                // A parse failure shows a toast and returns before rechargePrice is touched, so
                // the previous amount stays in place.
                float rechargePriceFloat = 0;
                try {
                    rechargePriceFloat = Float.parseFloat(rechargeStr);
                } catch (NumberFormatException e) {
                    Toast.makeText(this,"请输入正确的金额",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is rounded half-up to two decimals and turned back into text through
                // double. For example, "3.456" becomes "3.46" and "10" becomes "10.0". The rounded
                // text is written back into the field and the cursor is moved to its end.
                rechargeStr = "" + new BigDecimal(rechargePriceFloat).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                rechargeAmountEt.setText(rechargeStr);
                rechargeAmountEt.setSelection(rechargeStr.length());
                // rechargePrice is re-parsed from the rounded text, so both payment paths use the
                // two-decimal value rather than what was typed.
                rechargePrice = Float.parseFloat(rechargeStr);
                MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                        dialog.dismiss();
                        // The index follows the order of the adapter.add calls below: 0 is Alipay
                        // and 1 is WeChat. Any other index does nothing.
                        switch (index) {
                            case 0:
                                jumpAliPay();
                                break;
                            case 1:
                                jumpWxPay();
                                break;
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
                        .adapter(adapter, null)
                        .show();
                break;
        }
    }

    private void jumpAliPay() {
        // Every extra key starts with this class-name prefix. The payment type is "12", the book
        // and sc id lists are empty, and the price is sent as text, for example "3.46".
        String intentKey="com.tellelin.eduplus.aliapi.AliPayEntryActivity";
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        intent.putExtra(intentKey+".paytype", "12");
        intent.putExtra(intentKey+".bookids", "");
        intent.putExtra(intentKey+".scids", "");
        intent.putExtra(intentKey+".rechargePrice", "" + rechargePrice);
        startActivity(intent);
    }

    private void jumpWxPay() {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Converts the amount to integer cents: 3.46f * 100 rounds to 346.
        int total = Math.round(rechargePrice*100);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // Multipart POST that sends the token and student id from SP4Obj, the cents total, payment
        // type "22", empty id lists and the stored login_type, which defaults to "0".
        PostRequest<EduResponse<Map<String,String>>> data = OkGo.<EduResponse<Map<String,String>>>post("http://api.payserver.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)       //强制使用 multipart/form-data 表单上传
                .params("token", token)
                .params("userId", userId)
                .params("totalFee",total)
                .params("payType", "22")
                .params("bookIds","")
                .params("scIds","")
                .params("type",  SPUtils.getInstance().getString("login_type", "0"));
        data.execute(new JsonCallback<EduResponse<Map<String,String>>>() {
            @Override
            public void onSuccess(Response<EduResponse<Map<String,String>>> response) {
                if(response.isSuccessful()){
                    try{
                        // A code of "0" is treated as an error. Any other code, including null,
                        // reads the payment fields from data. A null body or null data map throws
                        // and ends in the catch, which shows the same toast.
                        if(!"0".equals(response.body().code)){
                            String appid = response.body().data.get("appid");
                            String partnerid = response.body().data.get("partnerid");
                            String prepayid = response.body().data.get("prepayid");
                            String packageValue = response.body().data.get("package");
                            String noncestr = response.body().data.get("noncestr");
                            String timestamp = response.body().data.get("timestamp");
                            String extdata = response.body().data.get("extdata");
                            String sign = response.body().data.get("sign");
                            // Stored in a static field so the WeChat result screen can read the
                            // order number after the app returns.
                            WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");

                            PayReq request = new PayReq();
                            request.appId = appid;
                            request.partnerId = partnerid;
                            request.prepayId = prepayid;
                            request.packageValue = packageValue;
                            request.nonceStr= noncestr;
                            request.timeStamp= timestamp;
                            request.extData= extdata;
                            request.sign= sign;
                            // Hands the signed request to the WeChat app. The result arrives
                            // through WXPayEntryActivity, not through this callback.
                            msgApi.sendReq(request);
                        }else{
                            Toast.makeText(RechargeActivity.this,"数据出错",Toast.LENGTH_LONG).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(RechargeActivity.this,"数据出错",Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onError(Response<EduResponse<Map<String,String>>> response) {
                Toast.makeText(RechargeActivity.this,"请求失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the chosen payment type and current rechargePrice to the presenter. The reply comes
     * back through orderDownSuccess or orderDownFail.
     */
    private void orderDown(String paymentType){
        presenter.orderDown(paymentType,rechargePrice);
    }

    public void payInfoSuccess(String payType,String msg){
        // payType "11" builds an Alipay-titled QR code with the Alipay logo; any other type uses
        // the WeChat logo and title. In both cases msg is encoded into a 300 dp square bitmap.
        ImageView image = new ImageView(me);
        View dialogView = LayoutInflater.from(me).inflate(R.layout.dialog_recharge, null);
        if(payType.equals("11")){
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zfb_pay);
            image.setImageBitmap(QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(300f), ConvertUtils.dp2px(300f), logo));
            CustomDialog.build(me, dialogView, new CustomDialog.BindView() {
                                   @Override
                                   public void onBind(CustomDialog dialog, View v) {
                                   }
                               });
            new MaterialDialog.Builder(me)
                    .customView(image, false)
                    .title("支付宝支付")
                    .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On any dismissal, with no check of the payment outcome, a tip is shown and
                    // the activity finishes after 1500 ms.
                    TipDialog.show(me, "正在验证是否充值成功", 0);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
            });
        }else{
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weixin_pay);
            image.setImageBitmap(QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(300f),ConvertUtils.dp2px(300f), logo));
            new MaterialDialog.Builder(me)
                    .customView(image, false)
                    .title("微信支付")
                    .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TipDialog.show(me, "正在验证是否充值成功", 0);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
            });
        }

    }

    @Override
    public void orderDownSuccess(String payType,String msg) {
        // Forwards the presenter's type and data string unchanged to the QR-code display.
        payInfoSuccess(payType,msg);
    }

    @Override
    public void orderDownFail(String msg) {
    }
}
