/*
 * Covers the student's homework flow against a server that is reset before each test. subjects()
 * logs in and opens the subject list, and homeworkOf() clicks a subject by name. tab() picks one
 * of the three list pages and waits for its rows, and open() and doHomework() follow a row to a
 * screen. answerAndSubmit() answers by pen and submits. MarkingTest also uses these helpers and
 * relies on answerAndSubmit leaving a submitted homework on the server; homeworkOf always logs in
 * afresh, so lists read after a submission show the server's new state.
 */
package com.tellelin.eduplus.homework;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.HomeWorkListAdapter;
import com.tellelin.eduplus.adapter.HomeWorkSubjectAdapter;
import com.tellelin.eduplus.beans.HomeWork4subject;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.dohomework.DoHomeworkActivity;
import com.tellelin.eduplus.view.fragmenthomework.HomeworkListFragment;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity3;
import com.tellelin.eduplus.view.homeworkresult.HomeworkResultActivity;
import com.tellelin.eduplus.view.homeworksubject.HomeWorkSubjectActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's homework: subjects, the three-tab list, answering and submitting, the result. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeworkTest {
    /**
     * The objective answers the page hands to doSubmit, as a bare array of question id and answer
     * pairs.
     */
    static final String ANSWERS = "[{\"questionId\":\"1\",\"answer\":\"A\"},{\"questionId\":\"2\",\"answer\":\"B\"}]";

    @Before
    public void setUp() {
        TestServer.fresh();
        // Granted before any screen opens, so screens that check audio or storage permission find
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static HomeWorkSubjectActivity subjects() {
        MainActivity main = Hw.main(AppDriver.STUDENT);
        Hw.press(main, FragmentMain.class, R.id.btn_homework);
        HomeWorkSubjectActivity a = follow(main, HomeWorkSubjectActivity.class);
        HomeWorkSubjectAdapter adapter = Hw.field(a, "mAdapter");
        // The subject rows come from the server, so they are awaited.
        waitFor(() -> adapter.getData().size() > 0);
        return a;
    }

    /** The list fragment of the tab (0 to do, 1 done, 2 marked), once its rows have come. */
    static HomeworkListFragment tab(HomeworkListActivity a, int type) {
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.m_view_page)).setCurrentItem(type);
        AppDriver.advance(100);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Matched by the fragment's private type field, since the pager can keep fragments for
            // several pages attached at once.
            if (f instanceof HomeworkListFragment && (int) Hw.field(f, "type") == type) {
                HomeWorkListAdapter adapter = Hw.field(f, "mHomeWorkListAdapter");
                // Returns only once the tab has rows; an empty tab never returns from here.
                waitFor(() -> !adapter.getData().isEmpty());
                return (HomeworkListFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static HomeworkListActivity homeworkOf(String subjectName) {
        HomeWorkSubjectActivity s = subjects();
        HomeWorkSubjectAdapter adapter = Hw.field(s, "mAdapter");
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // The row to click is found by name in the adapter's data, and its index doubles as the
        // adapter position of the view holder.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getSubjectName().equals(subjectName)) {
                // Laying the list out in a 1000 by 1000 box creates the view holders; Robolectric
                // never does this by itself, and without it the lookup would return null.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 1000);
                click(list.findViewHolderForAdapterPosition(i).itemView);
                return follow(s, HomeworkListActivity.class);
            }
        }
        throw new AssertionError("no subject " + subjectName);
    }

    /**
     * row is an adapter position; callers find it in the adapter's data.
     */
    static <T extends android.app.Activity> T open(HomeworkListFragment f, int row, Class<T> screen) {
        RecyclerView list = Hw.field(f, "mContentRecyclerView");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.findViewHolderForAdapterPosition(row).itemView);
        return follow(f.getActivity(), screen);
    }

    /** Opens the first to-do homework of the subject. */
    static DoHomeworkActivity doHomework(String subjectName) {
        return open(tab(homeworkOf(subjectName), 0), 0, DoHomeworkActivity.class);
    }

    /** Opens the to-do homework of that name. */
    static DoHomeworkActivity doHomework(String subjectName, String name) {
        HomeworkListFragment todo = tab(homeworkOf(subjectName), 0);
        List<com.tellelin.eduplus.beans.HomeWork4List> rows = ((HomeWorkListAdapter) Hw.field(todo, "mHomeWorkListAdapter")).getData();
        // When several rows share the name, the first one is opened.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getHomeworkName().equals(name)) return open(todo, i, DoHomeworkActivity.class);
        throw new AssertionError("no homework " + name);
    }

    /** Answers the question by typing on the pen panel, then submits the page's answers. */
    static void answerAndSubmit(DoHomeworkActivity d) {
        BridgeWebView web = d.findViewById(R.id.WebView);
        // Acts as the page starting question 3, which shows the pen panel; the typed text is
        // saved, then committed on the panel before the page submits.
        Hw.page(web, "androidStartAnswer", "3");
        click(d.findViewById(R.id.m_btn_input));
        ((EditText) d.findViewById(R.id.btn_do_input)).setText("x=2");
        click(d.findViewById(R.id.m_btn_save));
        click(d.findViewById(R.id.m_tv_pen_commit));
        // Acts as the page submitting its objective answers through the doSubmit handler.
        Hw.page(web, "doSubmit", ANSWERS);
        // Waits for the MaterialDialog that reports the saved result. After its positive button is
        // pressed the screen is finishing, as studentAnswersByPenAndSubmits checks.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("保存练习结果成功"));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void studentSeesHomeworkCountPerSubject() {
        HomeWorkSubjectActivity a = subjects();
        List<HomeWork4subject> data = ((HomeWorkSubjectAdapter) Hw.field(a, "mAdapter")).getData();
        // The reset server data holds one subject with one homework.
        assertEquals(1, data.size());
        assertEquals("数学", data.get(0).getSubjectName());
        assertEquals("1", String.valueOf(data.get(0).getHomeworkCount()));
    }

    @Test
    public void aSubjectOpensItsHomeworkInThreeTabs() {
        HomeworkListActivity a = homeworkOf("数学");
        HomeWorkListAdapter todo = Hw.field(tab(a, 0), "mHomeWorkListAdapter");
        assertEquals("有理数练习", todo.getData().get(0).getHomeworkName());
        assertEquals(4, todo.getData().get(0).getQuestionCount());
        // The list screen has three pages: to do, done and marked.
        assertEquals(3, ((android.support.v4.view.ViewPager) a.findViewById(R.id.m_view_page)).getAdapter().getCount());
    }

    @Test
    public void myTabOpensTheListForTheSubjectPicked() {
        MainActivity main = Hw.main(AppDriver.STUDENT);
        Hw.press(main, FragmentMy.class, R.id.btn_homework);
        // The me tab opens HomeworkListActivity3, a subclass of HomeworkListActivity, so tab()
        // works on it once a subject is picked.
        HomeworkListActivity3 a = follow(main, HomeworkListActivity3.class);
        click(a.findViewById(R.id.class_select));
        Hw.pickSubject(2, 2);
        assertEquals("初中数学", Hw.text(a, R.id.class_select));
        HomeWorkListAdapter todo = Hw.field(tab(a, 0), "mHomeWorkListAdapter");
        assertEquals("有理数练习", todo.getData().get(0).getHomeworkName());
    }

    @Test
    public void studentAnswersByPenAndSubmits() {
        DoHomeworkActivity d = doHomework("数学");
        BridgeWebView web = d.findViewById(R.id.WebView);
        // Starting question 3 alone shows the pen panel; answerAndSubmit starts it again.
        Hw.page(web, "androidStartAnswer", "3");
        assertTrue(Hw.shown(d.findViewById(R.id.pen_answer_view)));
        answerAndSubmit(d);
        assertTrue(d.isFinishing());

        HomeWorkListAdapter done = Hw.field(tab(homeworkOf("数学"), 1), "mHomeWorkListAdapter");
        // The done tab, read after a fresh login, shows the accuracy the server gave as 50.
        assertEquals("50", done.getData().get(0).getAccuracy());
    }

    @Test
    public void submittingTwiceIsRefused() {
        HomeworkListFragment todo = tab(homeworkOf("数学"), 0);
        // Two answer screens are opened on the same to-do row before either submits. After the
        // first submits, the second's submission is refused with a toast.
        DoHomeworkActivity first = open(todo, 0, DoHomeworkActivity.class);
        DoHomeworkActivity again = open(todo, 0, DoHomeworkActivity.class);
        answerAndSubmit(first);
        Hw.page(again.findViewById(R.id.WebView), "doSubmit", ANSWERS);
        waitFor(() -> "练习已提交过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentReportsAnErrorInAQuestion() {
        DoHomeworkActivity d = doHomework("数学");
        // The page first tells the app which question is meant, here 2, and then the menu opens
        // the input dialog for the report.
        Hw.page(d.findViewById(R.id.WebView), "setActionQuestionId", "2");
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_new_add);
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("答案有误");
        click(input.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentZoomsTheTextOpensTheScratchBoardAndPenSettings() {
        DoHomeworkActivity d = doHomework("数学");
        BridgeWebView web = d.findViewById(R.id.WebView);
        // Each press of enlarge adds 20 to the web view's text zoom, for example from 100 to 120.
        int zoom = web.getSettings().getTextZoom();
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_enlarge);
        assertEquals(zoom + 20, web.getSettings().getTextZoom());
        // The scratch board is shown by its menu item and set to gone by its close button.
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_new_write);
        assertTrue(Hw.shown(d.findViewById(R.id.m_free_drawrel)));
        click(d.findViewById(R.id.m_free_draw_close));
        assertEquals(View.GONE, d.findViewById(R.id.m_free_drawrel).getVisibility());
        // The pen panel is opened first, since its settings button is what leads to the writing
        // pad screen.
        Hw.page(web, "androidStartAnswer", "3");
        click(d.findViewById(R.id.m_btn_setting));
        follow(d, WritingPadActivity.class);
    }

    @Test
    public void studentSharesThePageAsAnImage() {
        DoHomeworkActivity d = doHomework("数学");
        // The save menu asks the page for an image. The reply string given here is stored as is
        // under getImgCode, and the share screen is started next.
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_save);
        Hw.answer(d.findViewById(R.id.WebView), "iVBORw0KGgo=");
        assertEquals("iVBORw0KGgo=", com.blankj.utilcode.util.SPUtils.getInstance().getString("getImgCode"));
        assertEquals(com.tellelin.eduplus.view.testingdo.SharePicActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDoneHomeworkOpensItsResultPage() {
        answerAndSubmit(doHomework("数学"));
        // After submitting, the done tab's first row opens the result screen, and the page's
        // pageOk call closes it.
        HomeworkResultActivity r = open(tab(homeworkOf("数学"), 1), 0, HomeworkResultActivity.class);
        BridgeWebView web = r.findViewById(R.id.WebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("task/mistake_question.html"));
        Hw.page(web, "pageOk", "");
        assertTrue(r.isFinishing());
    }
}
