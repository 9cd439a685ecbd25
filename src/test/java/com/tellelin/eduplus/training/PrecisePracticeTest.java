/*
 * Covers the wrong-question point training reached from 我的学习. points() seeds one wrong answer for
 * 合并同类项 by calling the server as the H5 page would. It then switches the study screen to the
 * second subject in its popup grid and opens the point list. The first test practises that point
 * with a pen page, submits through the reply to the page's submit handler, and checks the saved
 * accuracy and the rendered result page. The second test checks that a student with no saved
 * drills gets an empty list once refreshing stops.
 */
package com.tellelin.eduplus.training;

import android.support.v7.widget.RecyclerView;
import android.widget.GridLayout;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.dotrain.DoTrainActivity;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;
import com.tellelin.eduplus.view.trainknowledge.TrainKnowledgeActivity;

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

/** 我的学习 → 错题知识点训练: the points with wrong questions, precision-push practice, its result. */
@RunWith(RobolectricTestRunner.class)
public class PrecisePracticeTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The wrong-question points of 初中数学 of a student who got 合并同类项 wrong. */
    static TrainKnowledgeActivity points() {
        MainActivity main = Home.main(AppDriver.STUDENT);
        // Creates a paper for subject 22 over point 6 only. The saved answer B to question 3 is
        // the wrong answer the point list depends on.
        String id = Page.server("autogenicDrill/listAutogenicDrillQuestions", "subjectId", "22", "knowledgeIds", "6")
                .getJSONObject("data").getString("autogenicDrillPaperId");
        Page.server("autogenicDrill/saveStudentResult", "autogenicDrillPaperId", id,
                "answerInfo", "{\"data\":[{\"questionId\":\"3\",\"answer\":\"B\"}]}");
        Home.click(main, R.id.btn_study_learn);
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.class_select));
        PopupWindow pop = shadowOf(study.getApplication()).getLatestPopupWindow();
        // Picks the second cell of the popup grid, the same choice that switches to subject 22 in
        // TestingActivityTest's pickingAnotherSubjectReloadsTheTree.
        click(Tree.find(pop.getContentView(), GridLayout.class).getChildAt(1));
        click(study.findViewById(R.id.btn_train_knowledge));
        TrainKnowledgeActivity k = follow(study, TrainKnowledgeActivity.class);
        RecyclerView list = k.findViewById(R.id.m_ry_accura);
        waitFor(() -> Tree.texts(list).contains("合并同类项"));
        return k;
    }

    @Test
    public void aWrongPointIsPractisedAndSubmittedToItsResult() {
        TrainKnowledgeActivity k = points();
        click(Tree.row(k.findViewById(R.id.m_ry_accura), "合并同类项"));
        DoTrainActivity d = follow(k, DoTrainActivity.class);
        // The practice screen opens for point 6, the id used for 合并同类项 when the paper was created.
        assertEquals("6", d.getIntent().getStringExtra("kpId"));
        // The paper must finish loading before the page starts answering question 3.
        waitFor(() -> "加载成功".equals(Dialogs.alert()));
        Page.call(Flow.web(d), "androidStartAnswer", "3");
        click(d.findViewById(R.id.m_btn_add));
        click(d.findViewById(R.id.m_btn_save));
        RecyclerView pages = d.findViewById(R.id.m_recycler_pen_img);
        assertTrue(Tree.rows(pages).get(0).getWidth() < pages.getWidth());
        click(d.findViewById(R.id.m_tv_pen_commit));
        // The toolbar's right button asks the page for its answers, and the reply below answers A.
        click(d.findViewById(R.id.m_simple_ToolBar).findViewById(R.id.m_right_layout));
        Page.reply(Flow.web(d), "submit", "{\"data\":[{\"questionId\":\"3\",\"answer\":\"A\"}]}");
        waitFor(() -> "试题提交成功".equals(Dialogs.content()));
        // The negative button of the success dialog leads on to the result screen.
        Dialogs.press(DialogAction.NEGATIVE);
        JSONObject saved = Held.last("accuradrills");
        // Answering A this time makes the only question right, so the stored accuracy is 100.
        assertEquals("100", saved.getString("accuracy"));
        QuestionResultActivity result = follow(d, QuestionResultActivity.class);
        assertEquals("3", result.getIntent().getStringExtra("qlist"));
        BridgeWebView web = result.findViewById(R.id.WebView);
        // The result is loaded into the WebView as data, so the test waits for non-empty HTML
        // before checking that the question is rendered with a tick.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && !shadowOf(web).getLastLoadDataWithBaseURL().data.isEmpty());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("3x+2x 合并后是 A.5x B.6x C.5x² D.x ✓"));
    }

    @Test
    public void aStudentWithoutWrongQuestionsSeesAnEmptyList() {
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.click(main, R.id.btn_study_learn);
        StudyActivity study = follow(main, StudyActivity.class);
        click(study.findViewById(R.id.btn_train_knowledge));
        TrainKnowledgeActivity k = follow(study, TrainKnowledgeActivity.class);
        // Waiting for refreshing to stop ensures that the empty list is the loaded result and not
        // the state before loading.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) k.findViewById(R.id.m_swipeLayout)).isRefreshing());
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) k.findViewById(R.id.m_ry_accura)).getAdapter()).getData().size());
    }
}
