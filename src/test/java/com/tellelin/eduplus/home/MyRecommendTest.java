/*
 * Opens the student's invite screen from the main tab, after the server reset and a
 * HomeTabTest.install call for a package name. The first test checks that the QR code image is a
 * bitmap and that a long press writes the poster as a decodable JPEG under external storage. The
 * second opens the share pop-up and checks that each of its two buttons ends in the same cancelled
 * toast. The third follows the guide link and waits until its large picture has a source size.
 */
package com.tellelin.eduplus.home;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.myrecommend.MyRecommendActivity;
import com.tellelin.eduplus.view.recommendguide.RecommendGuideActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRecommendTest {
    private MyRecommendActivity invite;

    @Before
    public void setUp() {
        TestServer.fresh();
        HomeTabTest.install("com.tencent.mm", 1);
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.drain(main);
        click(Home.tab(main, FragmentMain.class).getView().findViewById(R.id.iv_join_hehe));
        invite = follow(main, MyRecommendActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved picture
    public void longPressSavesTheInvitePosterWithItsQrCode() {
        // The QR code must already be a BitmapDrawable when the screen opens; the poster saved by
        // the long press below includes it.
        assertTrue(((ImageView) invite.findViewById(R.id.iv_QrCode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("张小明", ((android.widget.TextView) invite.findViewById(R.id.textView_name)).getText().toString());
        invite.findViewById(R.id.layout_img).performLongClick();
        // The path is the external storage root plus a fixed folder and 1.jpg; the two checks
        // below need a non-empty file that BitmapFactory can decode, not just any bytes.
        File saved = new File(Environment.getExternalStorageDirectory(), "蛙答答/1.jpg");
        assertTrue(saved.length() > 0);
        assertTrue(BitmapFactory.decodeFile(saved.getPath()) != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePosterToWeChatAndQQAnswersCancelled() {
        click(invite.findViewById(R.id.m_right_layout));
        // The pop-up is taken as the application's latest popup window, so the click above must be
        // what opened it; the same content view serves both share buttons.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.btn_pyq));
        // The first button starts WXEntryActivity, and the cancelled toast is checked after that
        // activity is followed.
        follow(invite, WXEntryActivity.class);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the last check prove the second button produced its own
        // toast, not the one left by the first.
        ShadowToast.reset();
        click(pop.findViewById(R.id.btn_qq));
        // This result is waited for rather than asserted at once, so it may arrive after the click
        // returns.
        waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteInstructionsOpen() {
        click(invite.findViewById(R.id.recommend_guide));
        RecommendGuideActivity guide = follow(invite, RecommendGuideActivity.class);
        SubsamplingScaleImageView picture = guide.findViewById(R.id.imageView);
        // SubsamplingScaleImageView reports a source width of 0 until it has decoded its image.
        waitFor(() -> picture.getSWidth() > 0); // the guide's picture has loaded
    }
}
