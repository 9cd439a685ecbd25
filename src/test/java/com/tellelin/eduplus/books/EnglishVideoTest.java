/*
 * Tests the VIP English micro-course screens: picking a course, then the video list with playback
 * and buying a video. videos() makes student1 a VIP, logs in through Books.main and opens the
 * picker. It waits for the defaults to load level by level, saves, and returns the video screen.
 * cart() opens the payment choice for row 1, the unbought video. Playback is checked through
 * VideoTest.player(v).url, and purchase state through the texts shown in the rows. wifi() fakes an
 * active Wi-Fi connection, which decides whether the first video plays without being tapped.
 */
package com.tellelin.eduplus.books;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.aliapi.AliPayEntryActivity;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.videoweikeselectyy.WeiKeSelectYYActivity;
import com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy.WeiKeVideoActivityy;
import com.tellelin.eduplus.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.books.VideoTest.list;
import static com.tellelin.eduplus.books.VideoTest.player;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 英语微课 (VIP): WeiKeSelectYYActivity and WeiKeVideoActivityy, with buying a video. */
@RunWith(RobolectricTestRunner.class)
public class EnglishVideoTest {
    /**
     * Set by videos() or by a test itself, so later steps can inspect the activity it started.
     */
    MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are detailed state, network type, subtype 0, available true, and state
        // CONNECTED, giving a connected Wi-Fi active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A VIP picks 初中 → 七年级 → 英语 → 人教版 → Unit 1 → 自然拼读 (each level's first loads by itself) and opens the videos. */
    WeiKeVideoActivityy videos() {
        // Set before Books.main logs in, so the login already sees student1 as a VIP.
        TestServer.setVip("student1", "2");
        main = Books.main(AppDriver.STUDENT);
        click(main.findViewById(R.id.iv_yingyu));
        WeiKeSelectYYActivity pick = follow(main, WeiKeSelectYYActivity.class);
        // Each level's first entry loads by itself in turn, so waiting on the last label, the
        // category, covers the grade and edition checked next.
        waitFor(() -> "（自然拼读）".contentEquals(((TextView) pick.findViewById(R.id.tv_fenlei)).getText()));
        assertEquals("（七年级）", ((TextView) pick.findViewById(R.id.tv_nianji)).getText().toString());
        assertEquals("（人教版）", ((TextView) pick.findViewById(R.id.tv_banben)).getText().toString());
        click(pick.findViewById(R.id.btn_save));
        return follow(pick, WeiKeVideoActivityy.class);
    }

    @Test
    public void onlyVipsOpenTheEnglishCourses() {
        main = Books.main(AppDriver.STUDENT);
        click(main.findViewById(R.id.iv_yingyu));
        // For a non-VIP, no activity is started; a dialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请充值会员使用该功能"));
    }

    @Test
    public void onWifiTheFirstVideoPlaysAndAnUnboughtOneAsksToBuy() {
        wifi();
        WeiKeVideoActivityy v = videos();
        RecyclerView rows = list(v, R.id.m_ry_weike);
        // On Wi-Fi the first row's video loads without a tap; row 1 is unbought, so tapping it
        // only shows a toast and leaves the player on the first video.
        waitFor(() -> "/media/11.mp4".equals(player(v).url));
        Books.row(rows, 1);
        assertEquals("您未购买此视频,请点击购物车购买", ShadowToast.getTextOfLatestToast());
        assertEquals("/media/11.mp4", player(v).url);
    }

    @Test
    public void offWifiNothingPlaysUntilChosen() {
        WeiKeVideoActivityy v = videos();
        RecyclerView rows = list(v, R.id.m_ry_weike);
        // Without wifi() the screen asks the user to pick, and nothing plays until row 0 is
        // tapped.
        assertEquals("请点击播放想学习的课程", ShadowToast.getTextOfLatestToast());
        Books.row(rows, 0);
        assertEquals("/media/11.mp4", player(v).url);
        VideoTest.resume(v);
        // After resuming, the list is laid out again on each poll until the row shows one play.
        waitFor(() -> { Books.layout(rows); return texts(rows).contains("1次播放"); });
    }

    /** The cart icon of the unbought video asks for balance, then offers the ways to pay. */
    void cart(WeiKeVideoActivityy v) {
        RecyclerView rows = list(v, R.id.m_ry_weike);
        // Row 1's cart icon is reached through its view holder, which exists only for rows already
        // laid out.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_shop_car));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择支付方式"));
    }

    @Test
    public void videoIsBoughtWithBalance() {
        // A balance of 10 shows as "10.0" in the option label picked below; with no balance set,
        // the refusal test picks "0.0".
        TestServer.setBalance("student1", 10);
        WeiKeVideoActivityy v = videos();
        cart(v);
        Books.pick("余额（10.0蛙豆）");
        RecyclerView rows = v.findViewById(R.id.m_ry_weike);
        waitFor(() -> { Books.layout(rows); return texts(rows).contains("已购买"); });
        Books.row(rows, 1);
        // Once bought, row 1 plays /media/17.mp4; the Alipay test sends the same id, 17, as
        // bookids.
        assertEquals("/media/17.mp4", player(v).url);
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        WeiKeVideoActivityy v = videos();
        cart(v);
        Books.pick("余额（0.0蛙豆）");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请去钱包进行充值"));
    }

    @Test
    public void alipayAndWechatPayOrdersStayUnpaidUntilThePaymentArrives() {
        WeiKeVideoActivityy v = videos();
        cart(v);
        Books.pick("支付宝支付");
        Intent ali = shadowOf(v).getNextStartedActivity();
        assertEquals(AliPayEntryActivity.class.getName(), ali.getComponent().getClassName());
        assertEquals("17", ali.getStringExtra("com.tellelin.eduplus.aliapi.AliPayEntryActivity.bookids"));
        cart(v);
        // out_trade_no is static, so it is cleared first to make the waitFor see the order number
        // from this WeChat order.
        WXPayEntryActivity.out_trade_no = null;
        Books.pick("微信支付");
        waitFor(() -> WXPayEntryActivity.out_trade_no != null);
        VideoTest.resume(v);
        RecyclerView rows = list(v, R.id.m_ry_weike);
        // Before the payment is marked as arrived the row must not show as bought; after setPaid
        // and a resume it must.
        assertTrue(!texts(rows).contains("已购买"));
        TestServer.setPaid(WXPayEntryActivity.out_trade_no);
        VideoTest.resume(v);
        waitFor(() -> { Books.layout(rows); return texts(rows).contains("已购买"); });
    }
}
