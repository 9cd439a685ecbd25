/*
 * Exercises the books tab of the main screen: its subject selector, its keyword search and the
 * list pages held as child fragments. It also covers the buttons that leave the tab for a book
 * page, the login, the cart or the shelf. setUp resets the server and opens the tab as the
 * student. Each test then acts through clicks, popups or typed text and waits until the page lists
 * hold the expected book names, because the lists fill after loading.
 */
package com.tellelin.eduplus.shop;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.fragmentbooklist.BookListFragment;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The books tab (BooksFragment with its two BookListFragment pages). */
@RunWith(RobolectricTestRunner.class)
public class BooksTabTest {
    /**
     * Set by setUp, and replaced in one test by a rebuilt main screen.
     */
    MainActivity main;
    BooksFragment books;

    @Before
    public void setUp() {
        TestServer.fresh();
        main = Shop.main(AppDriver.STUDENT);
        books = Shop.tab(main, 1, BooksFragment.class);
    }

    /**
     * Finds the child list page whose "type" argument equals i; the tests here read types 0 and 2
     * only. The stream's get throws if no such page exists yet.
     */
    RecyclerView page(int i) {
        return Shop.list(books.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookListFragment && f.getArguments().getInt("type") == i).findFirst().get());
    }

    @Test
    public void practicePageListsPracticeBooksOfTheStoredSubject() {
        // With no subject picked, the selector shows junior Chinese and page 0 lists its two
        // books.
        assertEquals("初中语文", Shop.text(books.getView(), R.id.book_class_select));
        assertEquals(Arrays.asList("七年级语文同步练习", "七年级语文单元测"), Shop.names(Shop.rows(page(0), 2)));
    }

    @Test
    public void bookshelfButtonOfHomeOpensTheCuratedPage() {
        // Home's shelf button switches to the books tab and moves its pager to the second page.
        click(Shop.tab(main, 0, FragmentMain.class).getView().findViewById(R.id.btn_bookshelf));
        assertEquals(1, ((android.support.v4.view.ViewPager) books.getView().findViewById(R.id.view_pager)).getCurrentItem());
        pickSubject("数学");
        waitFor(() -> Shop.names(page(2)).equals(Collections.singletonList("初中数学精编资源")));
    }

    /**
     * Opens the subject popup, takes the newest popup window the application shadow recorded, and
     * clicks the entry whose text equals name exactly.
     */
    void pickSubject(String name) {
        click(books.getView().findViewById(R.id.book_class_select));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(Shop.find(popup.getContentView(), name));
    }

    @Test
    public void subjectPickedOnHomeBeforeTheTabIsShownIsListedWhenOpened() {
        // the app started again: its books tab has not been shown yet
        Shop.mainScreen.pause().stop().destroy();
        // Built directly instead of through Shop.main, so the preferences stored earlier stay as
        // they are and the books tab has not been created before the subject is picked on home.
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        // Standard error is captured while picking on home. An exception trace printed there fails
        // the test even if nothing is thrown to it.
        System.setErr(new java.io.PrintStream(printed, true));
        try {
            click(Shop.tab(main, 0, FragmentMain.class).getView().findViewById(R.id.class_select));
            click(Shop.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "数学"));
        } finally {
            // Restored in finally so that later output still reaches the real stream if a click
            // throws.
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        books = Shop.tab(main, 1, BooksFragment.class);
        // The subject picked on home carries over to the tab created afterwards.
        assertEquals("初中数学", Shop.text(books.getView(), R.id.book_class_select));
        waitFor(() -> Shop.names(page(0)).equals(Collections.singletonList("七年级数学同步练习")));
    }

    @Test
    public void typingAKeywordSearchesAllSubjects() {
        ((EditText) books.getView().findViewById(R.id.et_search)).setText("数学");
        // Typing maths takes the Chinese books off both pages, whatever subject the selector
        // shows.
        waitFor(() -> Shop.names(page(0)).equals(Collections.singletonList("七年级数学同步练习")));
        waitFor(() -> Shop.names(page(2)).equals(Collections.singletonList("初中数学精编资源")));
    }

    @Test
    public void pickingAnotherSubjectReloadsBothPages() {
        pickSubject("数学");
        assertEquals("初中数学", Shop.text(books.getView(), R.id.book_class_select));
        waitFor(() -> Shop.names(page(0)).equals(Collections.singletonList("七年级数学同步练习")));
        waitFor(() -> Shop.names(page(2)).equals(Collections.singletonList("初中数学精编资源")));
    }

    @Test
    public void tappingABookOpensItsPage() {
        Shop.tap(page(0), 0);
        BookBuyInfoActivity info = follow(main, BookBuyInfoActivity.class);
        waitFor(() -> Shop.text(info.getWindow().getDecorView(), R.id.tv_book_name).equals("七年级语文同步练习"));
    }

    @Test
    public void aBookNeedsALogin() {
        // The wait for one row lets the list load while still logged in. After the login info is
        // removed, the tap leads to the login screen instead of a book page.
        Shop.rows(page(0), 1);
        SP4Obj.removeLoginInfo();
        Shop.tap(page(0), 0);
        follow(main, LoginActivity.class);
    }

    @Test
    public void cartAndShelfButtonsOpenTheirScreens() {
        // Both buttons are clicked on the same tab, and each one is checked by the activity it
        // starts.
        click(books.getView().findViewById(R.id.btn_shopcar));
        follow(main, ShopCarActivity.class);
        click(books.getView().findViewById(R.id.m_book_history));
        follow(main, BookshelfActivity.class);
    }
}
