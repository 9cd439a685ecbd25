/*
 * Covers building a paper from the question bank and publishing it, on a freshly reset server.
 * bank starts the main activity for the account, then opens HandlePaperActivity directly from an
 * Intent carrying a PaperBean and waits for the question-type tags; basket adds two questions
 * through Hw.page calls on the bridge web view and follows the basket button to
 * ShowDetailActivity. Save-and-publish tests go on to HomeworkPublishActivity or
 * ParentPublishActivity and check either a tip or the student's homework list, reached through
 * StudentHomeworkTest, until it counts two entries. Several checks read private fields through
 * Hw.field by their names, so renaming those fields breaks these tests.
 */
package com.tellelin.eduplus.homework;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.handlepaper.showdetail.ShowDetailActivity;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;
import com.tellelin.eduplus.view.testassembly.TestAssemblyActivity;
import com.tellelin.eduplus.adapter.HomeWorkListAdapter;
import com.tellelin.eduplus.view.testing.TreeRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Teacher and parent put a paper together from the question bank, save it and publish it as homework. */
@RunWith(RobolectricTestRunner.class)
public class AssemblyTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The question bank on 有理数的加法 (初中数学), opened as TestAssembly opens it. */
    static HandlePaperActivity bank(String[] account) {
        // The main activity is started with the account only for its effects; the bank is then
        // built on its own rather than reached through the screens.
        Hw.main(account);
        PaperBean paper = new PaperBean();
        // These ids choose the bank described in the Javadoc above; the fresh server data must
        // hold questions under them, or the tag wait below never ends.
        paper.setSubjectId(22L);
        paper.setKpId("5");
        paper.setChId("5");
        paper.setStageId(0L);
        paper.setKpChapterType(0);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HandlePaperActivity.class).putExtra("paperBean", paper);
        HandlePaperActivity a = Robolectric.buildActivity(HandlePaperActivity.class, i).setup().get();
        // More than one tag text is taken as the sign the bank has loaded; the teacher test below
        // also expects a question-type tag among them.
        waitFor(() -> texts(a.findViewById(R.id.tagLayout_handle_paper)).size() > 1);
        return a;
    }

    /** Puts questions 1 and 2 into the basket as the page does, and opens the basket. */
    static ShowDetailActivity basket(HandlePaperActivity a) {
        BridgeWebView web = a.findViewById(R.id.WebView_handle_paper);
        // Each selectQuestion call sends what the page sends for one question, as three
        // comma-separated values; the second call uses other values, so the basket holds two
        // questions.
        Hw.page(web, "selectQuestion", "1,1,1");
        Hw.page(web, "selectQuestion", "2,2,2");
        // The selected-count label is also the basket button; anEmptyBasketCannotBeOpened shows it
        // starts nothing while the basket is empty.
        click(a.findViewById(R.id.show_answer_text_view));
        return follow(a, ShowDetailActivity.class);
    }

    @Test
    public void teacherOpensTheQuestionBankFromTestAssembly() {
        // Sets teacher1's vip value on the server before the main activity starts and logs in.
        TestServer.setVip("teacher1", "2");
        MainActivity main = Hw.main(AppDriver.TEACHER);
        Hw.press(main, FragmentMain.class, R.id.class_select);
        Hw.pickSubject(2, 2);
        Hw.press(main, FragmentMain.class, R.id.btn_study_homework);
        TestAssemblyActivity t = follow(main, TestAssemblyActivity.class);
        click(t.findViewById(R.id.btn_knowledge));
        // The knowledge-point tree fills after the click; its first node is checked directly on
        // the adapter, not by a click, before manual mode and start are pressed.
        TreeRecyclerAdapter<?> tree = Hw.field(t, "mKnowledgePointAdapter");
        waitFor(() -> !tree.getAllNodes().isEmpty());
        tree.getAllNodes().get(0).setChecked(true);
        click(t.findViewById(R.id.btn_manual));
        click(t.findViewById(R.id.btn_start));
        HandlePaperActivity a = follow(t, HandlePaperActivity.class);
        waitFor(() -> texts(a.findViewById(R.id.tagLayout_handle_paper)).size() > 1);
        assertTrue(texts(a.findViewById(R.id.tagLayout_handle_paper)).contains("选择题"));
        assertEquals("[资源题库, 我的收藏, 个人题库, 校本题库]", texts(a.findViewById(R.id.tagLayout_screen)).toString());
    }

    @Test
    public void questionBankPagesEndAtTheLastFullPage() {
        HandlePaperActivity a = bank(AppDriver.TEACHER);
        // After the page reports "20" through getPageNoBack, two presses of the back-page button
        // leave the page box at "2", and typing "3" leaves the request's page at "2", so the bank
        // never goes past that page.
        Hw.page(a.findViewById(R.id.WebView_handle_paper), "getPageNoBack", "20");
        click(a.findViewById(R.id.show_page_back));
        click(a.findViewById(R.id.show_page_back));
        assertEquals("2", Hw.text(a, R.id.editText_page_no));
        ((EditText) a.findViewById(R.id.editText_page_no)).setText("3");
        // The request object is the private jsonObject field, read as a fastjson JSONObject;
        // typing in the page box alone does not change its "page" value.
        assertEquals("2", ((com.alibaba.fastjson.JSONObject) Hw.field(a, "jsonObject")).getString("page"));
    }

    @Test
    public void teacherPutsQuestionsInTheBasketAndTakesOneOut() {
        HandlePaperActivity a = bank(AppDriver.TEACHER);
        BridgeWebView web = a.findViewById(R.id.WebView_handle_paper);
        // The bridge answers with the values it was given in brackets; judgeSelect adds "delete"
        // while the question is in the basket and "select" once it is not, as the checks before
        // and after deleteQuestion show.
        assertEquals("[1,1,1]", Hw.page(web, "selectQuestion", "1,1,1").toString());
        Hw.page(web, "selectQuestion", "2,2,2");
        // The label counts basket questions with two spaces each side of the number, so this check
        // depends on that exact format.
        assertEquals("已选  2  题", Hw.text(a, R.id.show_answer_text_view));
        assertEquals("[1,1,1,delete]", Hw.page(web, "judgeSelect", "1,1,1").toString());
        Hw.page(web, "deleteQuestion", "1,1,1");
        assertEquals("已选  1  题", Hw.text(a, R.id.show_answer_text_view));
        assertEquals("[1,1,1,select]", Hw.page(web, "judgeSelect", "1,1,1").toString());
    }

    @Test
    public void anEmptyBasketCannotBeOpened() {
        HandlePaperActivity a = bank(AppDriver.TEACHER);
        click(a.findViewById(R.id.show_answer_text_view));
        // getNextStartedActivity returns null when nothing was started, so this proves a click
        // with no selected question opens no basket.
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void teacherFavouritesAQuestionAndTakesItBack() {
        HandlePaperActivity a = bank(AppDriver.TEACHER);
        BridgeWebView web = a.findViewById(R.id.WebView_handle_paper);
        // advance(1000) moves the clock a second after each request so it is answered before the
        // next step; after a successful cancel no tip is shown, and cancelling the same question
        // again gives the error tip awaited below.
        Hw.page(web, "startCollection", "1,3,22");
        AppDriver.advance(1000);
        Hw.page(web, "cancelCollection", "1,3,22");
        AppDriver.advance(1000);
        assertEquals(null, Hw.tip());
        Hw.page(web, "cancelCollection", "1,3,22");
        waitFor(() -> "未能成功取消收藏,请重试,或联系管理员.".equals(Hw.tip()));
    }

    @Test
    public void teacherReviewsTheBasketDeletesAQuestionAndClearsIt() {
        ShowDetailActivity d = basket(bank(AppDriver.TEACHER));
        // The map is keyed by question id; deleting "1,1,1" through the basket page leaves only
        // key 2, and the same map object is checked empty after clearing.
        Map<Long, String> bucket = Hw.field(d, "questionBucketMap");
        Hw.page(d.findViewById(R.id.webView_bucket), "deleteQuestion", "1,1,1");
        assertEquals("[2]", bucket.keySet().toString());
        // Hw.menu calls the activity's onMenuItemClickListener with the clear item's id, as a
        // toolbar menu click would, and Hw.confirm accepts the dialog that follows.
        Hw.menu(d, "onMenuItemClickListener", R.id.menu_clear);
        Hw.confirm();
        assertTrue(bucket.isEmpty());
        click(d.findViewById(R.id.save_paper));
        assertEquals("试题篮不能为空", Hw.tip());
    }

    @Test
    public void teacherSavesThePaperAndPublishesItToHisClass() {
        ShowDetailActivity d = basket(bank(AppDriver.TEACHER));
        ((EditText) d.findViewById(R.id.et_bucket_name)).setText("加法小测");
        click(d.findViewById(R.id.save_paper));
        // The publish screen starts only after the save is answered; peekNextStartedActivity
        // leaves the intent in place, so follow can still take it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(d).peekNextStartedActivity() != null);
        HomeworkPublishActivity p = follow(d, HomeworkPublishActivity.class);
        assertEquals("加法小测", Hw.text(p, R.id.homework_publish_name));
        GridView students = p.findViewById(R.id.grid_view);
        // The student grid gets its adapter only once the class has loaded; fresh data gives the
        // teacher's class one student.
        waitFor(() -> students.getAdapter() != null && students.getAdapter().getCount() == 1);
        // Selecting the whole class is required; without any choice publishing gives the tip
        // checked in publishingNeedsAStudentOrClass.
        click(p.findViewById(R.id.button_HoPu_classAll));
        click(p.findViewById(R.id.button_homework_publish));
        Hw.confirm();
        waitFor(() -> "练习已成功下发.".equals(Hw.tip()));

        HomeworkListActivity list = StudentHomeworkTest.homeworkOf("数学");
        HomeWorkListAdapter todo = Hw.field(StudentHomeworkTest.tab(list, 0), "mHomeWorkListAdapter");
        waitFor(() -> todo.getData().size() == 2);
        // A question count of 2 matches the two questions basket put in.
        assertTrue(todo.getData().stream().anyMatch(h -> h.getHomeworkName().equals("加法小测") && h.getQuestionCount() == 2));
    }

    @Test
    public void publishingNeedsAStudentOrClass() {
        ShowDetailActivity d = basket(bank(AppDriver.TEACHER));
        click(d.findViewById(R.id.save_paper));
        waitFor(() -> org.robolectric.Shadows.shadowOf(d).peekNextStartedActivity() != null);
        HomeworkPublishActivity p = follow(d, HomeworkPublishActivity.class);
        click(p.findViewById(R.id.button_homework_publish));
        assertEquals("您还未选择下发的学生", Hw.tip());
    }

    /** The parent puts questions 1 and 2 into a paper of that name and publishes it to the child now. */
    static void parentPublishes(String name) {
        ShowDetailActivity d = basket(bank(AppDriver.PARENT));
        ((EditText) d.findViewById(R.id.et_bucket_name)).setText(name);
        click(d.findViewById(R.id.save_paper));
        waitFor(() -> org.robolectric.Shadows.shadowOf(d).peekNextStartedActivity() != null);
        ParentPublishActivity p = follow(d, ParentPublishActivity.class);
        // Unlike the teacher's publish screen, the parent's is pressed without choosing any
        // student first.
        click(p.findViewById(R.id.button_homework_publish));
        Hw.confirm();
        waitFor(() -> "练习已成功下发.".equals(Hw.tip()));
    }

    @Test
    public void parentSavesThePaperAndPublishesItToTheChild() {
        parentPublishes("周末练习");

        HomeworkListActivity list = StudentHomeworkTest.homeworkOf("数学");
        HomeWorkListAdapter todo = Hw.field(StudentHomeworkTest.tab(list, 0), "mHomeWorkListAdapter");
        waitFor(() -> todo.getData().size() == 2);
        assertTrue(todo.getData().stream().anyMatch(h -> h.getHomeworkName().equals("周末练习")));
    }
}
