/*
 * Tests the knowledge selector that home buttons open for a VIP student. start() only navigates
 * there, while open() also waits for the knowledge tree. The tests check the tree and its
 * shared-preferences cache, and reloading when the server's tree has changed or an earlier load
 * failed. They also cover switching subject, chapter mode, the ids the start button passes on, and
 * the prompts for missing membership and an empty selection.
 */
package com.tellelin.eduplus.training;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.testingdo.DoTestingActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;

import eduserver.EduServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** Logs in as a 初中 VIP student and opens the selector from the home button. */
    static TestingActivity start(int homeButton) {
        // Membership value "2" lets the selector work.
        // vipOfAnotherStageIsAskedForThisStagesMembership uses "3" to get the stage prompt
        // instead.
        TestServer.setVip("student1", "2");
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.click(main, homeButton);
        return follow(main, TestingActivity.class);
    }

    /** {@link #start}, once the knowledge tree shows. */
    static TestingActivity open(int homeButton) {
        TestingActivity t = start(homeButton);
        RecyclerView tree = t.findViewById(R.id.m_ry_knowledge);
        // The tree loads asynchronously. start() returns before it does, which the failed-load
        // test relies on.
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(tree) > 0);
        return t;
    }

    static RecyclerView knowledge(TestingActivity t) {
        return t.findViewById(R.id.m_ry_knowledge);
    }

    @Test
    public void trainingSelectorShowsAndCachesTheKnowledgeTree() {
        TestingActivity t = open(R.id.btn_study_report);
        assertEquals("设置题型", ((TextView) t.findViewById(R.id.btn_starttv)).getText().toString());
        assertEquals("历史", ((TextView) t.findViewById(R.id.history)).getText().toString());
        assertEquals("[阅读理解, 古诗词鉴赏]", Tree.texts(knowledge(t)).toString());
        click(Tree.row(knowledge(t), "阅读理解"));
        assertTrue(Tree.texts(knowledge(t)).contains("记叙文阅读"));
        // Expanding 阅读理解 loads its children, and the tree is then cached in shared preferences
        // under key "21".
        assertTrue(SPUtils.getInstance().getString("21").contains("记叙文阅读"));
    }

    @Test
    public void aTreeChangedOnTheServerIsLoadedAgainInsteadOfTheCachedOne() {
        // The first open fills the cache. Finishing it lets the next open start fresh.
        open(R.id.btn_study_report).finish();
        EduServer s = TestServer.start();
        // Renames the third knowledge point on the server while holding the server's lock.
        synchronized (s) {
            s.store.table("knowledgePoints").getJSONObject(2).put("kpName", "古诗文鉴赏");
        }
        TestingActivity t = open(R.id.btn_study_report);
        // The new name shows, so the cached tree was not reused.
        assertEquals("[阅读理解, 古诗文鉴赏]", Tree.texts(knowledge(t)).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChangedTreeThatFailedToLoadIsAskedForAgainNextTime() throws Exception {
        open(R.id.btn_study_report).finish();
        EduServer s = TestServer.start();
        synchronized (s) {
            s.store.table("knowledgePoints").getJSONObject(2).put("kpName", "古诗文鉴赏");
        }
        // Reflection swaps the tree route for a handler that throws. Tree requests fail until the
        // finally block restores the old handler.
        java.lang.reflect.Field routes = EduServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Map<String, EduServer.Handler> paths = (Map<String, EduServer.Handler>) routes.get(s);
        EduServer.Handler tree = paths.put("baseData/getKnowledgePointlist", r -> {
            throw new IllegalStateException("the tree's request fails once");
        });
        try {
            TestingActivity failed = start(R.id.btn_study_report);
            // The failed request shows the network error toast. start() is used here because the
            // tree never appears.
            waitFor(() -> "网络错误，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
            failed.finish();
        } finally {
            paths.put("baseData/getKnowledgePointlist", tree);
        }
        // With the route restored, the next open fetches the changed tree instead of keeping the
        // stale cache.
        TestingActivity t = open(R.id.btn_study_report);
        assertEquals("[阅读理解, 古诗文鉴赏]", Tree.texts(knowledge(t)).toString());
    }

    @Test
    public void pickingAnotherSubjectReloadsTheTree() {
        TestingActivity t = open(R.id.btn_study_report);
        click(t.findViewById(R.id.class_select));
        PopupWindow pop = shadowOf(t.getApplication()).getLatestPopupWindow();
        // The second cell of the subject grid switches to subject 22, whose tree contains 有理数. The
        // choice is saved under sp_subject_id_info.
        click(Tree.find(pop.getContentView(), android.widget.GridLayout.class).getChildAt(1));
        waitFor(() -> Tree.texts(knowledge(t)).contains("有理数"));
        assertEquals("22", SPUtils.getInstance().getString("sp_subject_id_info"));
    }

    @Test
    public void chapterModeTakesAnEditionAndItsChaptersToQuestionTypes() {
        TestingActivity t = open(R.id.btn_study_report);
        AppDriver.settle(); // the editions, asked for beside the tree, arrive too
        click(t.findViewById(R.id.btn_chapter));
        // Choosing an edition fills the grade list, and tapping 七年级 shows its chapters for
        // checking.
        Dialogs.pick("人教版");
        RecyclerView grades = t.findViewById(R.id.m_ry_grade);
        waitFor(() -> Tree.texts(grades).contains("七年级"));
        click(Tree.row(grades, "七年级"));
        Tree.check(grades, "第二单元 古诗文");
        click(t.findViewById(R.id.btn_startrel));
        Intent next = shadowOf(t).getNextStartedActivity();
        assertEquals(TrainSetQuestionTypeActivity.class.getName(), next.getComponent().getClassName());
        // Chapter mode passes isChapter "1" together with the checked chapter 102, grade 7 and
        // edition 1.
        assertEquals("1", next.getStringExtra("isChapter"));
        assertEquals("102", next.getStringExtra("chapterIds"));
        assertEquals("7", next.getStringExtra("gradeId"));
        assertEquals("1", next.getStringExtra("editionId"));
    }

    @Test
    public void checkedPointsStartQuestionTypeSetting() {
        TestingActivity t = open(R.id.btn_study_report);
        Tree.check(knowledge(t), "阅读理解");
        click(t.findViewById(R.id.btn_startrel));
        Intent next = shadowOf(t).getNextStartedActivity();
        assertEquals(TrainSetQuestionTypeActivity.class.getName(), next.getComponent().getClassName());
        // Point mode passes "1,2" for the checked 阅读理解, with isChapter "0".
        assertEquals("1,2", next.getStringExtra("knowledgeIds"));
        assertEquals("0", next.getStringExtra("isChapter"));
    }

    @Test
    public void testSelectorStartsAOneClickTest() {
        // From the examination button, start opens the test itself instead of question-type
        // setting.
        TestingActivity t = open(R.id.btn_examination_testing);
        Tree.check(knowledge(t), "古诗词鉴赏");
        click(t.findViewById(R.id.btn_startrel));
        Intent next = shadowOf(t).getNextStartedActivity();
        assertEquals(DoTestingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("knowledgeIds"));
    }

    @Test
    public void nonVipIsSentToBuyMembershipFromHome() {
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.click(main, R.id.btn_study_report);
        // Without setVip, the home button shows the membership prompt and starts nothing.
        assertEquals("请充值会员使用该功能", Dialogs.alert());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void vipOfAnotherStageIsAskedForThisStagesMembership() {
        TestServer.setVip("student1", "3");
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.click(main, R.id.btn_study_report);
        TestingActivity t = follow(main, TestingActivity.class);
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(knowledge(t)) > 0);
        Tree.check(knowledge(t), "阅读理解");
        click(t.findViewById(R.id.btn_startrel));
        // Membership of another stage still opens the selector, but start is refused with a stage
        // prompt.
        assertEquals("请充值对应学段会员", Dialogs.alert());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void startWithNothingCheckedAsksForAPoint() {
        TestingActivity t = open(R.id.btn_study_report);
        click(t.findViewById(R.id.btn_startrel));
        // Pressing start with nothing checked shows a prompt and starts no activity.
        assertEquals("请选择知识点", Dialogs.alert());
        assertNull(shadowOf(t).getNextStartedActivity());
    }
}
