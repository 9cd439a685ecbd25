/*
 * Walks the subject video path: 我的学习, then 微课, then the video list and the player, all against a
 * test server that each test gets fresh. videos() opens a new main screen, picks 数学, waits for
 * categories and editions to load, and saves to open the list. A balance set with
 * TestServer.setBalance has to be in place before videos() is called. Tests check prices and the
 * buy hint, buying with balance from the list or the player, playback and play counts. They also
 * check that a WeChat order is recorded unpaid in the server's orders table.
 */
package com.tellelin.eduplus.books;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.videoweike.WeiKeVideoActivity;
import com.tellelin.eduplus.view.videoweike.videoweikelist.WeiKeVideoListActivity;
import com.tellelin.eduplus.view.videoweikeselect.WeiKeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.books.VideoTest.list;
import static com.tellelin.eduplus.books.VideoTest.player;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 学科微课: 我的学习 → 微课 (WeiKeSelectActivity), the category's videos (WeiKeVideoListActivity), the player (WeiKeVideoActivity). */
@RunWith(RobolectricTestRunner.class)
public class SubjectVideoTest {
    /**
     * Prefix of the video URLs the server gives for 有理数; tests append a file name, e.g. MEDIA +
     * "有理数的加法.mp4".
     */
    static final String MEDIA = "http://203.0.113.10:8001/media/初中/七年级/数学/人教版/第一章/有理数/";

    /**
     * Kept so the WeChat test can read the server's orders table under its lock.
     */
    eduserver.EduServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** Picks 初中数学, whose first grade, edition, module and category load by themselves, and opens the videos. */
    WeiKeVideoListActivity videos() {
        // A new main screen opens on each call, so any balance must be set before this.
        MainActivity main = Books.main(AppDriver.STUDENT);
        click(main.findViewById(R.id.btn_study_learn));
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.btn_weike));
        WeiKeSelectActivity pick = follow(study, WeiKeSelectActivity.class);
        click(pick.findViewById(R.id.class_select));
        // The popup lists subjects; after 数学 is chosen the label joins it with the stage, giving
        // "初中数学".
        Books.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "数学");
        assertEquals("初中数学", ((TextView) pick.findViewById(R.id.class_select)).getText().toString());
        RecyclerView categories = pick.findViewById(R.id.m_ry_fenlei);
        // Categories arrive asynchronously, so the list is laid out again on each poll before its
        // texts are read.
        waitFor(() -> { Books.layout(categories); return texts(categories).contains("有理数"); });
        assertTrue(texts(list(pick, R.id.m_ry_banben)).contains("人教版"));
        // Saving the choice opens the video list for the category that loaded first.
        click(pick.findViewById(R.id.btn_save));
        return follow(pick, WeiKeVideoListActivity.class);
    }

    @Test
    public void videoListShowsPriceAndStateAndHintsToBuy() {
        WeiKeVideoListActivity l = videos();
        RecyclerView rows = list(l, R.id.m_ry_weike);
        assertTrue(texts(rows).contains("免费视频"));
        // The priced video shows 5 in either of two formats, "5.0" or "5".
        assertTrue(texts(rows).contains("5.0") || texts(rows).contains("5"));
        // Opening the list shows a dialog hinting that videos are bought with the cart.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请点击购物车购买想学习的视频"));
        Books.row(rows, 0);
        assertEquals("您未购买此视频,请点击购物车购买", ShadowToast.getTextOfLatestToast());
        // Row 0 is not bought, so tapping it only shows a toast and starts no activity.
        assertTrue(shadowOf(l).getNextStartedActivity() == null);
    }

    @Test
    public void chosenVideoPlaysAndAnotherCanBePickedAndStaysPickedOnReturn() {
        // A balance of 5 matches the price of one video, the amount the WeChat test expects on its
        // order.
        TestServer.setBalance("student1", 5);
        WeiKeVideoListActivity l = videos();
        RecyclerView rows = list(l, R.id.m_ry_weike);
        // Row 1 is the free video. The toast counts from 1, so index 1 is reported as "第2个视频".
        Books.row(rows, 1);
        WeiKeVideoActivity v = follow(l, WeiKeVideoActivity.class);
        list(v, R.id.m_ry_weike);
        waitFor(() -> (MEDIA + "有理数的加法.mp4").equals(player(v).url));
        assertEquals("正在为您播放第2个视频", ShadowToast.getTextOfLatestToast());
        assertEquals("免费视频", ((TextView) v.findViewById(R.id.btn_yigouweigou)).getText().toString());
        // buy the other one here, with the balance, then play it
        RecyclerView vrows = v.findViewById(R.id.m_ry_weike);
        // Buys row 0 from the player's own list; the balance option shows the 5 set above as
        // "5.0".
        click(vrows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_shop_car));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择支付方式"));
        Books.pick("余额（5.0蛙豆）");
        // The row turns "已购买" only after the purchase reply, so layout is repeated on each poll.
        waitFor(() -> { Books.layout(vrows); return texts(vrows).contains("已购买"); });
        Books.row(vrows, 0);
        assertEquals(MEDIA + "有理数的减法.mp4", player(v).url);
        assertEquals("已购买", ((TextView) v.findViewById(R.id.btn_yigouweigou)).getText().toString());
        // back on the screen the chosen video plays again, shown and counted as the one chosen
        VideoTest.resume(v);
        // After pause and resume, the chosen video plays again: counted once, named, and with its
        // URL.
        waitFor(() -> "1次播放".contentEquals(((TextView) v.findViewById(R.id.tvplaybackVolume)).getText()));
        assertEquals("有理数的减法", ((TextView) v.findViewById(R.id.btn_name)).getText().toString());
        assertEquals(MEDIA + "有理数的减法.mp4", player(v).url);
    }

    @Test
    public void videoIsBoughtFromTheListWithBalance() {
        // 8 is more than the price, and the payment option shows it as "8.0".
        TestServer.setBalance("student1", 8);
        WeiKeVideoListActivity l = videos();
        RecyclerView rows = list(l, R.id.m_ry_weike);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_shop_car));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择支付方式"));
        Books.pick("余额（8.0蛙豆）");
        waitFor(() -> { Books.layout(rows); return texts(rows).contains("已购买"); });
        // Once bought, tapping row 0 opens the player instead of showing the toast.
        Books.row(rows, 0);
        follow(l, WeiKeVideoActivity.class);
    }

    @Test
    public void weChatOrderForAVideoIsRecordedAndStaysUnpaid() {
        WeiKeVideoListActivity l = videos();
        RecyclerView rows = list(l, R.id.m_ry_weike);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_shop_car));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择支付方式"));
        Books.pick("微信支付");
        // Choosing 微信支付 starts WXPayEntryActivity after the order reply, so the test waits for a
        // started activity.
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        follow(l, com.tellelin.eduplus.wxapi.WXPayEntryActivity.class);
        synchronized (server) {
            com.alibaba.fastjson.JSONArray orders = server.store.table("orders");
            // The newest order in the table is the one just placed. It stays NOTPAY because the
            // flow is never completed, and its outTradeNo must equal the one kept on
            // WXPayEntryActivity.
            com.alibaba.fastjson.JSONObject order = orders.getJSONObject(orders.size() - 1);
            assertEquals("421", order.getString("payType"));
            assertEquals("NOTPAY", order.getString("status"));
            assertEquals(5, order.getDoubleValue("amount"), 0);
            assertEquals(order.getString("outTradeNo"), com.tellelin.eduplus.wxapi.WXPayEntryActivity.out_trade_no);
        }
    }
}
