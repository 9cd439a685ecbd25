/*
 * Drives a book's page in the app under Robolectric against an in-process server that is reset
 * before each test, and checks the results both on screen and in the server's store tables. Each
 * test reaches the page through Shop.bookPage, which searches the books tab and waits for the
 * book's details. It then presses one of the page's buttons and waits for the toast, tip or shelf
 * row that follows. Cart and shelf reads lock the server object, as the Shop helpers do.
 */
package com.tellelin.eduplus.shop;

import android.view.View;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.orderconfirmation.OrderConfirmationActicity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A book's page (BookBuyInfoActivity): details, cart, buy now, free and VIP books to the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookBuyInfoTest {
    /**
     * Set anew by setUp before each test, so the cart and shelf checks start from the seeded data.
     */
    EduServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /**
     * Counts rows in the server's cart table while holding the server's monitor, the same lock
     * that Shop.shelved and Shop.lastOrder take.
     */
    int inCart() {
        synchronized (server) {
            return server.store.table("cart").size();
        }
    }

    @Test
    public void paidBookShowsDetailsAndGoesToTheCart() {
        BookBuyInfoActivity info = Shop.bookPage(Shop.main(AppDriver.STUDENT), "七年级数学", "七年级数学同步练习");
        assertEquals("12.0", Shop.text(info.getWindow().getDecorView(), R.id.m_tv_price));
        assertEquals("版本：人教版", Shop.text(info.getWindow().getDecorView(), R.id.m_tv_chubanshe));
        // The student has no VIP set here, so the paid book shows no VIP button.
        assertEquals(View.GONE, info.findViewById(R.id.btn_vip_buy_now).getVisibility());
        click(info.findViewById(R.id.btn_add_shop_car));
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, inCart());
        // the same book again: the server's refusal is shown
        click(info.findViewById(R.id.btn_add_shop_car));
        // The count staying at 1 shows that the second add was refused, not stored twice.
        waitFor(() -> "此书已在购物车中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, inCart());
    }

    @Test
    public void buyNowGoesThroughTheCartToTheOrder() {
        BookBuyInfoActivity info = Shop.bookPage(Shop.main(AppDriver.STUDENT), "七年级数学", "七年级数学同步练习");
        click(info.findViewById(R.id.btn_buy_now));
        ShopCarActivity car = Shop.next(info, ShopCarActivity.class);
        // Buy now passes through the cart without any tap there: the cart finishes on its own, and
        // the order screen it started is followed from it.
        waitFor(car::isFinishing);
        OrderConfirmationActicity order = follow(car, OrderConfirmationActicity.class);
        assertEquals("合计:12.0", Shop.text(order.getWindow().getDecorView(), R.id.tv_total_price));
        // The bought book is the single cart row, and 12.0 is the price the page showed in the
        // first test.
        assertEquals(1, inCart());
    }

    @Test
    public void freeBookGoesToTheShelfAndOpens() {
        MainActivity main = Shop.main(AppDriver.STUDENT);
        BookBuyInfoActivity info = Shop.bookPage(main, "七年级语文同步", "七年级语文同步练习");
        // The main screen is paused and stopped before the add, so its store list has to refresh
        // when it comes back, not while it is visible.
        Shop.mainScreen.pause().stop();
        TextView add = info.findViewById(R.id.btn_vip_buy_now);
        assertEquals("免费", Shop.text(info.getWindow().getDecorView(), R.id.m_tv_price));
        assertEquals("加入书架", add.getText().toString());
        click(add);
        // Book id 1 on user id 1, the pair that Shop.shelved looks for.
        waitFor(() -> Shop.shelved(server, 1));
        waitFor(() -> "成功加入我的书架".equals(Shop.tip()));
        // the store list behind, stopped meanwhile, shows the book bought
        Shop.mainScreen.restart().resume();
        // The first child page of the books tab. Its first row should now read the name, the
        // learner count, the price and the bought mark.
        android.support.v7.widget.RecyclerView list = Shop.list(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BooksFragment).findFirst().get().getChildFragmentManager().getFragments().get(0));
        waitFor(() -> AppDriver.texts(list.getChildAt(0)).equals(java.util.Arrays.asList("七年级语文同步练习", "1人学过", "免费", "已购买")));
        click(info.findViewById(R.id.btn_open_book));
        BookExamListActivity exams = Shop.next(info, BookExamListActivity.class);
        // The exam list receives the book's id as a string extra.
        assertEquals("1", exams.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void vipOfTheStageAddsAPaidBookToTheShelf() {
        // The VIP value is set on the server before the main screen opens, and the page then hides
        // buy now and offers the VIP button.
        TestServer.setVip("student1", "2");
        BookBuyInfoActivity info = Shop.bookPage(Shop.main(AppDriver.STUDENT), "七年级数学", "七年级数学同步练习");
        assertEquals(View.GONE, info.findViewById(R.id.btn_buy_now).getVisibility());
        click(info.findViewById(R.id.btn_vip_buy_now));
        // Book 2 is the maths book, the same id that OrderConfirmationTest checks on the shelf
        // after paying.
        waitFor(() -> Shop.shelved(server, 2));
    }
}
