/*
 * Covers class management from the "me" tab on a freshly reset server: the teacher's
 * ClassManagerActivity and the student's MyClassActivity. classManager and myClass open those
 * screens, and recreate dissolves the teacher's class and creates a new one, returning its number.
 * Several tests mix both sides: a student applies with a new number and the teacher approves, or
 * the teacher's dissolved class leaves the student without one. dragUp sends a real scroll gesture
 * so a grid row comes into view before the teacher removes a student.
 */
package com.tellelin.eduplus.homework;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.classmanager.ClassManagerActivity;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.myclass.MyClassActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Classes: the teacher's ClassManagerActivity and the student's MyClassActivity, both from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {
    /**
     * The EduServer returned by the reset in setUp.
     */
    private EduServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    static ClassManagerActivity classManager() {
        MainActivity main = Hw.main(AppDriver.TEACHER);
        Hw.press(main, FragmentMy.class, R.id.btn_my_banji);
        ClassManagerActivity a = follow(main, ClassManagerActivity.class);
        // Waits for either loaded state: the no-class layout shown, or a class number filled in.
        waitFor(() -> Hw.shown(a.findViewById(R.id.layout_class3)) || Hw.text(a, R.id.text_view_class_number).length() > 0);
        return a;
    }

    static MyClassActivity myClass() {
        // Sets student1's vip value before the main activity starts.
        TestServer.setVip("student1", "2");
        MainActivity main = Hw.main(AppDriver.STUDENT);
        Hw.press(main, FragmentMy.class, R.id.btn_my_banji);
        return follow(main, MyClassActivity.class);
    }

    /** Dissolves the teacher's class and creates one of the grade and name; returns its number. */
    static String recreate(ClassManagerActivity a, String name) {
        // With a class present, the create button first asks to dissolve it; once confirmed, the
        // no-class layout appears and the form for a new class can be filled.
        click(a.findViewById(R.id.button_create_class));
        Hw.confirm();
        waitFor(() -> Hw.shown(a.findViewById(R.id.layout_class3)));
        click(a.findViewById(R.id.new_class_number));
        // The grade is chosen by its list index; teacherDissolvesHisClassAndCreatesAnother checks
        // the resulting grade through text_view_stage_name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        ((EditText) a.findViewById(R.id.new_class_name)).setText(name);
        click(a.findViewById(R.id.button_create_class));
        Hw.confirm();
        // The new class counts as created once the class layout shows with the given name; its
        // number is read only after that.
        waitFor(() -> Hw.shown(a.findViewById(R.id.layout_class2)) && Hw.text(a, R.id.text_view_class_name).equals(name));
        return Hw.text(a, R.id.text_view_class_number);
    }

    /** Drags a finger up by dy pixels from the middle of the view, as a user scrolls. */
    static void dragUp(ClassManagerActivity a, View v, int dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Starts from the view's centre in window coordinates; for example a 200 by 400 view at
        // (0, 100) gives (100, 300).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t0 = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart each add a tenth of dy, so dy = 200 moves up 20, 40, up to 200
        // pixels; the up event comes at 220 ms at the full distance.
        for (int i = 1; i <= 10; i++) a.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 20, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 220, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Idling the main looper runs the work the gesture posted, so the grid's scrolled state is
        // settled before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherSeesHisClassAndCopiesItsNumber() {
        ClassManagerActivity a = classManager();
        assertTrue(a.findViewById(R.id.toolbar_class_info).isShown());
        assertFalse(a.findViewById(R.id.toolbar_class_message).isShown());
        // The class number and one student come from the fresh server data.
        assertEquals("100001", Hw.text(a, R.id.text_view_class_number));
        assertEquals("1人", Hw.text(a, R.id.text_view_student_number));
        click(a.findViewById(R.id.lin_classnumb));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the number row copies the number to the clipboard.
        assertEquals("100001", cm.getText().toString());
    }

    @Test
    public void teacherDissolvesHisClassAndCreatesAnother() {
        ClassManagerActivity a = classManager();
        String no = recreate(a, "七年级2班");
        assertEquals("七年级", Hw.text(a, R.id.text_view_stage_name));
        // A new class gets a number other than the dissolved one's.
        assertFalse(no.equals("100001"));
    }

    @Test
    public void creatingAClassNeedsAGrade() {
        ClassManagerActivity a = classManager();
        click(a.findViewById(R.id.button_create_class));
        Hw.confirm();
        waitFor(() -> Hw.shown(a.findViewById(R.id.layout_class3)));
        // A second press without choosing a grade gives the grade tip instead of creating a class.
        click(a.findViewById(R.id.button_create_class));
        assertEquals("请选择年级.", Hw.tip());
    }

    @Test
    public void studentSeesTheClassHeJoined() {
        MyClassActivity a = myClass();
        waitFor(() -> Hw.text(a, R.id.tv_state).equals("已加入"));
        assertEquals("七年级1班", Hw.text(a, R.id.tv_class_name));
        assertEquals("100001", Hw.text(a, R.id.tv_class_number));
        assertEquals("李老师", Hw.text(a, R.id.tv_create_person));
    }

    @Test
    public void studentAppliesByNumberAndTheTeacherApproves() {
        String no = recreate(classManager(), "七年级3班");
        MyClassActivity s = myClass();
        // After recreate dissolved the old class, the student has none and sees the search layout.
        waitFor(() -> Hw.shown(s.findViewById(R.id.layout0)));
        ((EditText) s.findViewById(R.id.et_search)).setText(no);
        click(s.findViewById(R.id.btn_search_class));
        waitFor(() -> Hw.text(s, R.id.tv_state).equals("待审核"));
        assertEquals("七年级3班", Hw.text(s, R.id.tv_class_name1));

        ClassManagerActivity t = classManager();
        click(t.findViewById(R.id.button_student_info));
        GridView grid = t.findViewById(R.id.grid_view_class_info);
        // Two rows are expected once the application arrives, and row 1 is the pending one.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Row 1 is built directly from the adapter rather than found on screen, and its own
        // buttons are clicked.
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("待审核", Hw.text(row, R.id.grid_view_stage_name));
        click(row.findViewById(R.id.button_pass));
        Hw.confirm();
        waitFor(() -> "操作成功.".equals(Hw.tip()));

        MyClassActivity again = myClass();
        waitFor(() -> Hw.text(again, R.id.tv_state).equals("已加入"));
        assertEquals(no, Hw.text(again, R.id.tv_class_number));
    }

    @Test
    public void applyingToAnUnknownNumberShowsTheServersMessage() {
        String no = recreate(classManager(), "七年级4班");
        MyClassActivity s = myClass();
        waitFor(() -> Hw.shown(s.findViewById(R.id.layout0)));
        ((EditText) s.findViewById(R.id.et_search)).setText(no + "9");
        click(s.findViewById(R.id.btn_search_class));
        waitFor(() -> "班级编号不存在,请重新输入".equals(Hw.tip()));
    }

    @Test
    public void teacherRemovesAStudentFromHisClass() {
        ClassManagerActivity t = classManager();
        click(t.findViewById(R.id.button_student_info));
        GridView grid = t.findViewById(R.id.grid_view_class_info);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // the page is scrolled down to the grid, and a drag on the grid brings its student row into view
        ((View) grid.getParent().getParent()).scrollTo(0, grid.getTop());
        dragUp(t, grid, 200);
        // A last visible position of 1 shows the drag brought the student row into view.
        assertEquals(1, grid.getLastVisiblePosition());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("student1", Hw.text(row, R.id.grid_view_user_name));
        click(row.findViewById(R.id.button_delete));
        Hw.confirm();
        waitFor(() -> "操作成功.".equals(Hw.tip()));
        // The grid goes from two rows to one once the student is removed.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void teacherSendsAMessageToHisClass() {
        ClassManagerActivity t = classManager();
        click(t.findViewById(R.id.button_send_message));
        // The message toolbar, hidden while the class info shows, appears after the send button.
        assertTrue(t.findViewById(R.id.toolbar_class_message).isShown());
        ((EditText) t.findViewById(R.id.title_teacher_message)).setText("明天考试");
        ((EditText) t.findViewById(R.id.edit_text_teacher_message)).setText("请带好文具");
        click(t.findViewById(R.id.button_sending_message));
        waitFor(() -> "消息发送成功.".equals(Hw.tip()));
    }

    @Test
    public void studentWithoutAClassIsSentToJoinOneFromTheLiveClassroom() {
        // Recreating dissolves the class student1 was in, so the student has no class when the
        // live classroom button is pressed.
        recreate(classManager(), "七年级5班");
        MainActivity main = Hw.main(AppDriver.STUDENT);
        Hw.press(main, com.tellelin.eduplus.view.fragmentmain.FragmentMain.class, R.id.iv_zhibo);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        Hw.confirm();
        follow(main, MyClassActivity.class);
    }

    @Test
    public void teacherSeesTheClassesHeTeaches() {
        ClassManagerActivity t = classManager();
        click(t.findViewById(R.id.button_teacher_class));
        waitFor(() -> AppDriver.texts(t.findViewById(R.id.tagLayout_class_info)).contains("七年级1班"));
        // While the classes the teacher teaches are shown, the create button is hidden.
        assertFalse(Hw.shown(t.findViewById(R.id.button_create_class)));
    }
}
