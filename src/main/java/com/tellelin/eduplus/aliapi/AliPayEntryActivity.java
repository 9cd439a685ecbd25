/*
 * Runs one payment from request to result screen: onCreate reads the pay type, book ids, scids and
 * amount from the launching intent, and jumpAliPay posts them with the stored token and student id
 * to get order info. A background thread hands that order to the Alipay SDK's PayTask, and the
 * SDK's result map returns to the main thread through mHandler. mHandler maps the result status to
 * a local status and either shows a failure screen or asks the server for the order's state. The
 * order number is kept in the static out_trade_no from the order request until that query.
 */
package com.tellelin.eduplus.aliapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

@SuppressLint("HandlerLeak")
public class AliPayEntryActivity extends Activity {

	/**
	 * Intent extra keys read in onCreate; an extra that is not set reaches jumpAliPay as null.
	 */
	public static final String PAYTYPE="com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype";
	public static final String BOOKIDS="com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids";
	public static final String SCIDS="com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids";
	public static final String RECHARGEPRICE="com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice";

	/**
	 * Static, so the order number from the order request is still there when mHandler queries the
	 * order status; each new order request overwrites it.
	 */
	private static String out_trade_no = "";

	private static final String ALI_GETORDERINFO_URL="http://pay.service.example:8020/alipay/getOrderInfo";
	private static final String ALI_ORDERQUERY_URL="http://pay.service.example:8020/alipay/orderstatus";

