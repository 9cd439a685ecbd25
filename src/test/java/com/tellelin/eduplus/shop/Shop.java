package com.tellelin.eduplus.shop;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.waitFor;

/** Shop tests' way in (logged in, past the first-run guide, on the main screen) and list/dialog picking. */
final class Shop {
    private Shop() {
    }

    /** The main screen's controller, for tests that send it to the background and back. */
    static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    static MainActivity main(String[] account) {
        AppDriver.login(account);
        SPUtils.getInstance().put("firstopen", false);
        SPUtils.getInstance().put("firstopencode", AppUtils.getAppVersionCode());
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.waitForBaseData();
        return mainScreen.get();
    }

    /** The main screen on its bottom tab (0 home, 1 books, 2 me), and that tab's fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, int i, Class<T> type) {
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(i));
        return (T) main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** Clicks a button of the me tab (FragmentMy). */
    static void me(MainActivity main, int id) {
        click(tab(main, 2, FragmentMy.class).getView().findViewById(id));
    }

    /** The list of a fragment's view. */
    static RecyclerView list(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    /** Waits until the list shows n rows or more. */
    static RecyclerView rows(RecyclerView list, int n) {
        waitFor(() -> {
            layout(list);
            return com.tellelin.eduplus.support.AppDriver.rows(list) >= n && list.getChildCount() >= n;
        });
        return list;
    }

    /** Taps the list's row. */
    static void tap(RecyclerView list, int row) {
        click(rows(list, row + 1).getChildAt(row));
    }

    /** Taps an item of the latest list dialog (material-dialogs). */
    static void pick(int item) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(((MaterialDialog) d).getRecyclerView(), item);
    }

    /** Opens a book's page from the books tab, found by a keyword typed in its search box; waits for its details. */
    static BookBuyInfoActivity bookPage(MainActivity main, String keyword, String name) {
        BooksFragment books = tab(main, 1, BooksFragment.class);
        ((android.widget.EditText) books.getView().findViewById(R.id.et_search)).setText(keyword);
        RecyclerView page = list(books.getChildFragmentManager().getFragments().get(0));
        waitFor(() -> names(page).equals(java.util.Collections.singletonList(name)));
        tap(page, 0);
        BookBuyInfoActivity info = AppDriver.follow(main, BookBuyInfoActivity.class);
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.tv_book_name).equals(name));
        return info;
    }

    /** Adds books to the cart from their pages (keyword, name, …), then opens the cart from the me tab. */
    static com.tellelin.eduplus.view.shopcar.ShopCarActivity cartOf(MainActivity main, String... keywordsAndNames) {
        for (int i = 0; i < keywordsAndNames.length; i += 2) {
            BookBuyInfoActivity info = bookPage(main, keywordsAndNames[i], keywordsAndNames[i + 1]);
            click(info.findViewById(R.id.btn_add_shop_car));
            waitFor(() -> "加入购物车成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            org.robolectric.shadows.ShadowToast.reset();
            info.finish();
        }
        me(main, R.id.btn_my_shopcar);
        return AppDriver.follow(main, com.tellelin.eduplus.view.shopcar.ShopCarActivity.class);
    }

    /** Tells the app WeChat is installed (the WeChat SDK stand-in answers its requests). */
    static void wechatInstalled() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Whether the book is on the seeded student's shelf on the server. */
    static boolean shelved(eduserver.EduServer server, int bookId) {
        synchronized (server) {
            return server.store.table("shelf").stream().anyMatch(o -> ((com.alibaba.fastjson.JSONObject) o).getIntValue("userId") == 1
                    && ((com.alibaba.fastjson.JSONObject) o).getIntValue("bookId") == bookId);
        }
    }

    /** The last pay order the server recorded. */
    static com.alibaba.fastjson.JSONObject lastOrder(eduserver.EduServer server) {
        synchronized (server) {
            com.alibaba.fastjson.JSONArray orders = server.store.table("orders");
            return orders.getJSONObject(orders.size() - 1);
        }
    }

    /** Waits until the screen starts another, then opens that one (follow). */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) {
        waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.follow(from, expected);
    }

    /** The message of the latest tip (TipDialog) or other alert dialog. */
    static String tip() {
        return String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The texts of the latest dialog. */
    static String dialogText() {
        return String.join(" ", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The book names a book list shows. */
    static java.util.List<String> names(RecyclerView list) {
        layout(list);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_book_name);
            if (name != null) out.add(((TextView) name).getText().toString());
        }
        return out;
    }

    /** The view under root showing exactly this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Lays the list out tall enough for all its rows. */
    private static void layout(RecyclerView list) {
        if (list.getAdapter() != null && list.getChildCount() < list.getAdapter().getItemCount()) {
            int w = list.getWidth() > 0 ? list.getWidth() : 1080;
            list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + list.getMeasuredHeight());
        }
    }
}
