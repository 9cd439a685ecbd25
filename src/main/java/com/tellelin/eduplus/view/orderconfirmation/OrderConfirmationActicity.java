/*
 * Runs the order confirmation screen. It lists the books passed in by intent and totals the
 * checked ones. It asks the presenter for the account balance, and each balance reply opens a
 * chooser for balance, Alipay or WeChat payment. Balance payment places the order through the
 * presenter. Alipay is handed to AliPayEntryActivity. WeChat fetches prepay fields from the server
 * and sends a PayReq through the WeChat SDK. The fields books, totalPrice, scIds, bookIdMap and
 * paymentType are filled by statistics and the chooser and then read by every payment path. After
 * a successful balance order, or after a QR pay dialog is closed, openbook posts a purchase event
 * and opens the bookshelf or the bought book.
 */
package com.tellelin.eduplus.view.orderconfirmation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.MyOneLineView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookAdapter;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.readbook.ReadBookActivity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderConfirmationActicity extends XBaseActivity<orderconfirmationPresenter> implements orderconfirmationContract.View {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_payment)
    MyOneLineView btnPayment;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_settlement)
    TextView btnSettlement;

    BookAdapter bookAdapter;
    /**
     * Set from the intent extra. statistics needs it non-null, and openbook reads its first
     * element when the purchase did not come from the shopping cart.
     */
    List<BookBean> books;
    /**
     * Reference to this activity, used as the context inside the anonymous listeners and delayed
     * runnables.
     */
    OrderConfirmationActicity me;
    /**
     * Stays "" unless the intent supplies it. Only the value "ShopCar" sends openbook to the
     * bookshelf.
     */
    String fromShopCarOrBookInfo = "";
    /**
     * Filled by queryBalanceSuccess and compared with totalPrice when the balance option is
     * picked.
     */
    double balance = 0d;
    int totalCount = 0;
    double totalPrice = 0d;
    /**
     * Comma-joined cart ids of the checked books, for example "5,9", sent with every order and
     * payment request.
     */
    String scIds = "";
    /**
     * Comma-joined book ids of the checked books, built the same way as scIds.
     */
    String bookIds = "";

    /**
     * 支付方式
     * -1请选择支付方式 0余额 13支付宝 23微信
     */
    int paymentType = -1;

    @Override
    public int layoutId() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        books = intent.getParcelableArrayListExtra("books");
        // Keeps the "" default when the extra is absent, so the field is never null.
        if (intent.getStringExtra("fromShopCarOrBookInfo") != null) {
            fromShopCarOrBookInfo = intent.getStringExtra("fromShopCarOrBookInfo");
        }
    }

    @Override
    public void onInitCircle() {
        // These collections must exist before statistics appends to them.
        bookIdMap = new HashMap<>();
        list0 = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        me = this;
        // Binding must come before any use of recyclerView, btnPayment or tvTotalPrice below.
        ButterKnife.bind(this);

        bookAdapter = new BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bookAdapter);
        bookAdapter.setNewData(books);
        btnPayment.initMine(R.drawable.ic_payment, "支付方式", "请选择支付方式", false);
        // Totals are computed before the balance request, because the chooser opened by the reply
        // reads totalPrice to decide which options to offer.
        statistics();
        // The reply arrives in queryBalanceSuccess, which opens the payment chooser at once.
        presenter.queryBalance();
    }

    @Override
    public void onListenerCircle() {
        // Tapping the payment row queries the balance again, so the chooser always shows a fresh
        // balance.
        btnPayment.setOnRootClickListener(new MyOneLineView.OnRootClickListener() {
            @Override
            public void onRootClick(View v) {
                presenter.queryBalance();
            }
        }, 1);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 点击结算按钮
     */
    @OnClick(R.id.btn_settlement)
    public void onViewClicked() {
        // With no method chosen yet, the user gets a toast and the balance query reopens the
        // chooser.
        if (paymentType == -1) {
            ToastUtils.showShort("请选择支付方式");
            presenter.queryBalance();//查询余额
        } else if (paymentType == 0) {//余额支付，当购买的价格为0时，上传0的购买记录
            // Both branches end in orderDown(0), because showMultiListDialog only forwards to it.
            if (totalPrice == 0) {
                orderDown(0);
            } else {
                showMultiListDialog();
            }
        } else if (paymentType == 13) {//支付宝支付
            jumpAliPay();
        } else if (paymentType == 23) {//微信支付
            jumpWxPay(paymentType);
        } else {
            // Any other code is passed to the server unchanged.
            orderDown(paymentType);
        }
    }

    /**
     * 下单方法
     */
    private void orderDown(int paymentType) {
        // The learning-order map is serialised as JSON, for example {"0":["b1"],"2":["b7"]}. The
        // presenter answers through orderDownSucess or orderDownFail, and each of them dismisses
        // the wait dialog shown below.
        String bookIdss = JSON.toJSONString(bookIdMap);
        presenter.orderDown(paymentType, totalPrice, bookIdss, scIds);
        WaitDialog.show(me, "请等待...");
    }

    /**
     * 支付宝支付
     */
    private void jumpAliPay() {
        String bookIdss = JSON.toJSONString(bookIdMap);
        // Every value is passed as a string extra: the type as "13", the price as for example
        // "12.5", and the book ids as the same JSON map used for orders.
        Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.paytype", "" + 13);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids", bookIdss);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.scids", scIds);
        intent.putExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.rechargePrice", "" + totalPrice);
        startActivity(intent);
    }

    /**
     * 微信支付
     *
     * @param paytype 微信支付为23
     */
    private void jumpWxPay(int paytype) {
        // The API object is created and registered with the app id before sendReq is called in the
        // response callback.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        String APP_ID = "YOUR_WX_APP_ID";
        msgApi.registerApp(APP_ID);
        // 金额换算为分，四舍五入避免浮点误差
        int totalFeeInt = (int) Math.round(totalPrice * 100);
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        String bookIdss = JSON.toJSONString(bookIdMap);
        // The reply's data map carries the fields needed to build the PayReq.
        OkGo.<EduResponse<Map<String, String>>>post("http://api.shop.example:8020/v1/weixin/apppay.json")
                .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                .params("token", token)
                .params("userId", userId)
                .params("totalFee", totalFeeInt)//金额，单位为分
                .params("payType", paytype)//微信支付为23
                .params("bookIds", bookIdss)//购买的教材ID，json形式
                .params("scIds", scIds)//购物车ID
                .params("type", SPUtils.getInstance().getString("login_type", "0"))//登录类型
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        if (response.isSuccessful()) {
                            try {
                                // A code of "0" skips the payment. Any other code is read as a
                                // prepay response. A missing data map throws inside the try, and
                                // the exception is only printed.
                                if (!"0".equals(response.body().code)) {
                                    String appId = response.body().data.get("appid");
                                    String partnerId = response.body().data.get("partnerid");
                                    String prepayId = response.body().data.get("prepayid");
                                    String packageValue = response.body().data.get("package");
                                    String nonceStr = response.body().data.get("noncestr");
                                    String timeStamp = response.body().data.get("timestamp");
                                    String extData = response.body().data.get("extdata");
                                    String sign = response.body().data.get("sign");
                                    //记录订单号，供支付结果页使用
                                    WXPayEntryActivity.out_trade_no = response.body().data.get("out_trade_no");
                                    PayReq req = new PayReq();
                                    req.appId = appId;
                                    req.partnerId = partnerId;
                                    req.prepayId = prepayId;
                                    req.packageValue = packageValue;
                                    req.nonceStr = nonceStr;
                                    req.timeStamp = timeStamp;
                                    req.extData = extData;
                                    req.sign = sign;
                                    // Opens the WeChat client. The result is delivered outside
                                    // this activity.
                                    msgApi.sendReq(req);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures are ignored, so the user sees no message.
                    @Override
                    public void onError(Response<EduResponse<Map<String, String>>> response) {
                    }
                });
    }

    /**
     * 统计选中书籍的数量、总价和ID
     */
    public void statistics() {
        // Reads the books field, and callers rely on it already being set.
        List<BookBean> books = this.books;
        // Totals and id strings are reset, so a second call recomputes them from the current check
        // states.
        totalCount = 0;
        totalPrice = 0;
        scIds = "";
        bookIds = "";
        for (int i = 0; i < books.size(); i++) {
            BookBean bookBean = books.get(i);
            if (bookBean.isCheck()) {
                totalCount++;
                // Prices are stored as strings. A value that is not a number throws
                // NumberFormatException.
                totalPrice = totalPrice + Double.valueOf(bookBean.getPrice());
                scIds = scIds + bookBean.getScId() + ",";
                bookIds = bookIds + bookBean.getBookId() + ",";
            }
            // Every book, checked or not, is grouped by learning order. Orders other than 0, 1 or
            // 2 are not grouped.
            int learningOrder = bookBean.getLearningOrder();
            switch (learningOrder) {
                case 0:
                    list0.add(bookBean.getBookId());
                    break;
                case 1:
                    list1.add(bookBean.getBookId());
                    break;
                case 2:
                    list2.add(bookBean.getBookId());
                    break;
            }
        }
        // Only non-empty groups get a key, so a cart of order-0 books alone serialises as
        // {"0":[...]}.
        if (list0.size() > 0) {
            bookIdMap.put("0", list0);
        }
        if (list1.size() > 0) {
            bookIdMap.put("1", list1);
        }
        if (list2.size() > 0) {
            bookIdMap.put("2", list2);
        }
        // Drops the trailing comma, so "5,9," becomes "5,9". An empty string is left as it is.
        if (scIds.length() > 1) {
            scIds = scIds.substring(0, scIds.length() - 1);
        }
        if (bookIds.length() > 1) {
            bookIds = bookIds.substring(0, bookIds.length() - 1);
        }
        // Rounds to two decimals. For example 12.345 becomes round(1234.5) = 1235, then 1235 /
        // 100.0 = 12.35. Trailing zeros are not padded, so 12.5 shows as "12.5".
        tvTotalPrice.setText("合计:" + Math.round(totalPrice * 100) / 100.0);
    }

    /**
     * Maps learning-order keys "0", "1" and "2" to book ids. It is filled by statistics and sent
     * as JSON with every order.
     */
    Map<String, List<String>> bookIdMap;
    List<String> list0;
    List<String> list1;
    List<String> list2;

    @Override
    public void queryBalanceSuccess(String sta) {
        // Throws NumberFormatException if the server returns a non-numeric balance. The chooser is
        // opened on every successful query.
        balance = Double.valueOf(sta);
        initPopupWindow();
    }

    @Override
    public void orderDownSucess(String msg, int paytype) {
        WaitDialog.dismiss();
        // Type 0 means the balance order went through. Types 10 and 20 carry a QR payload in msg.
        // For any other type only the wait dialog closes.
        switch (paytype) {
            case 0:
                TipDialog.show(me, "购买成功!", 2);
                // The Handler binds to the UI thread's looper, so openbook and finish run on the
                // UI thread 1.5 seconds after the tip.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        openbook();
                        finish();
                    }
                }, 1500);
                break;
            case 10://支付宝
                showPayCode(msg, paytype);
                break;
            case 20://微信
                showPayCode(msg, paytype);
                break;
        }
    }

    @Override
    public void orderDownFail(String message) {
        TipDialog.show(me, message, 1, 0);
        WaitDialog.dismiss();
    }

    /**
     * 弹出扫码的二维码
     */
    private void showPayCode(String msg, int paytype) {
        // msg becomes the content of a 450dp square QR image, with the matching pay icon passed as
        // the logo.
        ImageView imageView = new ImageView(me);
        if (paytype == 10) {//支付宝支付
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zfb_pay);
            imageView.setImageBitmap(QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), logo));
            new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("支付宝支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the dialog, whether or not the user paid, shows the check
                            // tip and then runs openbook after 1.5 seconds.
                            TipDialog.show(me, "验证是否支付成功");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    openbook();
                                    finish();
                                }
                            }, 1500);
                        }
                    })
                    .show();
        } else if (paytype == 20) {//微信支付
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weixin_pay);
            imageView.setImageBitmap(QRCodeUtils.createQRCodeImage(msg, ConvertUtils.dp2px(450), ConvertUtils.dp2px(450), logo));
            new MaterialDialog.Builder(me)
                    .customView(imageView, false)
                    .title("微信支付")
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TipDialog.show(me, "验证是否支付成功");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    openbook();
                                    finish();
                                }
                            }, 1500);
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds the payment chooser. The callback's index depends on the order of the adds below: 0
     * is balance, 1 is Alipay and 2 is WeChat.
     */
    protected void initPopupWindow() {
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                dialog.dismiss();
                switch (index) {
                    case 0: {
                        // For example, a total of 30 with a balance of 20 shows the recharge
                        // notice and leaves paymentType unchanged.
                        if (totalPrice > balance) {//余额不足，弹出提示信息
                            new MaterialDialog.Builder(me)
                                    .title("蛙豆不足")
                                    .content("请去钱包进行充值")
                                    .positiveText("好的")
                                    .positiveColor(Color.BLACK)
                                    .show();
                        } else {
                            btnPayment.setRightText("蛙豆(" + balance + ")");
                            paymentType = 0;
                            // Choosing balance places the order immediately, with the same logic
                            // as the settlement button.
                            if (totalPrice == 0) {
                                orderDown(0);
                            } else {
                                showMultiListDialog();
                            }
                        }
                        break;
                    }
                    case 1: {//支付宝支付
                        btnPayment.setRightText("支付宝支付");
                        paymentType = 13;
                        jumpAliPay();
                        break;
                    }
                    case 2: {//微信支付
                        // If the WeChat package is missing, only a toast appears and paymentType
                        // keeps its earlier value.
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            btnPayment.setRightText("微信支付");
                            paymentType = 23;
                            jumpWxPay(paymentType);
                        } else {
                            ToastUtils.showShort("您的设备未安装微信");
                        }
                        break;
                    }
                }
            }
        });
        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content("余额（" + balance + "蛙豆）")
                .icon(R.drawable.ic_ye_pay)
                .backgroundColor(Color.WHITE)
                .build());
        // A free order offers only the balance item, so indexes 1 and 2 cannot be chosen.
        if (totalPrice != 0) {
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
     * Places a balance order with type 0. No dialog is shown.
     */
    private void showMultiListDialog() {
        orderDown(0);
    }

    /**
     * 购买成功后跳转
     */
    private void openbook() {
        // Posted before any navigation so the book list can refresh.
        EventBus.getDefault().post(new EventMessage<String>(EventMessageType.BUY_CHANGE_BookListFragment, "1"));
        if ("ShopCar".equals(fromShopCarOrBookInfo)) {//从购物车进行购买
            startActivity(new Intent(me, BookshelfActivity.class));
        } else {//从书籍详情进行购买
            // Book id, question-book flag and text path come from static fields of
            // BookBuyInfoActivity. Name, subject and learning order come from the first book in
            // the list.
            BookBean bookBean = books.get(0);
            BookShelfBean bookShelfBean = new BookShelfBean();
            bookShelfBean.setBookId(BookBuyInfoActivity.bookId);
            bookShelfBean.setIsQuestionBook(BookBuyInfoActivity.getIsQuestionBook);
            bookShelfBean.setLearningOrder(bookBean.getLearningOrder());
            bookShelfBean.setBookName(bookBean.getBookName());
            bookShelfBean.setSubjectId(bookBean.getSubjectId());
            if (!TextUtils.isEmpty(BookBuyInfoActivity.textPath)) {
                bookShelfBean.setTextPath(BookBuyInfoActivity.textPath);
            }
            LogUtils.d("bookShelfBean", bookShelfBean);
            bookShelfBean.getBookId();
            int isQuestionBook = bookShelfBean.getIsQuestionBook();
            int learningOrder = bookShelfBean.getLearningOrder();
            String bookName = bookShelfBean.getBookName();
            String subjectId = bookShelfBean.getSubjectId();
            LogUtils.d("subjectId", subjectId);

            // A flag of 1 opens the exam list and 0 opens the reader. Any other value opens
            // nothing, though the purchase screens are still finished.
            if (isQuestionBook == 1) {//是做题的教材
                Intent intent = new Intent(this, BookExamListActivity.class);
                intent.putExtra("isQuestionBook", isQuestionBook);
                intent.putExtra("bookName", bookName);
                intent.putExtra("learningOrder", learningOrder);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("bookId", BookBuyInfoActivity.bookId);
                startActivity(intent);
            } else if (isQuestionBook == 0) {//是看的教材
                Intent intent = new Intent(this, ReadBookActivity.class);
                intent.putExtra("book", bookShelfBean);
                // Started with request code 101.
                startActivityForResult(intent, 101);
            }
            ActivityUtils.finishActivity(BookBuyInfoActivity.class);
        }
        // Also closes any other instance of this screen and the shopping cart screen, whichever
        // route was taken.
        ActivityUtils.finishActivity(OrderConfirmationActicity.class);
        ActivityUtils.finishActivity(ShopCarActivity.class);
    }

    /**
     * Left empty. Payment results reach the user through the paths above.
     */
    @Override
    public void paySuccess(String msg) {

    }

    @Override
    public void orderDownError(String message) {

    }
}
