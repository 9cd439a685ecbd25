/*
 * Checks out the maths book and pays for it each way the payment chooser offers, balance, Alipay
 * and WeChat Pay, and also buys straight from the book's page. order() builds the cart from the
 * book page, taps its row and settles, returning once the chooser shows. Each test then picks an
 * item (0 balance, 1 Alipay, 2 WeChat Pay) and checks the tip, the next screen, and the server's
 * order, shelf, cart and balance.
 */
package com.tellelin.eduplus.shop;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.orderconfirmation.OrderConfirmationActicity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirming an order (OrderConfirmationActicity) and paying it: balance, Alipay, WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationTest {
    EduServer server;
    MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        main = Shop.main(AppDriver.STUDENT);
    }

    /** The cart with the maths book, checked out: the payment chooser shows. */
    OrderConfirmationActicity order() {
        // The cart's one row is tapped before settling, the same steps MyWalletTest uses to buy
        // with the balance.
        ShopCarActivity car = Shop.cartOf(main, "七年级数学", "七年级数学同步练习");
        Shop.tap(Shop.rows(car.findViewById(R.id.recyclerView), 1), 0);
        click(car.findViewById(R.id.btn_settlement));
        OrderConfirmationActicity order = follow(car, OrderConfirmationActicity.class);
        waitFor(() -> Shop.dialogText().contains("请选择支付方式"));
        return order;
    }

    /**
     * Reads the student's account row under the server's monitor, like the other store reads.
     */
    JSONObject student() {
        synchronized (server) {
            return server.store.account("student1");
        }
    }

    JSONObject lastOrder() {
        return Shop.lastOrder(server);
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        order();
        // The balance starts at 0, which the chooser shows as 0.0.
        assertTrue(Shop.dialogText().contains("余额（0.0蛙豆）"));
        Shop.pick(0);
        // Choosing the balance with 0 against the 12 price shows the shortage and shelves nothing.
        assertTrue(Shop.dialogText().contains("蛙豆不足"));
        assertFalse(Shop.shelved(server, 2));
    }

    @Test
    public void balancePaysAndTheBookIsOnTheShelf() {
        TestServer.setBalance("student1", 20);
        OrderConfirmationActicity order = order();
        Shop.pick(0);
        waitFor(() -> "购买成功!".equals(Shop.tip()));
        // Advances time by 1500 ms so that the screen's delayed move to the shelf happens before
        // follow.
        AppDriver.advance(1500);
        follow(order, BookshelfActivity.class);
        assertTrue(Shop.shelved(server, 2));
        // 20 less the 12 price leaves 8, and the settled book is gone from the cart.
        assertEquals(8, student().getDoubleValue("balance"), 0);
        synchronized (server) {
            assertEquals(0, server.store.table("cart").size());
        }
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        OrderConfirmationActicity order = order();
        Shop.pick(1);
        AliPayEntryActivity pay = follow(order, AliPayEntryActivity.class);
        waitFor(() -> pay.findViewById(R.id.backButton_pay_fail) != null);
        assertEquals("取消支付!", Shop.tip());
        assertEquals("NOTPAY", lastOrder().getString("status"));
        // An Alipay payment for an order records "13", while an Alipay wallet recharge records
        // "12".
        assertEquals("13", lastOrder().getString("payType"));
        assertFalse(Shop.shelved(server, 2));
    }

    @Test
    public void wechatPayLeavesTheOrderUnpaid() {
        Shop.wechatInstalled();
        OrderConfirmationActicity order = order();
        Shop.pick(2);
        WXPayEntryActivity pay = Shop.next(order, WXPayEntryActivity.class);
        // The pay screen shows its failure view, because no payment is made.
        assertTrue(pay.findViewById(R.id.backButton_pay_fail).getVisibility() == View.VISIBLE);
        assertEquals("取消支付!", Shop.tip());
        assertEquals("NOTPAY", lastOrder().getString("status"));
        assertEquals(12, lastOrder().getDoubleValue("amount"), 0);
        assertEquals(lastOrder().getString("outTradeNo"), WXPayEntryActivity.out_trade_no);
    }

    @Test
    public void buyingFromTheBookPageOpensTheBook() {
        // The balance is exactly the price, so it ends at 0.
        TestServer.setBalance("student1", 12);
        BookBuyInfoActivity info = Shop.bookPage(main, "七年级数学", "七年级数学同步练习");
        click(info.findViewById(R.id.btn_buy_now));
        ShopCarActivity car = Shop.next(info, ShopCarActivity.class);
        // Buy now passes through the cart straight to the order, with no row tapped.
        OrderConfirmationActicity order = Shop.next(car, OrderConfirmationActicity.class);
        waitFor(() -> Shop.dialogText().contains("请选择支付方式"));
        Shop.pick(0);
        waitFor(() -> "购买成功!".equals(Shop.tip()));
        AppDriver.advance(1500);
        // Bought from the book page, the app opens the book's exam list instead of the shelf.
        BookExamListActivity exams = follow(order, BookExamListActivity.class);
        assertEquals("七年级数学同步练习", exams.getIntent().getStringExtra("bookName"));
        assertEquals(0, student().getDoubleValue("balance"), 0);
    }
}
