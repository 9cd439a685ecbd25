/*
 * Tests homework assembly end to end against the in-process server, for the teacher and parent
 * roles. assembly logs a 初中 VIP account in, opens the assembly screen from the home tab and checks
 * 有理数 under 初中数学. basket continues to the question-type screen, adds 填空题 to the preset 选择题 and
 * follows the generated paper's preview. Tests act on the preview's page through the bridge, save,
 * and compare the started screen and its extras with the last row of the server's papers table.
 * Started screens are waited for because they start only after a server reply.
 */
package com.tellelin.eduplus.training;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.blankhomework.BlankHomeWorkActivity;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.homeworkmanager.HomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager.ParentHomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;
import com.tellelin.eduplus.view.papersetquestiontype.PaperSetQuestionTypeActivity;
import com.tellelin.eduplus.view.papersetquestiontype.showdetail.ShowDetailActivity;
import com.tellelin.eduplus.view.testassembly.TestAssemblyActivity;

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

/** Homework assembly from the home tab: points, modes, the intelligent basket, saving and publishing. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAssemblyTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The assembly screen of a 初中 VIP teacher or parent, 初中数学 picked, 有理数 checked. */
    static TestAssemblyActivity assembly(String[] account) {
        // Makes the account a 初中 VIP on the server before it logs in; setUp's reset in the next
        // test removes it again.
        TestServer.setVip(account[1], "2");
        MainActivity main = Home.main(account);
        Home.click(main, R.id.btn_study_homework);
        TestAssemblyActivity a = follow(main, TestAssemblyActivity.class);
        RecyclerView tree = a.findViewById(R.id.m_ry_knowledge);
        waitFor(() -> AppDriver.rows(tree) > 0); // the first tree, asked for in onCreate, is shown before a pick
        click(a.findViewById(R.id.class_select));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        // The second cell of the stage and subject grid; the tree for it arrives from the server,
        // so the test waits for 有理数 to show before checking it.
        click(Tree.find(pop.getContentView(), GridLayout.class).getChildAt(1));
        waitFor(() -> Tree.texts(tree).contains("有理数"));
        Tree.check(tree, "有理数");
        return a;
    }

    /** The basket of an intelligent paper of the checked points: 选择题 (preset) and 填空题. */
    static ShowDetailActivity basket(String[] account) {
        TestAssemblyActivity a = assembly(account);
        click(a.findViewById(R.id.btn_start));
        PaperSetQuestionTypeActivity p = follow(a, PaperSetQuestionTypeActivity.class);
        // The preset first type is filled in by a reply, so the test waits for it before setting
        // the second type to 填空题.
        waitFor(() -> "选择题".equals(((TextView) p.findViewById(R.id.tv_type1)).getText().toString()));
        click(p.findViewById(R.id.rel_type2));
        Dialogs.pick("填空题");
        click(p.findViewById(R.id.img_startassembly));
        // peekNextStartedActivity leaves the intent in place, so follow can still take it once the
        // paper has been made.
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        return follow(p, ShowDetailActivity.class);
    }

    @Test
    public void teacherGeneratesABasketAndSavesThePaperToPublish() {
        ShowDetailActivity d = basket(AppDriver.TEACHER);
        // The preview's set-up lists two entries, ["1,1","2,2"]; the saved paper holds the ids 1
        // and 2 and the name typed into the name field.
        assertEquals("[\"1,1\",\"2,2\"]", JSON.parseObject(Page.sent(d.findViewById(R.id.webView_bucket), "setUp")).getString("questionList"));
        ((EditText) d.findViewById(R.id.et_bucket_name)).setText("有理数练习");
        click(d.findViewById(R.id.save_paper));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent publish = shadowOf(d).getNextStartedActivity();
        assertEquals(HomeworkPublishActivity.class.getName(), publish.getComponent().getClassName());
        JSONObject paper = Held.last("papers");
        // The publish screen gets the new paper's id as a long extra; with the 0 default, a
        // missing extra fails against any stored id other than 0.
        assertEquals(paper.getLongValue("paperId"), publish.getLongExtra("paperId", 0));
        assertEquals("有理数练习", paper.getString("paperName"));
        assertEquals("1,2", paper.getString("questionIds"));
    }

    @Test
    public void questionsDeletedOnThePreviewLeaveThePaper() {
        ShowDetailActivity d = basket(AppDriver.TEACHER);
        // The page's delete handlers are called through the bridge as the page would call them;
        // afterwards the saved paper keeps only question 2 of the earlier "1,2".
        Page.call(d.findViewById(R.id.webView_bucket), "deleteQuestion", "0,1,1");
        Page.call(d.findViewById(R.id.webView_bucket), "deleteType", "1");
        click(d.findViewById(R.id.save_paper));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals("2", Held.last("papers").getString("questionIds"));
    }

    @Test
    public void aClearedBasketIsNotSaved() {
        ShowDetailActivity d = basket(AppDriver.TEACHER);
        // Clearing asks for confirmation; once confirmed the basket is empty, and saving is
        // refused with an alert.
        Flow.menu(d, R.id.toolbar_bucket, R.id.menu_clear);
        Dialogs.press(DialogAction.POSITIVE);
        click(d.findViewById(R.id.save_paper));
        assertEquals("试题篮不能为空", Dialogs.alert());
    }

    @Test
    public void anUnnamedPaperAsksToTakeTheDefaultName() {
        ShowDetailActivity d = basket(AppDriver.TEACHER);
        ((EditText) d.findViewById(R.id.et_bucket_name)).setText("");
        click(d.findViewById(R.id.save_paper));
        assertTrue(Dialogs.content().startsWith("您的试卷还未命名,确定使用默认名字:试卷"));
        Dialogs.press(DialogAction.POSITIVE);
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertTrue(Held.last("papers").getString("paperName").startsWith("试卷"));
    }

    @Test
    public void parentSavesThroughTheParentPathToParentPublishing() {
        ShowDetailActivity d = basket(AppDriver.PARENT);
        // The parent leaves the name field as it is and is routed to ParentPublishActivity
        // instead, with the same paperId extra.
        click(d.findViewById(R.id.save_paper));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent publish = shadowOf(d).getNextStartedActivity();
        assertEquals(ParentPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(Held.last("papers").getLongValue("paperId"), publish.getLongExtra("paperId", 0));
    }

    @Test
    public void manualAndBlankModesOpenTheirScreens() {
        TestAssemblyActivity a = assembly(AppDriver.TEACHER);
        click(a.findViewById(R.id.btn_manual));
        // After btn_manual, btn_start starts the manual screen without waiting for a reply.
        // Checking 有理数 gives the bean kpId "4,5" and subject 22, and the blank mode gets the same
        // subject.
        click(a.findViewById(R.id.btn_start));
        Intent manual = shadowOf(a).getNextStartedActivity();
        assertEquals(HandlePaperActivity.class.getName(), manual.getComponent().getClassName());
        PaperBean bean = (PaperBean) manual.getSerializableExtra("paperBean");
        assertEquals("4,5", bean.getKpId());
        assertEquals(Long.valueOf(22), bean.getSubjectId());
        click(a.findViewById(R.id.btn_blank_homework));
        Intent blank = shadowOf(a).getNextStartedActivity();
        assertEquals(BlankHomeWorkActivity.class.getName(), blank.getComponent().getClassName());
        assertEquals(22L, blank.getLongExtra("subjectId", 0));
    }

    @Test
    public void homeworkManagerOpensByRole() {
        TestAssemblyActivity a = assembly(AppDriver.TEACHER);
        click(a.findViewById(R.id.homework_manager));
        assertEquals(HomeWorkManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second assembly in the same test logs the parent in after the teacher, so
        // homework_manager sees the newer login's role.
        TestAssemblyActivity p = assembly(AppDriver.PARENT);
        click(p.findViewById(R.id.homework_manager));
        assertEquals(ParentHomeWorkManagerActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
