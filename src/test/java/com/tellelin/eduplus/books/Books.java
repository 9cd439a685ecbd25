package com.tellelin.eduplus.books;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.splash.SplashIntro;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;

/** Helpers of the books-area tests: the main screen after login, rows of lists and dialogs. */
final class Books {
    private Books() {
    }

    /** Logs in and opens the main screen (through the guide page on first start), as the app does. */
    static MainActivity main(String[] account) {
        AppDriver.login(account);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (m.isFinishing()) {
            SplashIntro intro = follow(m, SplashIntro.class);
            click(intro.findViewById(R.id.flb));
            m = follow(intro, MainActivity.class);
        }
        AppDriver.waitForBaseData();
        return m;
    }

    /** A view of the main screen's "我的" tab (FragmentMy). */
    static View my(MainActivity m, int id) {
        for (android.support.v4.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.tellelin.eduplus.view.fragmentmy8.FragmentMy) return f.getView().findViewById(id);
        }
        throw new AssertionError("no FragmentMy");
    }

    /** Clicks row i of a list (laid out first, as on screen). */
    static void row(RecyclerView rv, int i) {
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Clicks the view showing the text in the latest dialog (or the nearest clickable parent of it). */
    static void pick(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the view showing the text (or the nearest clickable parent of it). */
    static void tap(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " shown");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
