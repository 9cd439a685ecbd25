/*
 * Exercises the wallet screen reached from the me tab: the balance, the recharge amount list,
 * recharging through Alipay or WeChat Pay, and the recharge and consumption records. Payments
 * never complete inside the app, so each test checks the order that the server recorded. One test
 * marks the order paid with TestServer.setPaid and reopens the wallet to see the new balance.
 * Balances and the WeChat install are arranged before the main screen opens, and each test picks
 * its own account.
 */
package com.tellelin.eduplus.shop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.mywallet.MyWalletActivity;
import com.tellelin.eduplus.view.orderconfirmation.OrderConfirmationActicity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;
import com.tellelin.eduplus.view.walletrecord.WalletRecordActivity;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet (MyWalletActivity): balance, recharge amounts, recharge by Alipay / WeChat Pay, records. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    EduServer server;
    /**
     * Left unset by setUp. Each test opens the main screen itself after arranging the balance or
     * the installed apps.
     */
    MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /**
     * Opens a new wallet from the main screen on each call and waits for the three recharge
     * amounts. A second call therefore shows data loaded again from the server.
     */
    MyWalletActivity wallet() {
        Shop.me(main, R.id.btn_join_hehe);
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        Shop.rows(wallet.findViewById(R.id.m_ry_rechargeamount), 3);
        return wallet;
    }

    String balance(MyWalletActivity wallet) {
        return Shop.text(wallet.getWindow().getDecorView(), R.id.textView3);
    }

    WalletRecordActivity records(MyWalletActivity wallet, int button) {
        click(wallet.findViewById(button));
        return follow(wallet, WalletRecordActivity.class);
    }

    java.util.List<String> recordTexts(WalletRecordActivity records) {
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Returns the texts of the first record row, after waiting until at least one row shows.
        return AppDriver.texts(Shop.rows(list, 1).getChildAt(0));
    }

    @Test
    public void alipayRechargeStaysUnpaidUntilThePaymentServiceReportsIt() {
        main = Shop.main(AppDriver.STUDENT);
        MyWalletActivity wallet = wallet();
        waitFor(() -> balance(wallet).equals("0"));
        assertEquals(Collections.singletonList("蛙豆余额"), AppDriver.texts(wallet.findViewById(R.id.textView2)));
        RecyclerView amounts = wallet.findViewById(R.id.m_ry_rechargeamount);
        // Row 1 is the amount 30, as the recorded order below confirms.
        Shop.tap(amounts, 1);
        // the chosen amount's row is the one in the highlight colour, under its white text
        assertEquals(Color.parseColor("#8BD1C8"), ((ColorDrawable) amounts.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) amounts.getChildAt(1).findViewById(R.id.tv_stage_rmb)).getCurrentTextColor());
        click(wallet.findViewById(R.id.btn_recharge));
        // In the recharge chooser, item 0 is Alipay and item 1 is WeChat Pay. The order chooser in
        // OrderConfirmationTest puts the balance first instead.
        Shop.pick(0);
        AliPayEntryActivity pay = follow(wallet, AliPayEntryActivity.class);
        // The pay screen ends on its failure view with a cancel tip, because no payment is made.
        waitFor(() -> pay.findViewById(R.id.backButton_pay_fail) != null);
        assertEquals("取消支付!", Shop.tip());
        assertEquals("12", Shop.lastOrder(server).getString("payType"));
        assertEquals(30, Shop.lastOrder(server).getDoubleValue("amount"), 0);
        // Nothing is credited while the order stays unpaid.
        assertEquals(0, server.store.account("student1").getDoubleValue("balance"), 0);
        // paid, as the payment service would report it: the balance and a recharge record show
        TestServer.setPaid(Shop.lastOrder(server).getString("outTradeNo"));
        MyWalletActivity again = wallet();
        // After setPaid on the order's trade number, the reopened wallet shows the 30 credited and
        // a recharge record.
        waitFor(() -> balance(again).equals("30"));
        WalletRecordActivity records = records(again, R.id.btn_recharge_info);
        assertTrue(AppDriver.texts(records.findViewById(R.id.toolbar)).contains("充值记录"));
        assertEquals("充值", recordTexts(records).get(0));
    }

    @Test
    public void wechatRechargeIsRecordedAndStaysUnpaid() {
        // Registers the WeChat package so that the app offers that payment.
        Shop.wechatInstalled();
        main = Shop.main(AppDriver.PARENT);
        MyWalletActivity wallet = wallet();
        click(wallet.findViewById(R.id.btn_recharge));
        Shop.pick(1);
        Shop.next(wallet, WXPayEntryActivity.class);
        assertEquals("取消支付!", Shop.tip());
        assertEquals("22", Shop.lastOrder(server).getString("payType"));
        assertEquals("NOTPAY", Shop.lastOrder(server).getString("status"));
        // With no amount tapped, the order carries 10. Its trade number is also kept in a static
        // field of the pay screen.
        assertEquals(10, Shop.lastOrder(server).getDoubleValue("amount"), 0);
        assertEquals(Shop.lastOrder(server).getString("outTradeNo"), WXPayEntryActivity.out_trade_no);
        assertEquals(0, server.store.account("parent1").getDoubleValue("balance"), 0);
    }

    @Test
    public void consumptionRecordsShowABookBoughtWithTheBalance() {
        // The balance is set before the main screen opens, and the payment dialog then shows it as
        // 15.0.
        TestServer.setBalance("student1", 15);
        main = Shop.main(AppDriver.STUDENT);
        ShopCarActivity car = Shop.cartOf(main, "七年级数学", "七年级数学同步练习");
        Shop.tap(Shop.rows(car.findViewById(R.id.recyclerView), 1), 0);
        click(car.findViewById(R.id.btn_settlement));
        follow(car, OrderConfirmationActicity.class);
        waitFor(() -> Shop.dialogText().contains("余额（15.0蛙豆）"));
        Shop.pick(0);
        waitFor(() -> "购买成功!".equals(Shop.tip()));
        MyWalletActivity wallet = wallet();
        // The 15 set above, less the 12 book price, leaves 3.
        waitFor(() -> balance(wallet).equals("3"));
        WalletRecordActivity records = records(wallet, R.id.btn_expense_tracker);
        assertTrue(AppDriver.texts(records.findViewById(R.id.toolbar)).contains("消费记录"));
        // The consumption record names the purchase after the book.
        assertEquals("购买七年级数学同步练习", recordTexts(records).get(0));
    }
}
