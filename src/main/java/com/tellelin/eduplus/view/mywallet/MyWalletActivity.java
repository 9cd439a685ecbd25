/*
 * Runs the wallet screen: it shows the balance, lists recharge amounts in a two-column grid with
 * one item selected, and starts a recharge through Alipay or WeChat Pay. Each onResume asks the
 * presenter for the wallet and the amount list. The four success and fail callbacks then fill
 * mywallet, the balance text, the grid and strCash. A recharge tap rounds strCash into the static
 * rechargePrice and lets the user pick a channel. Alipay receives the price through intent extras,
 * while WeChat Pay first posts it in cents to the server and passes the returned order to the
 * WeChat SDK.
 */
package com.tellelin.eduplus.view.mywallet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.Mywallet;
import com.tellelin.eduplus.beans.RechargeAmount;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.walletrecord.WalletRecordActivity;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends XBaseActivity<MyWalletPresenter> implements MyWalletContract.View {
    private static final String TAG = "MyWalletActivity";
    /**
     * Static and shared across instances; startRecharge writes the chosen amount rounded to two
     * decimals, and jumpAliPay and jumpWxPay read it.
     */
    public static float rechargePrice = 0;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView balance;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_recharge_info)
    LinearLayout btnRechargeInfo;
    @BindView(R.id.btn_expense_tracker)
    LinearLayout btnExpenseTracker;
    Intent intent;
    /**
     * Last wallet delivered by getMyWalletSuccess; it stays null until a non-null wallet arrives,
     * and the record buttons check it before use.
     */
    Mywallet mywallet;
    private List<Mywallet> deptList = new ArrayList<>();

    @BindView(R.id.m_ry_rechargeamount)
    RecyclerView m_ry_rechargeamount;
    RechargeAmountAdapter rechargeAmountAdapter;
    /**
     * Refers to this activity, so code inside anonymous callbacks, where this is the callback, can
     * still pass the activity to Toast.
     */
    MyWalletActivity me;
    /**
     * Cash text of the selected RechargeAmount; it starts at "0", so a recharge made before the
     * list loads uses an amount of 0.
     */
    String strCash = "0";

    @Override
    public int layoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        me = this;
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/STYuanti-SC-Bold.ttf");
        textView2.setTypeface(mTypeface);
        balance.setTypeface(mTypeface);

        rechargeAmountAdapter = new RechargeAmountAdapter(R.layout.item_wadou_list);
        // Two columns per row; the empty view is attached to the list's parent.
        m_ry_rechargeamount.setLayoutManager(new GridLayoutManager(this,2));
        m_ry_rechargeamount.setAdapter(rechargeAmountAdapter);
        rechargeAmountAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_rechargeamount.getParent());
        rechargeAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Selection is exclusive: the tapped item's cash becomes strCash, the loop marks
                // only that position selected and clears every other item, then the whole grid
                // redraws so the highlight moves. Tapping position 1 of three items leaves the
                // flags false, true, false.
                RechargeAmount rechargeAmount = (RechargeAmount) rechargeAmountAdapter.getData().get(position);
                strCash = rechargeAmount.getCash();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i == position) {
                        RechargeAmount rechargeAmount1 = rechargeAmountAdapter.getItem(i);
                        rechargeAmount1.setIsselect(true);
                    } else {
                        RechargeAmount rechargeAmount1 = rechargeAmountAdapter.getItem(i);
                        rechargeAmount1.setIsselect(false);
                    }
                }
                rechargeAmountAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_recharge, R.id.btn_recharge_info, R.id.btn_expense_tracker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                startRecharge();
                break;
            case R.id.btn_recharge_info:
                // Only the recharge list is copied into a new Mywallet for the extras, and flag 1
                // tells WalletRecordActivity which list it got. If the wallet or the list is
                // missing, a toast says there is no data and to contact the administrator.
                if (mywallet != null && mywallet.getRechargeRecordList() != null) {
                    intent = new Intent();
                    intent.setClass(this, WalletRecordActivity.class);
                    Mywallet m = new Mywallet();
                    m.setRechargeRecordList(mywallet.getRechargeRecordList());
                    intent.putExtra("recordList", m);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("暂无数据，请联系管理员");
                }
                break;
            case R.id.btn_expense_tracker:
                // Same as above for spending records, with flag 2 and only the consumption list
                // copied.
                if (mywallet != null && mywallet.getConsumptionRecordList() != null) {
                    intent = new Intent();
                    intent.setClass(this, WalletRecordActivity.class);
                    Mywallet m = new Mywallet();
                    m.setConsumptionRecordList(mywallet.getConsumptionRecordList());
                    intent.putExtra("recordList", m);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("暂无数据，请联系管理员");
                }
                break;
        }
    }

    private void startRecharge() {
        // An empty strCash ends here without a dialog; any other text must parse as a float, or
        // parseFloat throws.
        if (TextUtils.isEmpty(strCash)) {
            return;
        }
        float money = Float.parseFloat(strCash);
        // The amount is rounded half up to two decimals through BigDecimal and parsed back to a
        // float, so strCash "9.999" makes rechargePrice 10.0. In the dialog, index 0 is Alipay and
        // index 1 is WeChat Pay. WeChat Pay is refused with a toast when the com.tencent.mm
        // package is not installed.
        rechargePrice = Float.parseFloat(""+ new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // 选择充值方式
        final MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                dialog.dismiss();
                switch (index) {
                    case 0:
                        jumpAliPay();
                        break;
                    case 1:
                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            ToastUtils.showShort("您的设备未安装微信");
                        } else {
                            jumpWxPay();
                        }
                        break;
                }
            }
        });
        // The order of these two add calls fixes the indexes handled in the callback above;
        // swapping them would swap the channels.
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
    }

    private void jumpAliPay() {
        // Alipay gets the price as a string extra, such as "10.0", with pay type "12" and empty
        // book and sc ids.
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype", "12");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids", "");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids", "");
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice","" + rechargePrice);
        startActivity(intent);
    }

    private void jumpWxPay() {
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // The SDK instance is registered with the literal app ID above, while the payment request
        // later carries the appid returned by the server.
        api.registerApp(appId);

        // 金额以分为单位
        int totalFee = Math.round(rechargePrice * 100);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        // totalFee is rechargePrice in cents, rounded, so 10.0 gives 1000 and 0.1 gives 10. The
        // request is a multipart POST with pay type "22", empty book and sc ids, and the login
        // type saved in SPUtils, which defaults to "0".
        OkGo.<EduResponse<Map<String, String>>>post("http://api.product.example:8020/v1/weixin/apppay.json").isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", totalFee)
                .params("payType", "22")
                .params("bookIds", "")
                .params("scIds", "")
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        // A response that is not successful shows nothing. An unexpected body,
                        // such as a missing data map, is caught below and shown as a data-error
                        // toast.
                        if (response.isSuccessful()) {
                            try {

                                // Any code other than "0" is treated as a usable order, and a "0"
                                // code shows a data-error toast.
                                if (!"0".equals(response.body().code)) {
                                    String appId = response.body().data.get("appid");
                                    String partnerId = response.body().data.get("partnerid");
                                    String prepayId = response.body().data.get("prepayid");
                                    String packageValue = response.body().data.get("package");
                                    String nonceStr = response.body().data.get("noncestr");
                                    String timeStamp = response.body().data.get("timestamp");
                                    String extData = response.body().data.get("extdata");
                                    String sign = response.body().data.get("sign");
                                    WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");
                                    // Each PayReq field is copied from the reply key of the same
                                    // meaning, and sendReq passes the request to the installed
                                    // WeChat app.
                                    PayReq req = new PayReq();
                                    req.appId = appId;
                                    req.partnerId = partnerId;
                                    req.prepayId = prepayId;
                                    req.packageValue = packageValue;
                                    req.nonceStr = nonceStr;
                                    req.timeStamp = timeStamp;
                                    req.extData = extData;
                                    req.sign = sign;
                                    api.sendReq(req);
                                } else {
                                    Toast.makeText(me, "数据出错", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(me, "数据出错", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<Map<String, String>>> response) {
                        Toast.makeText(me, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the balance and amounts reload, for example
        // after a payment screen closes. Both requests share one loading dialog, and each of the
        // four callbacks dismisses it whatever the outcome.
        WaitDialog.show(this, "正在加载");
        presenter.getMywallet();
        presenter.getRechargeAmount();
    }

    @Override
    public void getMyWalletSuccess(Mywallet mywallet) {
        // A null wallet, or a null money value, leaves the previous balance text unchanged.
        if (mywallet != null) {
            if (mywallet.getMoney() != null) {
                balance.setText(mywallet.getMoney());
            }
            this.mywallet = mywallet;
        }
        WaitDialog.dismiss();
    }


    @Override
    public void getMyWalletFail(String msg) {
        WaitDialog.dismiss();
        ToastUtils.showLong(msg);
    }

    @Override
    public void getRechargeAmountSuccess(List<RechargeAmount> list) {
        // An empty list changes nothing, so strCash keeps its earlier value. Otherwise the first
        // amount is preselected and becomes strCash before the grid gets the data, so the
        // highlighted item matches what a recharge tap would charge.
        Log.e(TAG, "getRechargeAmountSuccess: "+list.size() );
        if (list.size() > 0) {
            list.get(0).setIsselect(true);
            strCash = list.get(0).getCash();
            rechargeAmountAdapter.setNewData(list);
        }
        WaitDialog.dismiss();
    }

    @Override
    public void getRechargeAmountFail(String msg) {
        // A failure is only logged, and the grid stays as it was.
        Log.e(TAG, "getRechargeAmountFail: "+msg );
        WaitDialog.dismiss();
    }


}
