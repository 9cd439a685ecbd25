/*
 * Shows a waiting screen while WeChat handles a payment. Once the pay result arrives it swaps to a
 * success or failure screen and shows a dialog. The back button on that screen closes it.
 */
package com.tellelin.eduplus.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellelin.eduplus.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页, 与支付宝结果页 (AliPayEntryActivity) 同样显示成功或失败.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 下单时记下的商户订单号 */
    public static String out_trade_no = "";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_wait);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave the waiting screen as it is.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            showResult(R.layout.pay_result_success, R.id.backButton_pay_success, "支付成功!");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showResult(R.layout.pay_result_fail, R.id.backButton_pay_fail, "取消支付!");
        } else {
            showResult(R.layout.pay_result_fail, R.id.backButton_pay_fail, "订单支付失败!");
        }
    }

    private void showResult(int layout, int backButton, String msg) {
        // The dialog is shown first, then setContentView replaces the waiting layout beneath it.
        // The button id must belong to the layout just set, or findViewById returns null.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).show();
        setContentView(layout);
        findViewById(backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
