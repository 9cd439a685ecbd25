/*
 * Covers the blank homework, where the teacher writes a picture page and publishes it and the
 * student answers by voice. setUp resets the server, sets teacher1's vip value and grants audio
 * and storage permissions before any activity starts. blank reaches BlankHomeWorkActivity through
 * the test assembly screen; picture writes and commits a text page; publish chooses the whole
 * class and presses the toolbar's right area, then confirms. recorded chains these into the
 * student's DoHomeworkActivity and records a voice answer, which the last two tests submit or play
 * and delete.
 */
package com.tellelin.eduplus.homework;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.blankhomework.BlankHomeWorkActivity;
import com.tellelin.eduplus.view.dohomework.DoHomeworkActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.testassembly.TestAssemblyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A blank (picture / voice) homework: the teacher composes and publishes it, the student answers by voice. */
@RunWith(RobolectricTestRunner.class)
public class BlankHomeworkTest {
    @Before
    public void setUp() {
        TestServer.fresh();
        TestServer.setVip("teacher1", "2");
        // Permissions are granted on the application shadow, so recording and file access find
        // them granted when they check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static BlankHomeWorkActivity blank() {
        MainActivity main = Hw.main(AppDriver.TEACHER);
        Hw.press(main, FragmentMain.class, R.id.class_select);
        Hw.pickSubject(2, 2);
        Hw.press(main, FragmentMain.class, R.id.btn_study_homework);
        TestAssemblyActivity t = follow(main, TestAssemblyActivity.class);
        click(t.findViewById(R.id.btn_blank_homework));
        return follow(t, BlankHomeWorkActivity.class);
    }

    /** Writes a picture page on the pen panel and commits it. */
    static void picture(BlankHomeWorkActivity b) {
        click(b.findViewById(R.id.blank_homework_content_btn));
        click(b.findViewById(R.id.m_btn_input));
        ((EditText) b.findViewById(R.id.btn_do_input)).setText("朗读课文第一段");
        click(b.findViewById(R.id.m_btn_save));
        click(b.findViewById(R.id.m_tv_pen_commit));
    }

    static void publish(BlankHomeWorkActivity b) {
        click(b.findViewById(R.id.homework_publish_grade));
        GridView students = b.findViewById(R.id.grid_view);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() == 1);
        click(b.findViewById(R.id.button_HoPu_classAll));
        click(b.findViewById(R.id.button_grade_choose_finish));
        // The toolbar's right area is taken through Hw.field by its private field name rather than
        // by a view id.
        View right = Hw.field(b.findViewById(R.id.toolbar_blank_homework), "mRightLayout");
        click(right);
        Hw.confirm();
        waitFor(() -> "自定义作业发布成功.".equals(Hw.tip()));
    }

    static void touch(View v, int action) {
        // Builds a single touch event at (1, 1) with both times set to now; used to press and
        // release the recorder button.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void teacherPublishesAPictureHomeworkToHisClass() {
        BlankHomeWorkActivity b = blank();
        picture(b);
        assertEquals("图片作业", Hw.text(b, R.id.blank_homework_content_btn));
        // times with a one-digit hour or minute, as the pickers write them
        Hw.pickTime(b, R.id.homework_publish_start_time, 2026, 11, 5, 8, 0);
        // The month argument is one below the stored month (11 becomes 12, 5 becomes 6), and hour
        // and minute stay unpadded (7 and 5 give 7:5), which the checks below hold the server to.
        Hw.pickTime(b, R.id.blank_homework_end_time, 2099, 5, 1, 7, 5);
        publish(b);
        // The last row of the server's homework table is the homework just published.
        com.alibaba.fastjson.JSONArray homework = TestServer.start().store.table("homework");
        com.alibaba.fastjson.JSONObject h = homework.getJSONObject(homework.size() - 1);
        assertEquals("2026-12-5 8:0:00", h.getString("startTime"));
        assertEquals("2099-6-1 7:5:00", h.getString("endTime"));
    }

    @Test
    public void aHomeworkWithoutContentIsRefused() {
        BlankHomeWorkActivity b = blank();
        click(b.findViewById(R.id.homework_publish_grade));
        GridView students = b.findViewById(R.id.grid_view);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() == 1);
        click(b.findViewById(R.id.button_HoPu_classAll));
        // Pressed without any picture page, so publishing is refused with the content tip.
        click((View) Hw.field(b.findViewById(R.id.toolbar_blank_homework), "mRightLayout"));
        assertEquals("请您添加作业的内容.", Hw.tip());
    }

    /** Publishes a blank homework, opens it as the student and records a voice answer on the page's question 1. */
    static DoHomeworkActivity recorded() {
        BlankHomeWorkActivity b = blank();
        // The homework name is read before publishing so the student side can find it by that
        // name.
        String name = Hw.text(b, R.id.blank_homework_name);
        picture(b);
        publish(b);
        DoHomeworkActivity d = StudentHomeworkTest.doHomework("数学", name);
        assertTrue(Hw.shown(d.findViewById(R.id.m_btn_audio_choose)));
        // The page tells the activity that answering starts on question 1, which makes the audio
        // button show the recorder for it.
        Hw.page(d.findViewById(R.id.WebView), "androidStartAnswer", "1");
        click(d.findViewById(R.id.m_btn_audio_choose));
        assertTrue(Hw.shown(d.findViewById(R.id.record_relative_layout)));
        View recorder = d.findViewById(R.id.button_recorder);
        // A down event followed by a long click starts recording, and the label shows the
        // recording text; the up event stops it, after which the label ends in the seconds
        // character.
        touch(recorder, MotionEvent.ACTION_DOWN);
        recorder.performLongClick();
        waitFor(() -> "正在录音...".equals(Hw.text(d, R.id.button_audio_show)));
        touch(recorder, MotionEvent.ACTION_UP);
        waitFor(() -> Hw.text(d, R.id.button_audio_show).endsWith("秒"));
        return d;
    }

    @Test
    public void studentSubmitsAVoiceAnswer() {
        DoHomeworkActivity d = recorded();
        // doSubmit gets an empty JSON array: no page answers, only the recorded voice.
        Hw.page(d.findViewById(R.id.WebView), "doSubmit", "[]");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("保存练习结果成功"));
    }

    @Test
    public void studentRecordsPlaysAndDeletesAVoiceAnswer() {
        DoHomeworkActivity d = recorded();
        click(d.findViewById(R.id.button_audio_show));
        click(d.findViewById(R.id.button_audio_delete));
        // Deleting asks in a platform AlertDialog, not a MaterialDialog, so its button is reached
        // through ShadowAlertDialog.
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除旧语音完毕", Hw.tip());
    }
}
