/*
 * Opens the tutoring store from the home tab before each test. It checks that the list shows the
 * two seeded tutoring books and that tapping one opens its page priced 20.0. It also checks that
 * the shelf button opens the shelf with the tutoring source passed in its intent.
 */
package com.tellelin.eduplus.shop;

import android.support.v7.widget.RecyclerView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.studyfudao.FuDaoBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

/** The tutoring-material store "我的辅导" (FuDaoBookActivity), from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class FuDaoBookTest {
    FuDaoBookActivity fudao;
    RecyclerView list;

    @Before
    public void setUp() {
        TestServer.fresh();
        MainActivity main = Shop.main(AppDriver.STUDENT);
        click(Shop.tab(main, 0, FragmentMain.class).getView().findViewById(R.id.btn_study_fudao));
        fudao = follow(main, FuDaoBookActivity.class);
        // The store's book list. Its rows arrive after loading, so the tests wait on its names.
        list = fudao.findViewById(R.id.m_ry_history);
    }

    @Test
    public void listsTutoringBooksAndOpensOne() {
        waitFor(() -> Shop.names(list).equals(Arrays.asList("初中语文阅读辅导", "初中语文课外阅读")));
        Shop.tap(list, 0);
        BookBuyInfoActivity info = follow(fudao, BookBuyInfoActivity.class);
        waitFor(() -> Shop.text(info.getWindow().getDecorView(), R.id.m_tv_price).equals("20.0"));
    }

    @Test
    public void shelfButtonOpensTheShelfOnTheTutoringTab() {
        // The shelf button carries its label as its only text.
        assertEquals(Arrays.asList("我的书架"), AppDriver.texts(fudao.findViewById(R.id.fudaoshelf)));
        click(fudao.findViewById(R.id.fudaoshelf));
        BookshelfActivity shelf = follow(fudao, BookshelfActivity.class);
        // The "tagSource" extra is what tells the shelf that it was opened from the tutoring
        // store.
        assertEquals("fudao", shelf.getIntent().getStringExtra("tagSource"));
    }
}
