/*
 * Exercises the bookshelf opened from the 我的 page of a student main screen, against the test
 * server kept in server. page(i) finds the fragment whose "type" argument is i, waits for its
 * swipe refresh to stop and lays out its list, so checks read rows from a reply that has been
 * shown. Tests cover the type tabs and the subject filters, set either through the profile's stage
 * or the title popup. They also open a question book through its exam list into its history, and
 * read a PDF whose position is saved back to the server's shelf table.
 */
package com.tellelin.eduplus.books;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.bookhistory.BookHistoryActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.doquestion.DoQuestionActivity;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;
import com.tellelin.eduplus.view.readbook.ReadBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eduserver.EduServer;

import static com.tellelin.eduplus.books.Books.row;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的书架: BookshelfActivity with its three BookshelfFragments, the exam list, reading, answer history. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Kept so the reading test can check the server's stored shelf table.
     */
    EduServer server;
    BookshelfActivity shelf;
    /**
     * Kept so open() can start the shelf again after the profile's stage changes.
     */
    MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        main = Books.main(AppDriver.STUDENT);
        open();
    }

    void open() {
        click(Books.my(main, R.id.btn_bookshelf));
        // Reassigns shelf, so a test that calls open() again works with the newly started shelf.
        shelf = follow(main, BookshelfActivity.class);
    }

    /** The list of the shelf page (0 模拟练习, 1 辅导资料, 2 精编资源) once its reply is shown. */
    RecyclerView page(int i) {
        // Lays out the whole window first so the pager creates the fragment views searched next.
        Books.layout(shelf.getWindow().getDecorView());
        // Matches by the "type" argument, not by list position; get() throws if no fragment has
        // that type.
        Fragment f = shelf.getSupportFragmentManager().getFragments().stream().filter(g -> g.getArguments() != null && g.getArguments().getInt("type") == i).findFirst().get();
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // Waits until the list stops refreshing, so its rows come from the finished reply.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) f.getView().findViewById(R.id.m_swipeLayout)).isRefreshing());
        Books.layout(rv);
        return rv;
    }

    void tab(int i) {
        // The tab strip's children are the three tabs in page order, 0 to 2.
        click(((ViewGroup) shelf.findViewById(R.id.tablayout)).getChildAt(i));
    }

    @Test
    public void shelfListsMyBooksByTypeTab() {
        assertTrue(texts(page(0)).contains("七年级语文单元测"));
        tab(1);
        assertTrue(texts(page(1)).contains("初中语文课外阅读"));
        tab(2);
        // The 精编资源 list holds exactly one row, which this check counts as no book.
        assertEquals(0, page(2).getAdapter().getItemCount() - 1);
    }

    @Test
    public void subjectTabFiltersTheShelf() {
        // the main stage is chosen under 我的 → 头像 → 年级
        click(Books.my(main, R.id.iv_photo));
        // The stage is set to 初中 in the profile's stage picker and submitted, and then the shelf
        // is opened again.
        com.tellelin.eduplus.view.myprofile.MyProfileActivity profile = follow(main, com.tellelin.eduplus.view.myprofile.MyProfileActivity.class);
        click(profile.findViewById(R.id.btn_my_grade));
        com.tellelin.eduplus.view.checkstageid.CheckStageIdActivity stage = follow(profile, com.tellelin.eduplus.view.checkstageid.CheckStageIdActivity.class);
        Books.tap(stage.findViewById(R.id.recyclerView), "初中");
        click(stage.findViewById(R.id.btn_submit));
        open();
        page(0);
        // Takes the first fragment in the manager's list as the 模拟练习 page.
        Fragment f = shelf.getSupportFragmentManager().getFragments().get(0);
        ViewGroup tags = f.getView().findViewById(R.id.tagLayout);
        // With the 数学 tag the 语文 book is gone; choosing 语文 brings it back.
        click(Books.find(tags, "数学"));
        assertTrue(!texts(page(0)).contains("七年级语文单元测"));
        click(Books.find(tags, "语文"));
        assertTrue(texts(page(0)).contains("七年级语文单元测"));
    }

    @Test
    public void changingStageAndSubjectRelabelsAndReloadsTheShelf() {
        page(0);
        // The title popup sets the subject; the label joins stage and subject, so 数学 under 初中
        // reads "初中数学".
        click(shelf.findViewById(R.id.class_select));
        Books.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "数学");
        assertEquals("初中数学", ((TextView) shelf.findViewById(R.id.class_select)).getText().toString());
        assertTrue(!texts(page(0)).contains("七年级语文单元测"));
    }

    @Test
    public void questionBookOpensItsFirstUnitAndItsAnswerHistory() {
        // The first 模拟练习 row is a question book. Its exam list starts the first unit and finishes
        // by itself, so the waits come before follow.
        row(page(0), 0);
        BookExamListActivity exams = follow(shelf, BookExamListActivity.class);
        waitFor(exams::isFinishing);
        DoQuestionActivity unit = follow(exams, DoQuestionActivity.class);
        // "4" is the id of the first unit in the test data.
        assertEquals("4", unit.getIntent().getStringExtra("beId"));
        ((Toolbar) unit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_history, 0);
        BookHistoryActivity history = follow(unit, BookHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.m_ry_history);
        // History rows load asynchronously; the wait needs rows that also have text before one is
        // tapped.
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(records) > 0 && texts(records).size() > 0);
        row(records, 0);
        QuestionResultActivity result = follow(history, QuestionResultActivity.class);
        // The first history record opens its result with recordCount "1".
        assertEquals("1", result.getIntent().getStringExtra("recordCount"));
    }

    @Test
    public void readingBookDownloadsRestoresPositionAndSavesProgressOnBack() {
        tab(1);
        // The 辅导资料 book starts at 50% read.
        assertTrue(texts(page(1)).contains("已阅读50%"));
        row(page(1), 0);
        ReadBookActivity reader = follow(shelf, ReadBookActivity.class);
        PDFView pdf = reader.findViewById(R.id.pdfview);
        // The PDF is downloaded and opened asynchronously, so the page count is polled.
        waitFor(() -> pdf.getPageCount() > 0);
        assertEquals(2, pdf.getPageCount());
        // After 200 ms of clock the stored 50% comes back as position offset 0.5 across the two
        // pages.
        advance(200);
        assertEquals(0.5f, pdf.getPositionOffset(), 0.001);
        assertEquals("100.00%", ((TextView) reader.findViewById(R.id.tvProgress)).getText().toString());
        // Moves to offset 0.75; pressing back saves that position.
        pdf.setPositionOffset(0.75f, true);
        reader.onBackPressed();
        waitFor(reader::isFinishing);
        // Pausing and resuming the shelf makes it show the saved progress.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(shelf);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(shelf);
        // the reader's position in the book's two pages is what is saved
        assertTrue(texts(page(1)).toString(), texts(page(1)).contains("已阅读75%"));
        // Holds the server's lock while reading its store; the shelf entry for bookId 6 must hold
        // readProgress 0.75, the offset set before back.
        synchronized (server) {
            assertEquals(0.75, server.store.table("shelf").stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                    .filter(o -> o.getIntValue("bookId") == 6).findFirst().get().getDoubleValue("readProgress"), 0.001);
        }
    }
}
