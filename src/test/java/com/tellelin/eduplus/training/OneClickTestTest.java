/*
 * Exercises the one-click test end to end under Robolectric: the paper and its pen answers, the
 * score report, self-marking, the mistake list with recommended books, picture and report sharing,
 * and history. Flow builds the screens. Page stands in for the H5 page, either by calling the
 * app's handlers or by replying to messages the app sent. Held reads the rows the test server
 * stored. ANSWERS gives question 3 a choice and leaves question 4 blank; the report shows 0 until
 * self-marking marks question 4 right and the score becomes 50.
 */
package com.tellelin.eduplus.training;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.testingdo.DoTestingActivity;
import com.tellelin.eduplus.view.testingdo.SharePicActivity;
import com.tellelin.eduplus.view.testinghistory.TestingHistoryActivity;
import com.tellelin.eduplus.view.testingmistakesee.TestingMistakeQuestionSeeActivity;
import com.tellelin.eduplus.view.testingmistakelist.TestingMistakeListActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.testreportselfbatch.TestingSelfBatchActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-click test: paper, answers, report, self-marking, mistakes, sharing, history. */
@RunWith(RobolectricTestRunner.class)
public class OneClickTestTest {
    /**
     * The answer sheet shared by most tests: question 3 answered B, and question 4 left empty for
     * self-marking.
     */
    static final String ANSWERS = "{\"data\":[{\"questionId\":\"3\",\"answer\":\"B\"},{\"questionId\":\"4\",\"answer\":\"\"}]}";
    /**
     * An inline image the page returns as its picture code, so the share screen has something to
     * draw.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /**
     * Reads the score text on a report. It can be empty until the report's data arrives, which is
     * why callers wait for non-empty text before comparing.
     */
    static String score(android.app.Activity r) {
        return ((TextView) r.findViewById(R.id.tv_score)).getText().toString();
    }

    @Test
    public void aSubmittedTestShowsScoreRatesAndGrid() {
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        assertEquals("0", score(r));
        // The score is checked at once, but the per-point rates arrive later and must be waited
        // for.
        waitFor(() -> Tree.texts(r.findViewById(R.id.m_ry_knowledgedetial)).contains("合并同类项"));
        RecyclerView grid = r.findViewById(R.id.m_ry_reportquestionlist);
        assertTrue(Tree.texts(grid).containsAll(java.util.Arrays.asList("选择题", "1", "解答题", "2")));
        // Checks layout as well as presence: question 1's cell must sit below its section header,
        // not beside it.
        assertTrue(Tree.row(grid, "1").getTop() >= Tree.row(grid, "选择题").getBottom());
        // The stored drill row records accuracy "0", which matches the score shown.
        assertEquals("0", Held.last("drills").getString("accuracy"));
    }

    @Test
    public void aTestAnswerIsWrittenOnPenPagesAndTheScratchBoard() {
        DoTestingActivity d = Flow.test("合并同类项");
        // The page opens the pen panel for question 4. Add then save stores one page, shown as a
        // thumbnail narrower than its list.
        Page.call(Flow.web(d), "androidStartAnswer", "4");
        assertEquals(View.VISIBLE, d.findViewById(R.id.pen_answer_view).getVisibility());
        click(d.findViewById(R.id.m_btn_add));
        click(d.findViewById(R.id.m_btn_save));
        RecyclerView pages = d.findViewById(R.id.m_recycler_pen_img);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertTrue(Tree.rows(pages).get(0).getWidth() < pages.getWidth());
        click(d.findViewById(R.id.m_tv_pen_commit));
        // The new-write menu item opens the scratch board, which is closed again before the page
        // submits.
        Flow.menu(d, R.id.menu_new_write);
        assertEquals(View.VISIBLE, d.findViewById(R.id.m_free_drawrel).getVisibility());
        click(d.findViewById(R.id.m_free_draw_close));
        Page.call(Flow.web(d), "doSubmit", ANSWERS);
        waitFor(() -> "保存成功".equals(Dialogs.alert()));
        // The first uploaded file name starts with "4,1.", which ties the pen page to question 4.
        assertTrue(Held.last("drills").getJSONArray("files").getString(0).startsWith("4,1."));
    }

