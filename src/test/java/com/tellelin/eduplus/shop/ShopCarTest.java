/*
 * Exercises the cart screen with two books already in it. Selecting rows updates the shown count
 * and total, and deleting a row removes it from the server's cart table. Settling needs a
 * selection, then opens the order confirmation with the selected total. setUp resets the server,
 * logs in as the student, fills the cart and keeps its list; the tests drive that list by touches
 * and clicks and read the labels back.
 */
package com.tellelin.eduplus.shop;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.orderconfirmation.OrderConfirmationActicity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shopping cart (ShopCarActivity), from the me tab, filled from two books' pages. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {
    /**
     * Reset to its seed by setUp, so each test starts from the same server state before the cart
     * is filled.
     */
    EduServer server;
    MainActivity main;
    ShopCarActivity car;
    RecyclerView rows;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        main = Shop.main(AppDriver.STUDENT);
        car = Shop.cartOf(main, "七年级数学", "七年级数学同步练习", "四年级", "四年级语文练习");

        rows = Shop.rows(car.findViewById(R.id.recyclerView), 2);
    }

    String shown(int id) {
        return Shop.text(car.getWindow().getDecorView(), id);
    }

    /** Touches a row where its check box is, as a finger does. */
    void touchCheckBox(int row) {
        View r = Shop.rows(rows, row + 1).getChildAt(row), box = r.findViewById(R.id.ck_chose);
        // getLeft and getTop are relative to the box's parent, so this is the box's middle in that
        // parent's coordinates.
        float x = box.getLeft() + box.getWidth() / 2f, y = box.getTop() + box.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the row rather than clicking the box, so the row's own touch handling decides
        // what the tap does; the up comes 50 ms after the down, well under the long-press timeout,
        // and idling the looper runs the click it posts.
        r.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        r.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectingBooksTotalsThem() {
        assertEquals(Arrays.asList("七年级数学同步练习", "四年级语文练习"), Shop.names(rows));
        touchCheckBox(1);
        assertTrue(((CheckBox) Shop.rows(rows, 2).getChildAt(1).findViewById(R.id.ck_chose)).isChecked());
        // With only 四年级语文练习 selected the total is 8.0; selecting all gives 20.0, so 七年级数学同步练习
        // costs 12.0, the total that checkout shows.
        assertEquals("已选: 1 本", shown(R.id.tv_selected_count));
        assertEquals("合计: 8.0 蛙豆", shown(R.id.tv_total_price));
        click(car.findViewById(R.id.ck_all));
        assertEquals("已选: 2 本", shown(R.id.tv_selected_count));
        assertEquals("合计: 20.0 蛙豆", shown(R.id.tv_total_price));
    }

    @Test
    public void deletingABookRemovesItFromTheServerCart() {
        click(rows.getChildAt(0).findViewById(R.id.btn_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("四年级语文练习"), Shop.names(rows));
        // TestServer locks the server around its store writes; this read takes the same lock.
        synchronized (server) {
            assertEquals(1, server.store.table("cart").size());
        }
    }

    @Test
    public void checkingOutTakesTheSelectedBooksToTheOrder() {
        click(car.findViewById(R.id.btn_settlement));
        // With nothing selected, settling only shows this toast; once one row is selected the
        // order screen opens with that row's 12.0.
        assertEquals("请选择要购买的书籍", ShadowToast.getTextOfLatestToast());
        Shop.tap(rows, 0);
        click(car.findViewById(R.id.btn_settlement));
        OrderConfirmationActicity order = follow(car, OrderConfirmationActicity.class);
        assertEquals("合计:12.0", Shop.text(order.getWindow().getDecorView(), R.id.tv_total_price));
    }
}
