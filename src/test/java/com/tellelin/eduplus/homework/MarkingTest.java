/*
 * Drives the teacher's and the parent's homework manager screens against a server that is reset
 * before each test. manager() logs in, opens the manager from the me tab, picks stage 2 and
 * subject 2, optionally switches to the published tab and waits for rows. row() builds a row view
 * from the grid's adapter so that its buttons can be clicked. Tests chain these steps with the
 * helpers of StudentHomeworkTest: a student's submission made first appears on the marking
 * screens, and a re-issue shows up in the student's lists.
 */
package com.tellelin.eduplus.homework;

import android.view.View;
import android.widget.GridView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.HomeWorkListAdapter;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity;
import com.tellelin.eduplus.view.homeworkmanager.HomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmanager.homeworkviewer.homeworkViewerActivity;
import com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager.ParentHomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmarking.HomeworkMarkingActivity;
import com.tellelin.eduplus.view.homeworkmarking.markingdetail.MarkingDetailActivity;
import com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking.ParentHomeworkMarkingActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher and parent manage their homework (HomeWorkManager / ParentHomeWorkManager) and mark the answers. */
@RunWith(RobolectricTestRunner.class)
public class MarkingTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The manager screen of the account ("me" tab, 我的作业) on 初中数学, on the published tab when asked. */
    static <T extends android.app.Activity> T manager(String[] account, Class<T> screen, boolean published) {
        // Logs in again on every call, so later calls see server changes made in between.
        MainActivity main = Hw.main(account);
        Hw.press(main, FragmentMy.class, R.id.btn_homework);
        T m = follow(main, screen);
        click(m.findViewById(R.id.class_select_hw_manager));
        Hw.pickSubject(2, 2);
        // Lets the replies to the subject change arrive before the tab is switched or rows are
        // awaited.
        AppDriver.settle();
        if (published) click(m.findViewById(R.id.btn_published));
        GridView rows = m.findViewById(R.id.grid_view_HW_manager);
        // Rows are awaited on either tab, so an account with nothing listed never returns from
        // here.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return m;
    }

    static View row(android.app.Activity m, int i) {
        GridView rows = m.findViewById(R.id.grid_view_HW_manager);
        // Builds a new, unattached row view on each call, with no view to reuse, instead of taking
        // one from the grid, which is never laid out here. Clicks on it reach the app only through
        // listeners the adapter set on that view.
        return rows.getAdapter().getView(i, null, rows);
    }

    /** Picks a date and time in the picker dialogs the button opens. */
    static void pickTime(android.app.Activity a, int buttonId, int year) {
        // Every call uses month 0, day 5 at 9:30; only the year changes, which is all the
        // start-versus-end tests need.
        Hw.pickTime(a, buttonId, year, 0, 5, 9, 30);
    }

    @Test
    public void teacherListsPublishedHomeworkOfTheSubject() {
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        View row = row(m, 0);
        assertEquals("有理数练习", Hw.text(row, R.id.textView_hwm_name));
        // The published row shows the question count 4 and a right button offering re-issue.
        assertEquals("4", Hw.text(row, R.id.textView_hwm_count));
        assertEquals("重新下发", Hw.text(row, R.id.button_hw_right_manager));
    }

    @Test
    public void teacherViewsTheQuestionsOfAHomework() {
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        click(row(m, 0));
        homeworkViewerActivity v = follow(m, homeworkViewerActivity.class);
        BridgeWebView web = v.findViewById(R.id.webView_homework_viewer);
        // The viewer may load its page after it starts, so the URL is awaited.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("homework/homework-viewer.html"));
    }

    @Test
    public void teacherReissuesAHomeworkForLaterAndPublishesItNow() {
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        click(row(m, 0).findViewById(R.id.button_hw_right_manager));
        HomeworkPublishActivity p = follow(m, HomeworkPublishActivity.class);
        GridView students = p.findViewById(R.id.grid_view);
        // The server data gives the class a single student; clicking that student's name chooses
        // who gets the re-issue.
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() == 1);
        click(students.getAdapter().getView(0, null, students).findViewById(R.id.student_name));
        // A start far in the future keeps the re-issue from being given out at once. The field
        // text shows month 0 written as 1, with no zero padding for the hour or minute.
        Hw.pickTime(p, R.id.editText_HP_startTime, 2099, 0, 5, 8, 0);
        assertEquals("2099-1-5 8:0", Hw.text(p, R.id.editText_HP_startTime));
        click(p.findViewById(R.id.button_homework_publish));
        Hw.confirm();
        waitFor(() -> "练习已成功下发.".equals(Hw.tip()));

        // The homework that has not yet been given out now sits on the unpublished tab, where the
        // right button publishes it at once after a confirm.
        HomeWorkManagerActivity again = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, false);
        View row = row(again, 0);
        assertEquals("发布练习", Hw.text(row, R.id.button_hw_right_manager));
        click(row.findViewById(R.id.button_hw_right_manager));
        Hw.confirm();
        waitFor(() -> "练习已发下.".equals(Hw.tip()));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        click(row(m, 0).findViewById(R.id.button_hw_right_manager));
        HomeworkPublishActivity p = follow(m, HomeworkPublishActivity.class);
        GridView students = p.findViewById(R.id.grid_view);
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() == 1);
        // Selects the whole class, so only the times stand in the way of publishing.
        click(p.findViewById(R.id.button_HoPu_classAll));
        pickTime(p, R.id.editText_HP_endTime, 2001);
        click(p.findViewById(R.id.button_homework_publish));
        // The start is not picked here, and the refusal is checked only after publish and confirm.
        Hw.confirm();
        assertEquals("截止时间需在开始时间之后.", Hw.tip());
    }

    @Test
    public void anEndBeforeTheStartIsWarnedWhenPicked() {
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        click(row(m, 0).findViewById(R.id.button_hw_right_manager));
        HomeworkPublishActivity p = follow(m, HomeworkPublishActivity.class);
        pickTime(p, R.id.editText_HP_startTime, 2099);
        // Once a start is picked, an earlier end is met with the tip right away, without pressing
        // publish.
        pickTime(p, R.id.editText_HP_endTime, 2098);
        assertEquals("截止时间需在开始时间之后.", Hw.tip());
    }

    @Test
    public void teacherMarksASubmittedHomeworkAndTheStudentSeesItMarked() {
        // A student submits first, so the marking screen lists exactly one unmarked student.
        StudentHomeworkTest.answerAndSubmit(StudentHomeworkTest.doHomework("数学"));
        HomeWorkManagerActivity m = manager(AppDriver.TEACHER, HomeWorkManagerActivity.class, true);
        // The left button of a published row opens marking.
        click(row(m, 0).findViewById(R.id.button_hw_left_manager));
        HomeworkMarkingActivity k = follow(m, HomeworkMarkingActivity.class);
        GridView unmarked = k.findViewById(R.id.homework_marking_un_marking);
        waitFor(() -> unmarked.getAdapter() != null && unmarked.getAdapter().getCount() == 1);
        View cell = unmarked.getAdapter().getView(0, null, unmarked).findViewById(R.id.student_name);
        assertEquals("张小明", ((android.widget.TextView) cell).getText().toString());
        click(cell);
        MarkingDetailActivity d = follow(k, MarkingDetailActivity.class);
        // Acts as the marking page saving its review, with question 4 marked right. The detail
        // screen finishes after the tip, and the student's marked tab then lists the homework.
        Hw.page(d.findViewById(R.id.webView_marking_detail), "saveReviewi", "[{\"questionId\":\"4\",\"isRight\":\"1\"}]");
        waitFor(() -> "保存成功".equals(Hw.tip()));
        assertTrue(d.isFinishing());

        HomeworkListActivity list = StudentHomeworkTest.homeworkOf("数学");
        HomeWorkListAdapter marked = Hw.field(StudentHomeworkTest.tab(list, 2), "mHomeWorkListAdapter");
        assertEquals("有理数练习", marked.getData().get(0).getHomeworkName());
    }

    @Test
    public void parentReissuesHisHomeworkAndChecksTheChildsAnswers() {
        // Gives the parent account a homework of its own to manage.
        AssemblyTest.parentPublishes("周末练习");
        ParentHomeWorkManagerActivity m = manager(AppDriver.PARENT, ParentHomeWorkManagerActivity.class, true);
        assertEquals("周末练习", Hw.text(row(m, 0), R.id.textView_hwm_name));
        click(row(m, 0).findViewById(R.id.button_hw_right_manager));
        ParentPublishActivity p = follow(m, ParentPublishActivity.class);
        // a start already past, as the picker writes it (no zero padding): the re-issue is given out at once
        Hw.pickTime(p, R.id.editText_HP_startTime, 2026, 0, 5, 8, 0);
        assertEquals("2026-1-5 8:0", Hw.text(p, R.id.editText_HP_startTime));
        click(p.findViewById(R.id.button_homework_publish));
        Hw.confirm();
        waitFor(() -> "练习已成功下发.".equals(Hw.tip()));
        HomeWorkListAdapter todo = Hw.field(StudentHomeworkTest.tab(StudentHomeworkTest.homeworkOf("数学"), 0), "mHomeWorkListAdapter");
        // The re-issue is a second copy: the student's to-do tab lists two rows with this name.
        assertEquals(2, todo.getData().stream().filter(h -> h.getHomeworkName().equals("周末练习")).count());

        // Opens the first to-do row with that name and submits it.
        StudentHomeworkTest.answerAndSubmit(StudentHomeworkTest.doHomework("数学", "周末练习"));
        ParentHomeWorkManagerActivity again = manager(AppDriver.PARENT, ParentHomeWorkManagerActivity.class, true);
        click(row(again, 0).findViewById(R.id.button_hw_left_manager));
        ParentHomeworkMarkingActivity k = follow(again, ParentHomeworkMarkingActivity.class);
        GridView cells = k.findViewById(R.id.homework_marking_un_marking);
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() > 0);
        // This grid is clicked through its item click handling rather than through a cell's own
        // view, unlike the teacher's marking screen.
        shadowOf(cells).performItemClick(0);
        MarkingDetailActivity d = follow(k, MarkingDetailActivity.class);
        Hw.page(d.findViewById(R.id.webView_marking_detail), "saveReviewi", "[{\"questionId\":\"1\",\"isRight\":\"1\"}]");
        waitFor(() -> "保存成功".equals(Hw.tip()));
    }
}
