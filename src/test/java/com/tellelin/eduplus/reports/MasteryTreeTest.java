/*
 * Drives the teacher's knowledge-point mastery tree for one student under Robolectric, against a
 * test server that is reset before each test. setUp seeds the student's homework answers and
 * grants the teacher VIP. It then walks from the main screen through the study-report hub into the
 * tree and switches the subject so that the answered points show. Each test reads rows through
 * row(), which measures and lays out the list and the breadcrumb bar first, so views reflect the
 * latest adapter state. One test checks mastery texts and drilling down and back; the other checks
 * that ticks survive level changes and reach the question viewer, whose save leads on to
 * publishing.
 */
package com.tellelin.eduplus.reports;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.teacherstudyreport.TeacherStudyReportActivity;
import com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew.MistakeDetail;
import com.tellelin.eduplus.view.teacherstudyreport.showquestion.TeacherQuestionSeeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tellelin.eduplus.reports.Reports.pickSubject;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student knowledge tree (hub detail, student scope): mastery per point, pick points, questions saved as a paper. */
@RunWith(RobolectricTestRunner.class)
public class MasteryTreeTest {
    /**
     * Set anew by setUp before every test; list and crumbs are this screen's point list and
     * breadcrumb bar.
     */
    private MistakeDetail tree;
    private RecyclerView list, crumbs;

    @Before
    public void setUp() {
        // Resetting first means the only answers the tree can count are the ones submitted on the
        // next line.
        TestServer.fresh();
        Reports.studentAnswersHomework(Reports.ANSWERS);
        // Without VIP the hub does not open (see TeacherReportTest.hubIsRefusedWithoutVip), so
        // this must precede the study-report click.
        TestServer.setVip("teacher1", "2");
        MainActivity main = Reports.main(AppDriver.TEACHER);
        click(main.findViewById(R.id.btn_study_reportt));
        TeacherStudyReportActivity hub = follow(main, TeacherStudyReportActivity.class);
        click(hub.findViewById(R.id.text_view_detail_chart));
        tree = follow(hub, MistakeDetail.class);
        list = tree.findViewById(R.id.recyclerView);
        crumbs = tree.findViewById(R.id.addressView);
        // row(0) stays null until the adapter has bound a row, and row() forces that by laying the
        // list out on each poll.
        waitFor(() -> row(0) != null); // the first load: 初中语文's points
        click(tree.findViewById(R.id.class_select_mistake_detail));
        pickSubject("初中", "数学");
        // Checking row 0's texts, not just that a row exists, tells the new subject's rows apart
        // from the first load's.
        waitFor(() -> texts(row(0)).contains("有理数"));
    }

    /**
     * Lays out the list at 1080×1600 and the crumbs at 1080×100 before returning the list's child
     * i, which is null when fewer than i+1 rows exist; the crumbs are laid out too so their
     * children can be read and clicked.
     */
    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        crumbs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        crumbs.layout(0, 0, 1080, 100);
        return list.getChildAt(i);
    }

    @Test
    public void treeShowsMasteryAndDrillsDownAndBackByTheBreadcrumb() {
        // 有理数: 1 of 2 right, 1 wrong; 合并同类项: 0 of 1 right
        assertEquals("[4, 选择, 有理数, 1, 50.0%]", texts(row(0)).toString());
        // Zero right of one answered gives 0.0%, against 1 of 2 giving 50.0% on the row above.
        assertEquals("[6, 选择, 合并同类项, 1, 0.0%]", texts(row(1)).toString());
        assertEquals(row(0).findViewById(R.id.id_num), row(0).findViewById(R.id.id_num1).getParent()); // the white texts stand on id_num's green
        // Clicking a row, not its badge, enters that point's children.
        click(row(0));
        // Called only for its layout, so the list's children are the child level before they are
        // counted.
        row(0);
        assertEquals(1, list.getChildCount());
        assertEquals("[5, 选择, 有理数的加法, 1, 50.0%]", texts(row(0)).toString());
        // One crumb for the root plus one for the entered point.
        assertEquals(2, crumbs.getAdapter().getItemCount());
        assertEquals("[知识点, 有理数]", texts(crumbs).toString()); // both crumbs fit on the bar
        // The first crumb is the root; clicking it restores the two top-level rows and drops the
        // second crumb.
        click(crumbs.getChildAt(0));
        row(0);
        assertEquals(2, list.getChildCount());
        assertEquals(1, crumbs.getAdapter().getItemCount());
    }

    @Test
    public void tickedPointsAcrossLevelsGoToTheQuestionsWhichAreSavedAsAPaper() {
        click(tree.findViewById(R.id.btn_start)); // nothing ticked yet
        // Null means no screen was started, since nothing is ticked.
        assertEquals(null, shadowOf(tree).getNextStartedActivity());
        click(row(1).findViewById(R.id.id_num1)); // tick 合并同类项
        click(row(0));                            // into 有理数
        // Here the tick goes through the row's checkbox, while the top-level ticks go through the
        // id_num1 badge.
        row(0).findViewById(R.id.checkbox).performClick(); // tick 有理数的加法
        click(crumbs.getChildAt(0));              // back up to the top
        assertTrue(((CheckBox) row(1).findViewById(R.id.checkbox)).isChecked()); // 合并同类项 shows its tick again
        click(row(0).findViewById(R.id.id_num1)); // tick 有理数: the earlier ticks stay
        click(tree.findViewById(R.id.btn_start));
        // Peeking leaves the intent queued, so follow() below can still open the viewer from it.
        Intent next = shadowOf(tree).peekNextStartedActivity();
        JSONObject picked = JSONObject.parseObject(next.getStringExtra("pointMapJson"));
        // Three entries, one per ticked point across both levels, keyed by point id with its
        // mastery percentage: 4→50, 6→0, 5→50, matching the row texts.
        assertEquals(3, picked.size());
        assertEquals(50.0, picked.getDoubleValue("4"), 0.01);
        assertEquals(0.0, picked.getDoubleValue("6"), 0.01);
        assertEquals(50.0, picked.getDoubleValue("5"), 0.01);
        assertEquals("1", next.getStringExtra("studentId"));

        TeacherQuestionSeeActivity see = follow(tree, TeacherQuestionSeeActivity.class);
        BridgeWebView web = see.findViewById(R.id.WebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/paper/paper-mastery.html"));
        // The enlarge action adds 20 to the text zoom, e.g. 100 becomes 120.
        int zoom = web.getSettings().getTextZoom();
        ((Toolbar) see.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_enlarge, 0);
        assertEquals(zoom + 20, web.getSettings().getTextZoom());
        // a save the server refuses (no questions) closes the wait and says so
        web.callHandlerFromPage("saveQuestion", "", null);
        // Captured at once, because the refusal's alert would otherwise become the latest dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("试卷未能保存"));
        // the page hands back the questions it generated for the ticked points
        web.callHandlerFromPage("saveQuestion", "2,3", null);
        // The save is asynchronous, so the publish screen is started only after the server
        // replies.
        waitFor(() -> shadowOf(see).peekNextStartedActivity() != null);
        Intent publish = shadowOf(see).getNextStartedActivity();
        assertEquals(HomeworkPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("张小明巩固练习", publish.getStringExtra("paperName"));
        // 22 is the 初中数学 subject picked in setUp.
        assertEquals(22L, publish.getLongExtra("subjectId", 0));
        // A positive id shows the server stored the paper.
        assertTrue(publish.getLongExtra("paperId", 0) > 0);
    }
}