	/**
	 * Created in jumpAliPay and reused by both result screens to show a message dialog; it is null
	 * until jumpAliPay runs.
	 */
	public AlertDialog.Builder builder=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This waiting layout stays until setContentViewFail or setContentViewSuccess replaces it.
		setContentView(R.layout.pay_result_wait);
		Intent intent = getIntent();
		String paytype=intent.getStringExtra(PAYTYPE);
		String bookids=intent.getStringExtra(BOOKIDS);
		String scids=intent.getStringExtra(SCIDS);
		String rechargePrice=intent.getStringExtra(RECHARGEPRICE);
		jumpAliPay(paytype,bookids,scids,rechargePrice);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent only stores the new intent; the payment started in onCreate is not restarted
		// with its extras.
		setIntent(intent);
	}

	private void jumpAliPay(String payType,String bookIds,String scIds,String totalFee) {
		builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");

		String token=SP4Obj.getToken();
		// A student must already be stored in SP4Obj, since getStudent() is dereferenced directly.
		String userId=SP4Obj.getStudent().getStudentId();

		// Multipart POST whose body is parsed into a map expected to hold orderInfo and
		// outTradeNo.
		PostRequest<EduResponse<Map<String,String>>> request=OkGo.<EduResponse<Map<String,String>>>post(ALI_GETORDERINFO_URL).isMultipart(true);

		// type comes from the saved login_type preference and falls back to "0" when none was
		// saved.
		request.params("token",token)
				.params("userId",userId)
				.params("totalFee",totalFee)
				.params("payType",payType)
				.params("bookIds",bookIds)
				.params("scIds",scIds)
				.params("type", SPUtils.getInstance().getString("login_type","0"))
				.execute(new JsonCallback<EduResponse<Map<String, String>>>() {

					@Override
					public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
						// A response that is not successful starts no payment.
						if(response.isSuccessful()){
							// Any exception while reading the body, such as a missing data map, is
							// only printed, and no payment starts.
							try {
								final String orderInfo=response.body().data.get("orderInfo");
								out_trade_no=response.body().data.get("outTradeNo");
								// payV2 blocks until the SDK's payment flow returns, so it runs on
								// its own thread rather than the main thread.
								Runnable payRunnable = new Runnable() {
									@Override
									public void run() {
										PayTask alipay = new PayTask(AliPayEntryActivity.this);
										Map<String,String> result = alipay.payV2(orderInfo, true);

										// what 1 tells mHandler this is a pay result; the SDK's
										// result map travels in obj.
										Message msg = new Message();
										msg.what = 1;
										msg.obj = result;
										mHandler.sendMessage(msg);
									}
								};
								Thread payThread = new Thread(payRunnable);
								payThread.start();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Response<EduResponse<Map<String, String>>> response) {
						// Only a toast is shown; the waiting layout stays on screen.
						Toast.makeText(AliPayEntryActivity.this,"请求失败",Toast.LENGTH_LONG).show();
					}
				});
	}


	/**
	 * Created on the main thread, so handleMessage and the screen changes it makes run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// -1 remains for any resultStatus not listed, which ends at the default
					// failure screen.
					int status = -1;
					// Example: "6001" gives status 5 and the cancel screen, while "9000" gives 0
					// and a server query.
					switch (resultStatus) {
						case "9000":
							// 支付成功
							status = 0;
							break;
						case "8000":
							// 支付结果确认中
							status = 1;
							break;
						case "4000":
							status = 3;
							break;
						case "5000":
							status = 6;
							break;
						case "6001":
							// 用户中途取消
							status = 5;
							break;
						case "6004":
							// 支付结果确认中
							status = 2;
							break;
						case "6002":
							// 网络连接错误
							status = 4;
							break;
						default:
							break;
					}

					switch (status) {
						// The SDK result alone does not show success: the server is asked about
						// out_trade_no, and only data equal to "SUCCESS" shows the success screen.
						case 0:
							//支付完全成功
							OkGo.<EduResponse<String>>get(ALI_ORDERQUERY_URL)
									.params("outTradeNo",out_trade_no)
									.execute(new JsonCallback<EduResponse<String>>() {
										@Override
										public void onSuccess(Response<EduResponse<String>> response) {
											super.onSuccess(response);
											if("SUCCESS".equals(response.body().data))
												setContentViewSuccess("支付成功!");
											else{
												setContentViewFail("服务器异常!  服务器返回FAIL!");
											}
										}

										@Override
										public void onError(Response<EduResponse<String>> response) {
											setContentViewFail("服务器异常!  服务器报错");
										}
									});
							break;

						// Status 1 falls through into 2, so both send the same server query as
						// status 0.
						case 1:
							//等待结果通知，支付进行中
						case 2:
							OkGo.<EduResponse<String>>get(ALI_ORDERQUERY_URL)
									.params("outTradeNo",out_trade_no)
									.execute(new JsonCallback<EduResponse<String>>() {
										@Override
										public void onSuccess(Response<EduResponse<String>> response) {
											super.onSuccess(response);
											if("SUCCESS".equals(response.body().data))
												setContentViewSuccess("支付成功!");
											else{
												setContentViewFail("服务器异常!  服务器返回FAIL!");
											}
										}

										@Override
										public void onError(Response<EduResponse<String>> response) {
											setContentViewFail("服务器异常!  服务器报错");
										}
									});
							break;
						// The remaining statuses show a failure screen directly, without asking
						// the server.
						case 3:
							 setContentViewFail("订单支付失败!");
							break;
						case 4:
							 setContentViewFail("网络连接错误，请求失败!");
							break;
						case 5:
							 setContentViewFail("取消支付!");
							break;
						case 6:
							setContentViewFail("系统繁忙,请稍后再试!");
							break;
						default:
							setContentViewFail("服务器错误!");
					}
					break;
				case 2:
					//支付宝请求错误
					Toast.makeText(AliPayEntryActivity.this,"请求错误，暂不支持支付宝认证操作",Toast.LENGTH_LONG).show();
					break;
				default:
					//请求错误
					Toast.makeText(AliPayEntryActivity.this,"请求错误，返回参数错误，未知错误",Toast.LENGTH_LONG).show();
			}
		};
	};



	/**
	 * Both back buttons only close the activity.
	 */
	private class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.backButton_pay_fail:
					finish();
					break;
				case  R.id.backButton_pay_success:
					finish();
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Shows the message in a dialog, then swaps in the failure layout; the back button is looked
	 * up after setContentView because the new layout creates it.
	 */
	private void setContentViewFail(String msg){
		builder.setMessage(msg);
		builder.show();
		setContentView(R.layout.pay_result_fail);
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton_pay_fail);
		backButton.setOnClickListener(new AliPayEntryActivity.ButtonListener());
	}
	/**
	 * Same steps as setContentViewFail, with the success layout and its own back button id.
	 */
	private void setContentViewSuccess(String msg){
		builder.setMessage(msg);
		builder.show();
		setContentView(R.layout.pay_result_success);
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton_pay_success);
		backButton.setOnClickListener(new AliPayEntryActivity.ButtonListener());
	}

}