    @Test
    public void aPenPageStillOpenWhenThePageSubmitsIsSent() {
        DoTestingActivity d = Flow.test("合并同类项");
        Page.call(Flow.web(d), "androidStartAnswer", "4");
        click(d.findViewById(R.id.m_btn_add)); // drawn, neither saved nor committed
        // Even though it was never saved or committed, the drawn page is still uploaded with the
        // submission.
        Page.call(Flow.web(d), "doSubmit", ANSWERS);
        waitFor(() -> "保存成功".equals(Dialogs.alert()));
        assertTrue(Held.last("drills").getJSONArray("files").getString(0).startsWith("4,1."));
    }

    @Test
    public void anErrorInATestQuestionIsReported() {
        DoTestingActivity d = Flow.test("合并同类项");
        // The report menu acts on the question the page last marked as current, so the page sets
        // question 3 first.
        Page.call(Flow.web(d), "setActionQuestionId", "3");
        Flow.menu(d, R.id.menu_new_add);
        Dialogs.material().getInputEditText().setText("选项重复");
        Dialogs.press(DialogAction.POSITIVE);
        // The error report is stored asynchronously, so the test waits until the server holds a
        // row before reading its remark.
        waitFor(() -> !Held.rows("questionErrors").isEmpty());
        assertEquals("选项重复", Held.last("questionErrors").getString("remark"));
    }

