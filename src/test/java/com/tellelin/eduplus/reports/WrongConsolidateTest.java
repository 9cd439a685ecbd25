/*
 * Opens 错题巩固 from the student's 我的学习 screen with 初中数学 picked, after the shared homework answers,
 * and checks the knowledge-point and question-type filters, one question's page and the mastered
 * action. setUp stores the list screen and its RecyclerView in fields and waits for two wrong
 * questions. pick() drives the filter popups, and count() reads the adapter's data, so every wait
 * is on loaded data rather than on views.
 */
package com.tellelin.eduplus.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.wrongconsoli.WrongconsoliActivity;
import com.tellelin.eduplus.view.wrongconsolidate.WrongConsolidateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.reports.Reports.pickSubject;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "我的学习" → 错题巩固: the wrong questions by knowledge point and type, one question's page, "mastered". */
@RunWith(RobolectricTestRunner.class)
public class WrongConsolidateTest {
    /**
     * Set in setUp and used by count(), pick() and the tests.
     */
    private WrongConsolidateActivity list;
    private RecyclerView items;

    @Before
    public void setUp() {
        TestServer.fresh();
        Reports.studentAnswersHomework(Reports.ANSWERS);
        MainActivity main = Reports.main();
        click(main.findViewById(R.id.btn_study_learn));
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.class_select));
        pickSubject("初中", "数学");
        click(study.findViewById(R.id.btn_wrong_consolidate));
        // Peeked before follow() opens the screen: the picked subject travels as the string extra
        // "22".
        assertEquals("22", shadowOf(study).peekNextStartedActivity().getStringExtra("subject"));
        list = follow(study, WrongConsolidateActivity.class);
        items = list.findViewById(R.id.m_ry_wrong);
        // The shared answers leave two wrong questions, and waiting here means every test starts
        // on a loaded list.
        waitFor(() -> count() == 2);
    }

    private int count() {
        // Counts the adapter's data items rather than laid-out children, so it works before the
        // RecyclerView is measured.
        return ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData().size();
    }

    /** Opens a filter once its options have arrived and picks one. */
    private void pick(int filter, int position) {
        // One-slot array so the lambda can hand the popup's ListView out to the click below.
        ListView[] options = new ListView[1];
        waitFor(() -> {
            click(list.findViewById(filter));
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            options[0] = (ListView) w.getContentView();
            // The options load asynchronously, so each poll reopens the filter, and if the list is
            // still too short for the position it dismisses the popup before the next try.
            if (options[0].getCount() > position) return true;
            w.dismiss();
            return false;
        });
        // The position doubles as the row id, matching what a tap on that row reports.
        options[0].performItemClick(null, position, position);
    }

    @Test
    public void filtersByKnowledgePointAndQuestionType() {
        pick(R.id.m_ll_knowledge, 2); // 全部, 有理数的加法, 合并同类项
        assertEquals("合并同类项", ((TextView) list.findViewById(R.id.m_tv_knowledge)).getText().toString());
        waitFor(() -> count() == 1);
        pick(R.id.m_ll_knowledge, 0);
        waitFor(() -> count() == 2);
        pick(R.id.m_ll_question_type, 1); // 全部, 填空题, 选择题
        assertEquals("填空题", ((TextView) list.findViewById(R.id.m_tv_question_type)).getText().toString());
        waitFor(() -> count() == 1);
        list.onRefresh(); // pull to refresh keeps the filter
        // Waiting for the refresh indicator to stop ensures the count below comes from the
        // refreshed reply.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) list.findViewById(R.id.m_swipeLayout)).isRefreshing());
        assertEquals(1, count());
    }

    @Test
    public void questionPageAndMasteredLeavesTheList() {
        // Measuring and laying out at a fixed 1080×1600 creates the row views that texts() and
        // getChildAt(0) read.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1600);
        assertTrue(texts(items).contains("(-7)+(-2) = ____"));
        click(items.getChildAt(0));
        Intent next = shadowOf(list).peekNextStartedActivity();
        // The first row opens question 2, passing its id as a string extra.
        assertEquals("2", next.getStringExtra("questionId"));
        WrongconsoliActivity one = follow(list, WrongconsoliActivity.class);
        android.webkit.WebView web = one.findViewById(R.id.WebView);
        // The page content is set through loadDataWithBaseURL after the question reply, so its
        // data is read only once that has happened.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("(-7)+(-2) = ____"));
        // The page also shows the student's recorded answer, 9.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("你的答案：9"));
        click(one.findViewById(R.id.m_right_layout));
        // Marking the question as mastered finishes the page once the server answers with 操作成功.
        waitFor(one::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        list.onRefresh(); // back on the list: the mastered question is gone
        waitFor(() -> count() == 1);
    }
}
