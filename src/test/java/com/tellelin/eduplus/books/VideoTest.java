/*
 * Covers the three home-page video entries, each reaching WeiKeVideoXlActivity either directly or
 * through a picker. The static helpers list, player and resume are also used by SubjectVideoTest.
 * playsFirstThenChosen checks that the first video plays by itself, that a chosen second row
 * plays, and that after pause and resume both rows are counted "1次播放".
 */
package com.tellelin.eduplus.books;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.videoweikeselectjp.WeiKeSelectjpActivity;
import com.tellelin.eduplus.view.videoweikeselectxc.WeiKeSelectxcActivity;
import com.tellelin.eduplus.view.videoweikexl.WeiKeVideoXlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 微课 of the home page: 心理在线辅导, 小林讲物理, 精品课程 (WeiKeVideoXlActivity and its pickers). */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
        main = Books.main(AppDriver.STUDENT);
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Loaded means rows with text and no "暂无数据" placeholder, so an empty-state row does not
        // pass the wait.
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(rv) > 0 && !texts(rv).contains("暂无数据") && texts(rv).size() > 0);
        Books.layout(rv);
        return rv;
    }

    static JCVideoPlayerStandard player(Activity a) {
        // Tests compare this player's url field to see which video is playing.
        return a.findViewById(R.id.playerstandard);
    }

    static void resume(Activity a) {
        // Pausing and then resuming reruns the activity's resume work, which refreshes play
        // counts.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** The list auto-plays its first video and counts the play; a chosen row plays and is counted too. */
    static void playsFirstThenChosen(WeiKeVideoXlActivity v, String first, String second) {
        RecyclerView rows = list(v, R.id.m_ry_weike);
        // The first video starts by itself, so its URL is polled before a row is chosen.
        waitFor(() -> first.equals(player(v).url));
        Books.row(rows, 1);
        // Checked right after the tap, with no wait: choosing a row switches the URL at once.
        assertEquals(second, player(v).url);
        // back on the screen the list shows both plays counted
        resume(v);
        // Exactly two rows reading "1次播放" means the first and the chosen video were each counted
        // once.
        waitFor(() -> { Books.layout(rows); return java.util.Collections.frequency(texts(rows), "1次播放") == 2; });
    }

    @Test
    public void psychologyVideosAutoPlayTheFirstAndPlayAnyChosen() {
        click(main.findViewById(R.id.iv_xinli));
        WeiKeVideoXlActivity v = follow(main, WeiKeVideoXlActivity.class);
        assertTrue(texts(v.findViewById(R.id.toolbar)).contains("心理在线辅导"));
        playsFirstThenChosen(v, "/media/21.mp4", "/media/22.mp4");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chip's background picture is read
    public void physicsCategoryOpensItsVideos() {
        click(main.findViewById(R.id.iv_xiaocui));
        WeiKeSelectxcActivity pick = follow(main, WeiKeSelectxcActivity.class);
        // The category chips load before one is tapped.
        Books.tap(list(pick, R.id.m_ry_nianji), "力与运动");
        // the chosen chip's text stands out from its background
        Books.layout(pick.findViewById(R.id.m_ry_nianji));
        TextView chosen = (TextView) Books.find(pick.findViewById(R.id.m_ry_nianji), "力与运动");
        Bitmap bg = ((BitmapDrawable) chosen.getBackground()).getBitmap();
        // Contrast ratio between the text color and the center pixel of the chip's picture must be
        // at least 4.5:1, the WCAG AA level for normal text.
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2)) >= 4.5);
        click(pick.findViewById(R.id.btn_save));
        WeiKeVideoXlActivity v = follow(pick, WeiKeVideoXlActivity.class);
        assertTrue(texts(v.findViewById(R.id.toolbar)).contains("小林讲物理"));
        playsFirstThenChosen(v, "/media/31.mp4", "/media/32.mp4");
    }

    @Test
    public void selectedCoursesPickGroupAndCategory() {
        click(main.findViewById(R.id.iv_jingpin));
        WeiKeSelectjpActivity pick = follow(main, WeiKeSelectjpActivity.class);
        // The group list is waited for before the category list is read and tapped.
        list(pick, R.id.m_ry_nianji);
        Books.tap(list(pick, R.id.m_ry_fenlei), "跳绳");
        click(pick.findViewById(R.id.btn_save));
        WeiKeVideoXlActivity v = follow(pick, WeiKeVideoXlActivity.class);
        assertTrue(texts(v.findViewById(R.id.toolbar)).contains("精品课程"));
        list(v, R.id.m_ry_weike);
        // The first video of the chosen 跳绳 category starts playing by itself.
        waitFor(() -> "/media/41.mp4".equals(player(v).url));
    }
}
