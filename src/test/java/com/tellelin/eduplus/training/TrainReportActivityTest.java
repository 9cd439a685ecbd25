/*
 * Tests the training report and the screens reached from it: self-marking, the mistake list,
 * recommended lessons and books, membership gating, WeChat sharing and reopening from history.
 * Each test builds a report through Flow.report from one of two answer sets and then walks through
 * the app with click and follow. For pages inside web views, Page.sent reads what the activity
 * sent and Page.call plays the page's reply. Tree lays out RecyclerViews so their rows can be read
 * and clicked. TestServer.setVip and Held.forgetLogins change the account state some tests rely
 * on.
 */
package com.tellelin.eduplus.training;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.trainhistory.TrainHistoryActivity;
import com.tellelin.eduplus.view.trainmistakesee.TrainMistakeQuestionSeeActivity;
import com.tellelin.eduplus.view.trainmistakelist.TrainMistakeListActivity;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;
import com.tellelin.eduplus.view.trainreportselfbatch.TrainSelfBatchActivity;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainReportActivityTest {
    /**
     * Two-question answer sets that differ only in question 3, A versus B. Question 4 is left
     * blank in both. ONE_WRONG is expected to give a score of "0".
     */
    static final String ONE_RIGHT = "{\"data\":[{\"questionId\":\"3\",\"answer\":\"A\"},{\"questionId\":\"4\",\"answer\":\"\"}]}";
    static final String ONE_WRONG = "{\"data\":[{\"questionId\":\"3\",\"answer\":\"B\"},{\"questionId\":\"4\",\"answer\":\"\"}]}";

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /**
     * The score text is empty until the report loads, so tests poll score(r) until it is non-empty
     * before comparing it.
     */
    static String score(android.app.Activity r) {
        return ((TextView) r.findViewById(R.id.tv_score)).getText().toString();
    }

    @Test
    public void reportShowsScoreKnowledgeRatesAndQuestionGrid() {
        TrainReportActivity r = Flow.report(ONE_WRONG);
        waitFor(() -> !score(r).isEmpty());
        assertEquals("0", score(r));
        // The knowledge detail list must show the point name together with its rate "0" for the
        // wrong answer set.
        waitFor(() -> Tree.texts(r.findViewById(R.id.m_ry_knowledgedetial)).containsAll(java.util.Arrays.asList("合并同类项", "0")));
        RecyclerView grid = r.findViewById(R.id.m_ry_reportquestionlist);
        assertTrue(Tree.texts(grid).containsAll(java.util.Arrays.asList("选择题", "1", "解答题", "2")));
        // The question number "1" must be laid out at or below the bottom of the "选择题" header.
        // This checks that numbers appear under their type header rather than beside it.
        assertTrue(Tree.row(grid, "1").getTop() >= Tree.row(grid, "选择题").getBottom());
    }

    @Test
    public void selfMarkingAnAnswerComesBackToTheUpdatedReport() {
        TrainReportActivity r = Flow.report(ONE_RIGHT);
        RecyclerView grid = r.findViewById(R.id.m_ry_reportquestionlist);
        // Question "2" in the grid opens self-marking for question 4. The test then expects
        // toPoint "4" and a setUp whose questionType is "3" to be sent to the page.
        click(Tree.row(grid, "2"));
        TrainSelfBatchActivity s = follow(r, TrainSelfBatchActivity.class);
        assertEquals("4", Page.sent(Flow.web(s), "toPoint"));
        assertEquals("3", JSON.parseObject(Page.sent(Flow.web(s), "setUp")).getString("questionType"));
        // Self-marking question 4 with isRight "0" starting from ONE_RIGHT is expected to return
        // to a fresh report showing "50". The next activity starts asynchronously, hence the peek
        // loop.
        Page.call(Flow.web(s), "saveReviewi", "[{\"questionId\":\"4\",\"isRight\":\"0\"}]");
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        TrainReportActivity again = follow(s, TrainReportActivity.class);
        waitFor(() -> !score(again).isEmpty());
        assertEquals("50", score(again));
    }

    @Test
    public void anExpiredLoginWhileSelfMarkingEndsTheWaitWithARetry() {
        TrainReportActivity r = Flow.report(ONE_RIGHT);
        click(Tree.row(r.findViewById(R.id.m_ry_reportquestionlist), "2"));
        TrainSelfBatchActivity s = follow(r, TrainSelfBatchActivity.class);
        // Drops the logins before saving, so the save is expected to end in the retry dialog
        // instead of a new report.
        Held.forgetLogins();
        Page.call(Flow.web(s), "saveReviewi", "[{\"questionId\":\"4\",\"isRight\":\"1\"}]");
        // Matches only a showing MaterialDialog whose content view exists and reads the retry
        // text. Other shown dialogs are skipped.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d instanceof com.afollestad.materialdialogs.MaterialDialog && ((com.afollestad.materialdialogs.MaterialDialog) d).getContentView() != null
                && "试卷保存失败，请重试".equals(((com.afollestad.materialdialogs.MaterialDialog) d).getContentView().getText().toString())));
    }

    @Test
    public void selfMarkingShowsLessonsAndBooksForTheQuestion() {
        TrainReportActivity r = Flow.report(ONE_RIGHT);
        click(Tree.row(r.findViewById(R.id.m_ry_reportquestionlist), "2"));
        TrainSelfBatchActivity s = follow(r, TrainSelfBatchActivity.class);
        // weiKe gives the question, point and chapter ids. Opening lin_recobtn then loads the
        // lessons and books lists.
        Page.call(Flow.web(s), "weiKe", "{\"questionId\":\"1\",\"KpIds\":\"5\",\"ChIds\":\"201\"}");
        click(s.findViewById(R.id.lin_recobtn));
        RecyclerView lessons = s.findViewById(R.id.m_recycler_weike);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(lessons) > 0);
        assertTrue(Tree.texts(lessons).contains("精品微课：3"));
        RecyclerView books = s.findViewById(R.id.m_recycler_book);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(books) > 1);
        // Every book item the adapter holds must also be laid out as a row by Tree.rows, within
        // its 1080×2000 layout.
        assertEquals(com.tellelin.eduplus.support.AppDriver.rows(books), Tree.rows(books).size());
    }

    @Test
    public void mistakesAreListedAndOpenWithRecommendedLessonsAndBooks() {
        // Membership level "2" is set before the report is built, so the mistake button leads to
        // the confirm dialog rather than the membership offer.
        TestServer.setVip("student1", "2");
        TrainReportActivity r = Flow.report(ONE_WRONG);
        waitFor(() -> !score(r).isEmpty());
        click(r.findViewById(R.id.button_study));
        Dialogs.press(DialogAction.POSITIVE);
        // The mistake list opens 600 ms after confirming, so the clock is advanced before follow.
        advance(600);
        TrainMistakeListActivity list = follow(r, TrainMistakeListActivity.class);
        RecyclerView wrong = list.findViewById(R.id.m_ry_history);
        waitFor(() -> Tree.texts(wrong).contains("3x+2x 合并后是 A.5x B.6x C.5x² D.x"));
        click(Tree.rows(wrong).get(0));
        TrainMistakeQuestionSeeActivity m = follow(list, TrainMistakeQuestionSeeActivity.class);
        assertEquals("3", m.getIntent().getStringExtra("pointId"));
        // The mistake view must pass the report's paper id to its page in setUp.
        assertEquals(r.getIntent().getStringExtra("autogenicDrillPaperId"),
                JSON.parseObject(Page.sent(Flow.web(m), "setUp")).getString("autogenicDrillPaperId"));
        // Here lin_recobtn is opened before weiKe arrives, the reverse of the self-marking test,
        // so both orders are covered.
        click(m.findViewById(R.id.lin_recobtn));
        Page.call(Flow.web(m), "weiKe", "{\"questionId\":\"3\",\"KpIds\":\"6\",\"ChIds\":\"202\"}");
        RecyclerView books = m.findViewById(R.id.m_recycler_book);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(books) > 1);
        assertEquals(com.tellelin.eduplus.support.AppDriver.rows(books), Tree.rows(books).size());
        RecyclerView lessons = m.findViewById(R.id.m_recycler_weike);
        click(Tree.row(lessons, "精品微课：3"));
        fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard player = m.findViewById(R.id.playerstandard);
        // Playing lesson 3 must set the player's url to "/media/3.mp4".
        waitFor(() -> "/media/3.mp4".equals(player.url));
        click(Tree.row(books, "七年级数学同步练习"));
        Intent book = shadowOf(m).getNextStartedActivity();
        assertEquals(BookBuyInfoActivity.class.getName(), book.getComponent().getClassName());
        // Reading the extra with default 0 makes a missing bookId fail against the expected 2.
        assertEquals(2L, book.getLongExtra("bookId", 0));
    }

    @Test
    public void withoutMembershipMistakesOfferTheMembership() {
        TrainReportActivity r = Flow.report(ONE_WRONG);
        // The membership drops to "0" after the first report was built. Logging in again and
        // rebuilding the activity from the same intent makes the new state apply.
        TestServer.setVip("student1", "0");
        AppDriver.login(AppDriver.STUDENT);
        TrainReportActivity again = Robolectric.buildActivity(TrainReportActivity.class, r.getIntent()).setup().get();
        click(again.findViewById(R.id.button_study));
        assertEquals("请充值会员使用该功能", Dialogs.content());
        Dialogs.press(DialogAction.POSITIVE);
        assertEquals(VipDescribeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReportIsSharedToWechat() {
        TrainReportActivity r = Flow.report(ONE_RIGHT);
        // Here the view with id history opens the share popup.
        click(r.findViewById(R.id.history));
        PopupWindow pop = shadowOf(r.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.btn_wechat));
        assertEquals("正在分享...", ShadowToast.getTextOfLatestToast());
        // Sharing is expected to store "2" under "wechat_share_type" and to show the sharing
        // toast.
        assertEquals("2", SPUtils.getInstance().getString("wechat_share_type"));
    }

    @Test
    public void trainingHistoryReopensAReport() {
        TrainReportActivity r = Flow.report(ONE_RIGHT);
        // TestingActivity with tag "lian" is the entry to the training history.
        TestingActivity t = Robolectric.buildActivity(TestingActivity.class, new Intent().putExtra("tag", "lian")).setup().get();
        click(t.findViewById(R.id.history));
        TrainHistoryActivity h = follow(t, TrainHistoryActivity.class);
        RecyclerView list = h.findViewById(R.id.m_ry_history);
        // Waits until the adapter has items, they are laid out and one mentions "数学". Clicking the
        // first row must reopen the report for the paper Flow.report created.
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(list) > 0 && Tree.rows(list).size() > 0 && Tree.texts(list).toString().contains("数学"));
        click(Tree.rows(list).get(0));
        TrainReportActivity again = follow(h, TrainReportActivity.class);
        assertEquals(r.getIntent().getStringExtra("autogenicDrillPaperId"), again.getIntent().getStringExtra("autogenicDrillPaperId"));
    }
}
