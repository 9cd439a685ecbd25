/*
 * Drives the VIP purchase from the me tab for each role. Students and parents pick the 初中 type and
 * a payment method; this records an order on the server that stays unpaid and leaves the account's
 * VIP types at "0". Teachers get a tip and no screen. chooseJuniorVip is the shared path up to the
 * payment chooser, after which each test reads the latest order and the account back from the
 * server.
 */
package com.tellelin.eduplus.shop;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;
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
import static org.junit.Assert.assertNull;

/** Becoming VIP (VipDescribeActivity): VIP type, then Alipay or WeChat Pay; the orders stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipDescribeTest {
    EduServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** The VIP page from the me tab, with the 初中 VIP type chosen: the payment chooser shows. */
    VipDescribeActivity chooseJuniorVip(String[] account) {
        MainActivity main = Shop.main(account);
        Shop.me(main, R.id.btn_join_vip);
        VipDescribeActivity vip = follow(main, VipDescribeActivity.class);
        SubsamplingScaleImageView benefits = vip.findViewById(R.id.imageView);
        waitFor(() -> benefits.getSWidth() > 0); // the VIP benefits picture has loaded
        click(vip.findViewById(R.id.tv_buy_vip));
        // The type dialog is awaited by its text because it shows only after a reply; index 1 is
        // the 初中 entry whose 128 the tests later find as the order amount.
        waitFor(() -> Shop.dialogText().contains("初中VIP  128"));
        Shop.pick(1);
        waitFor(() -> Shop.dialogText().contains("请选择支付方式"));
        return vip;
    }

    @Test
    public void alipayOrderForTheChosenVipStaysUnpaid() {
        VipDescribeActivity vip = chooseJuniorVip(AppDriver.STUDENT);
        Shop.pick(0);
        AliPayEntryActivity pay = follow(vip, AliPayEntryActivity.class);
        waitFor(() -> pay.findViewById(R.id.backButton_pay_fail) != null);
        assertEquals("311", Shop.lastOrder(server).getString("payType"));
        // bookIds holds the VIP type, 2 being 初中 in the numbering TestServer.setVip documents.
        assertEquals("2", Shop.lastOrder(server).getString("bookIds"));
        assertEquals(128, Shop.lastOrder(server).getDoubleValue("amount"), 0);
        assertEquals("NOTPAY", Shop.lastOrder(server).getString("status"));
        // "0" means no VIP type, so creating the order alone grants nothing.
        assertEquals("0", server.store.account("student1").getString("vipTypeList"));
    }

    @Test
    public void wechatOrderForTheChosenVipStaysUnpaid() {
        Shop.wechatInstalled();
        VipDescribeActivity vip = chooseJuniorVip(AppDriver.PARENT);
        Shop.pick(1);
        // The WeChat entry screen reports the cancelled payment as a tip, and the order keeps the
        // same 128 amount under its own pay type.
        Shop.next(vip, WXPayEntryActivity.class);
        assertEquals("取消支付!", Shop.tip());
        assertEquals("321", Shop.lastOrder(server).getString("payType"));
        assertEquals(128, Shop.lastOrder(server).getDoubleValue("amount"), 0);
        assertEquals("0", server.store.account("parent1").getString("vipTypeList"));
    }

    @Test
    public void teachersAreToldTheyAreVipAlready() {
        MainActivity main = Shop.main(AppDriver.TEACHER);
        Shop.me(main, R.id.btn_join_vip);
        assertEquals("教师用户已是会员.", Shop.tip());
        // The tip is the whole reaction: no screen is started for a teacher.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
