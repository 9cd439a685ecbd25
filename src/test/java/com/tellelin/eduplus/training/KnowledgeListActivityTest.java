/*
 * Drives the knowledge-point mastery list through the app's UI against a test server that is reset
 * before each test. open() seeds one saved drill result by calling the server's drill endpoints
 * directly, as the H5 page would. It then goes from home to the study report to the list, and
 * waits for rows. subject() switches the title dropdown to another subject. The tests check the
 * per-point counts and rates, drilling into sub-points with the breadcrumb, and a share flow in
 * which a confirm dialog comes before the share popup.
 */
package com.tellelin.eduplus.training;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.knowledgelist.KnowledgeListActivity;
import com.tellelin.eduplus.view.mystudyreprot.MyStudyReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 错题知识点: mastery per knowledge point, drilling down, switching subject, sharing. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeListActivityTest {
    @Before
    public void setUp() {
        // Each test starts from a fresh server state, so the drill result saved in open() never
        // carries over into another test.
        TestServer.fresh();
    }

    /** A VIP student who answered 有理数的加法 right and 合并同类项 wrong opens the list from 学习报告. */
    static KnowledgeListActivity open() {
        TestServer.setVip("student1", "2");
        MainActivity main = Home.main(AppDriver.STUDENT);
        // Creates a paper for subject 22 over points 4 and 6 and keeps its id, because the result
        // saved next must name this paper.
        String id = Page.server("autogenicDrill/listAutogenicDrillQuestions", "subjectId", "22", "knowledgeIds", "4,6")
                .getJSONObject("data").getString("autogenicDrillPaperId");
        // Answers question 1 with A and question 3 with B. The first test later reads these as the
        // 100.0% and 0.0% rates of the two points.
        Page.server("autogenicDrill/saveStudentResult", "autogenicDrillPaperId", id,
                "answerInfo", "{\"data\":[{\"questionId\":\"1\",\"answer\":\"A\"},{\"questionId\":\"3\",\"answer\":\"B\"}]}");
        Home.click(main, R.id.btn_study_reportt);
        MyStudyReportActivity report = Home.next(main, MyStudyReportActivity.class);
        click(report.findViewById(R.id.knowledge_list));
        KnowledgeListActivity k = Home.next(report, KnowledgeListActivity.class);
        RecyclerView list = k.findViewById(R.id.recyclerView);
        // The adapter is attached asynchronously, so the wait needs both a non-null adapter and at
        // least one row before the activity is returned.
        waitFor(() -> list.getAdapter() != null && com.tellelin.eduplus.support.AppDriver.rows(list) > 0);
        return k;
    }

    /** Picks the subject in the title's dropdown. */
    static void subject(KnowledgeListActivity k, long id) {
        click(k.findViewById(R.id.m_simple_ToolBar).findViewById(R.id.m_Middle_title));
        PopupWindow pop = shadowOf(k.getApplication()).getLatestPopupWindow();
        RecyclerView subjects = (RecyclerView) pop.getContentView();
        java.util.List<com.tellelin.eduplus.beans.BaseDataBean.SubjectListBean> all = com.tellelin.eduplus.utils.SP4Obj.getSubjectList();
        // Rows in the popup are matched by position in the saved subject list, so the index of the
        // matching id picks the row to click. An id that is not in the list clicks nothing.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getSubjectId() == id) click(Tree.rows(subjects).get(i));
    }

    @Test
    public void masteryOfEachPointOpensItsSubPointsWithABreadcrumb() {
        KnowledgeListActivity k = open();
        RecyclerView list = k.findViewById(R.id.recyclerView);
        // Before any switch, the list shows the default subject, whose top point reads 未练习.
        assertTrue(Tree.texts(list).containsAll(Arrays.asList("阅读理解", "未练习")));
        subject(k, 22);
        waitFor(() -> Tree.texts(list).contains("有理数"));
        assertTrue(Tree.texts(list).toString(), Tree.texts(list).containsAll(Arrays.asList("有理数", "1.0次", "100.0%", "合并同类项", "0.0%")));
        // Tapping a parent point replaces the list with its children and adds a crumb, which gives
        // the two crumbs checked below.
        click(Tree.row(list, "有理数"));
        assertEquals("有理数的加法", Tree.texts(list).get(0));
        RecyclerView crumbs = k.findViewById(R.id.addressView);
        assertEquals(2, crumbs.getAdapter().getItemCount());
        assertEquals("知识点", Tree.texts(crumbs).get(0));
        // Tapping the first crumb, 知识点, returns to the top level and drops the child crumb,
        // leaving one.
        click(Tree.rows(crumbs).get(0));
        assertTrue(Tree.texts(list).contains("合并同类项"));
        assertEquals(1, crumbs.getAdapter().getItemCount());
    }

    @Test
    public void theMasteryListIsSharedAfterConfirming() {
        KnowledgeListActivity k = open();
        click(k.findViewById(R.id.m_simple_ToolBar).findViewById(R.id.m_right_layout));
        // The share popup only appears after the confirm dialog's positive button is pressed.
        // advance(0) then runs the queued work so that the popup exists.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.advance(0);
        click(shadowOf(k.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pyq));
        assertEquals("正在分享...", ShadowToast.getTextOfLatestToast());
        // Choosing the moments button stores share type "1" in shared preferences.
        assertEquals("1", SPUtils.getInstance().getString("wechat_share_type"));
    }
}