    @Test
    public void theTestPaperIsSharedAsAPictureWithABackgroundAndQrCode() {
        DoTestingActivity d = Flow.test("合并同类项");
        // The save menu asks the page for its picture code. The reply to that request opens the
        // share-picture screen, which shows a QR image.
        Flow.menu(d, R.id.menu_save);
        Page.reply(Flow.web(d), "getImgCode", PNG);
        SharePicActivity p = follow(d, SharePicActivity.class);
        assertNotNull(((ImageView) p.findViewById(R.id.iv_QrCode)).getDrawable());
        click(p.findViewById(R.id.img_select3));
        // Choosing the third background swaps the background drawable to that mipmap resource.
        assertEquals(R.mipmap.ic_sharepic_bg3, shadowOf(((ImageView) p.findViewById(R.id.img_sharebg)).getDrawable()).getCreatedFromResId());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package under that name is installed so the device appears to have it when the share
        // button is pressed. The toast afterwards shows that sharing began.
        shadowOf(p.getPackageManager()).installPackage(wechat);
        click(p.findViewById(R.id.m_right_layout));
        click(shadowOf(p.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_wechat));
        assertEquals("正在分享...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTestErrorFromThePageLeadsBackToTheSelector() {
        TestingActivity t = Flow.selector(R.id.btn_examination_testing, "合并同类项");
        click(t.findViewById(R.id.btn_startrel));
        DoTestingActivity d = follow(t, DoTestingActivity.class);
        // The page reports that no questions match, and the app shows that message in a dialog.
        Page.call(Flow.web(d), "drillError", "没有符合条件的试题");
        assertEquals("没有符合条件的试题", Dialogs.content());
        Dialogs.press(DialogAction.POSITIVE);
        advance(600);
        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), back.getComponent().getClassName());
        // The selector comes back with tag "ce", the same tag testHistoryReopensAReport uses to
        // open the test selector directly.
        assertEquals("ce", back.getStringExtra("tag"));
    }

    @Test
    public void selfMarkingATestAnswerUpdatesTheReport() {
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        // Tapping question 2's cell opens self-marking, and the app tells the page to go to
        // question 4 through toPoint.
        click(Tree.row(r.findViewById(R.id.m_ry_reportquestionlist), "2"));
        TestingSelfBatchActivity s = follow(r, TestingSelfBatchActivity.class);
        assertEquals("4", Page.sent(Flow.web(s), "toPoint"));
        // The page reports the current question's point and chapter ids. The recommend button then
        // loads books for them.
        Page.call(Flow.web(s), "weiKe", "{\"questionId\":\"3\",\"KpIds\":\"6\",\"ChIds\":\"202\"}");
        click(s.findViewById(R.id.lin_recobtn));
        RecyclerView books = s.findViewById(R.id.m_recycler_book);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(books) > 1);
        assertEquals(com.tellelin.eduplus.support.AppDriver.rows(books), Tree.rows(books).size());
        // Marking question 4 right saves the review and reopens the report. With one of the two
        // questions now right, the score becomes 50.
        Page.call(Flow.web(s), "saveReviewi", "[{\"questionId\":\"4\",\"isRight\":\"1\"}]");
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        DoTestingReportActivity again = follow(s, DoTestingReportActivity.class);
        waitFor(() -> !score(again).isEmpty());
        assertEquals("50", score(again));
    }

    @Test
    public void testMistakesAreListedAndOpenWithRecommendations() {
        // The mistake list needs membership, so the student is made VIP before the report is
        // built.
        TestServer.setVip("student1", "2");
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        click(r.findViewById(R.id.button_study));
        Dialogs.press(DialogAction.POSITIVE);
        // After the dialog is confirmed, the clock is moved 600 ms before the started list
        // activity is read.
        advance(600);
        TestingMistakeListActivity list = follow(r, TestingMistakeListActivity.class);
        RecyclerView wrong = list.findViewById(R.id.m_ry_history);
        waitFor(() -> Tree.texts(wrong).contains("3x+2x 合并后是 A.5x B.6x C.5x² D.x"));
        click(Tree.rows(wrong).get(0));
        TestingMistakeQuestionSeeActivity m = follow(list, TestingMistakeQuestionSeeActivity.class);
        // The opened mistake carries point id "3" in its intent.
        assertEquals("3", m.getIntent().getStringExtra("pointId"));
        // The data sent to the page's setUp names the same paper id the report was opened with.
        assertEquals(r.getIntent().getStringExtra("adQuestionId"), JSON.parseObject(Page.sent(Flow.web(m), "setUp")).getString("adQuestionId"));
        Page.call(Flow.web(m), "weiKe", "{\"questionId\":\"3\",\"KpIds\":\"6\",\"ChIds\":\"202\"}");
        click(m.findViewById(R.id.lin_recobtn));
        RecyclerView books = m.findViewById(R.id.m_recycler_book);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(books) > 1);
        assertEquals(com.tellelin.eduplus.support.AppDriver.rows(books), Tree.rows(books).size());
        assertTrue(Tree.texts(books).contains("七年级数学同步练习"));
    }

    @Test
    public void withoutMembershipTheTestReportOffersIt() {
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        // Membership is revoked after the report exists. Logging in again and rebuilding the
        // report from its own intent makes it see the new status.
        TestServer.setVip("student1", "0");
        AppDriver.login(AppDriver.STUDENT);
        DoTestingReportActivity again = Robolectric.buildActivity(DoTestingReportActivity.class, r.getIntent()).setup().get();
        click(again.findViewById(R.id.button_study));
        assertEquals("请充值会员使用该功能", Dialogs.content());
        Dialogs.press(DialogAction.POSITIVE);
        // Confirming the membership prompt leads to the membership description screen.
        assertEquals(VipDescribeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTestReportIsShared() {
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        click(r.findViewById(R.id.history));
        PopupWindow pop = shadowOf(r.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.btn_pyq));
        // Picking moments from the report's share popup stores share type "1".
        assertEquals("1", SPUtils.getInstance().getString("wechat_share_type"));
    }

    @Test
    public void testHistoryReopensAReport() {
        DoTestingReportActivity r = Flow.testReport(ANSWERS);
        // The selector is built directly with tag "ce" instead of from home, so its history button
        // lists one-click tests.
        TestingActivity t = Robolectric.buildActivity(TestingActivity.class, new Intent().putExtra("tag", "ce")).setup().get();
        click(t.findViewById(R.id.history));
        TestingHistoryActivity h = follow(t, TestingHistoryActivity.class);
        RecyclerView list = h.findViewById(R.id.m_ry_history);
        waitFor(() -> Tree.texts(list).toString().contains("数学"));
        click(Tree.rows(list).get(0));
        DoTestingReportActivity again = follow(h, DoTestingReportActivity.class);
        // The reopened report refers to the same paper as the first one.
        assertEquals(r.getIntent().getStringExtra("adQuestionId"), again.getIntent().getStringExtra("adQuestionId"));
    }
}
