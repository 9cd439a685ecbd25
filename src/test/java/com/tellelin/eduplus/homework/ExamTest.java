/*
 * Runs the student's exam flow in Robolectric against a test server that is reset before each
 * test. exams() logs in and walks from the home tab through the study screen to the exam list.
 * tab() switches the list's pager and waits for that tab's rows, open() follows the first row, and
 * takeExam() answers and submits. exams() always logs in afresh, so a test can reopen the lists
 * after submitting and see the server's new state.
 */
package com.tellelin.eduplus.homework;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TestEvaluationAdapter;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.doexamination.DoExaminationActivity;
import com.tellelin.eduplus.view.doexaminationresults.DoExaminationResultsActivity;
import com.tellelin.eduplus.view.examination.ExaminationListActivity;
import com.tellelin.eduplus.view.fragmentevaluationlist.EvaluationListFragment;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;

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

/** Exams (考试测评 in 我的学习 on the home tab): the three lists, taking an exam, the submitted exam. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * The second reply of a submission: the objective answers, wrapped in a data array, unlike the
     * bare array the homework tests send.
     */
    static final String ANSWERS = "{\"data\":[{\"questionId\":\"1\",\"answer\":\"A\"},{\"questionId\":\"2\",\"answer\":\"-9\"}]}";

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    static ExaminationListActivity exams() {
        MainActivity main = Hw.main(AppDriver.STUDENT);
        Hw.press(main, FragmentMain.class, R.id.btn_study_learn);
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.btn_exam_list));
        return follow(study, ExaminationListActivity.class);
    }

    /** The list of the tab (0 未提交, 1 已提交, 2 已批改) once its rows have come. */
    static EvaluationListFragment tab(ExaminationListActivity a, int type) {
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.m_view_page)).setCurrentItem(type);
        // Lets the pager create and attach the chosen page's fragment before the search.
        AppDriver.advance(100);
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments for several pages can be attached at once, so the wanted one is matched by
            // its private type field, not by its position.
            if (f instanceof EvaluationListFragment && (int) Hw.field(f, "type") == type) {
                TestEvaluationAdapter adapter = Hw.field(f, "mTestEvaluationAdapter");
                // Returns only once rows have come, which the callers' reads of row 0 rely on.
                waitFor(() -> !adapter.getData().isEmpty());
                return (EvaluationListFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static <T extends android.app.Activity> T open(EvaluationListFragment f, Class<T> screen) {
        RecyclerView list = Hw.field(f, "mContentRecyclerView");
        // Robolectric never lays the list out by itself. Measuring it and laying it out in a 1000
        // by 1000 box creates the view holders; without them the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return follow(f.getActivity(), screen);
    }

    /** Answers subjective question 4 on the pen panel and submits the page's objective answers. */
    static void takeExam(DoExaminationActivity d) {
        BridgeWebView web = d.findViewById(R.id.WebView);
        Hw.page(web, "androidStartAnswer", "4");
        click(d.findViewById(R.id.m_btn_input));
        ((EditText) d.findViewById(R.id.btn_do_input)).setText("a+3b");
        click(d.findViewById(R.id.m_btn_save));
        // Commit makes the app call the page. Hw.answer replies to the newest pending call, so
        // this reply, which names question 4 as the subjective one, must come before the answers
        // reply that follows.
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_commit);
        Hw.answer(web, "{\"objectiveChecked\":true,\"subjectiveIdArray\":[\"4\"]}");
        Hw.answer(web, ANSWERS);
        // The submission ends with this tip.
        waitFor(() -> "保存成功".equals(Hw.tip()));
    }

    @Test
    public void studentListsHisExamsToDo() {
        TestEvaluationAdapter todo = Hw.field(tab(exams(), 0), "mTestEvaluationAdapter");
        assertEquals("七年级数学单元测试", todo.getData().get(0).getPeName());
    }

    @Test
    public void studentTakesAnExamAndSubmitsIt() {
        DoExaminationActivity d = open(tab(exams(), 0), DoExaminationActivity.class);
        takeExam(d);
        // Two seconds of clock let the screen close after the tip.
        AppDriver.advance(2000);
        assertTrue(d.isFinishing());
        TestEvaluationAdapter submitted = Hw.field(tab(exams(), 1), "mTestEvaluationAdapter");
        assertEquals("七年级数学单元测试", submitted.getData().get(0).getPeName());
    }

    @Test
    public void anUnansweredSubjectiveQuestionIsPointedOut() {
        DoExaminationActivity d = open(tab(exams(), 0), DoExaminationActivity.class);
        BridgeWebView web = d.findViewById(R.id.WebView);
        // This is the same commit and reply as in takeExam, but no pen answer is saved for
        // question 4, so a dialog about unanswered questions appears instead of a submission.
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_commit);
        Hw.answer(web, "{\"objectiveChecked\":true,\"subjectiveIdArray\":[\"4\"]}");
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("请检查试卷，有未作答试题", dialog.getContentView().getText().toString());
    }

    @Test
    public void studentViewsHisSubmittedExam() {
        // Submitting first gives the submitted tab a row, and that row opens the results screen.
        takeExam(open(tab(exams(), 0), DoExaminationActivity.class));
        DoExaminationResultsActivity r = open(tab(exams(), 1), DoExaminationResultsActivity.class);
        BridgeWebView web = r.findViewById(R.id.WebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("paper/paper-result.html"));
    }
}
