package com.tellelin.eduplus.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.EditText;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric as a user would: follows started screens, waits for the server's replies. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the base data MainActivity loads at start (the subject popups offer its stages and subjects). */
    public static void waitForBaseData() {
        waitFor(() -> !SP4Obj.getSubjectList().isEmpty());
    }

    /** Clicks a view as a user does (ButterKnife's click debounce is released by the looper afterwards). */
    public static void click(View v) {
        if (!v.performClick()) throw new AssertionError("click not handled: " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of data a list shows (a BaseQuickAdapter's empty view is a row but no data). */
    public static int rows(android.support.v7.widget.RecyclerView list) {
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lets the main looper's clock run on (timers, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the replies to requests already sent arrive (the screens show whichever comes last). */
    public static void settle() {
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            advance(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the screen the given one started last, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (!next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The seeded accounts (stubs/server/seed.json): role id on the login screen, username, password. */
    public static final String[] STUDENT = {"tv_stu", "student1", "123456"};
    public static final String[] PARENT = {"tv_patriarch", "parent1", "654321"};
    public static final String[] TEACHER = {"tv_teacher", "teacher1", "123456"};

    /** Logs in through the login screen as a user does (privacy dialog agreed, role picked, account and password). */
    public static LoginActivity login(String[] account) {
        SP4Obj.removeLoginInfo(); // so the wait below holds until this login's reply is stored
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        View agree = privacy != null && privacy.isShowing() ? privacy.findViewById(R.id.btn_agree) : null;
        if (agree != null) click(agree);
        click(login.findViewById(login.getResources().getIdentifier(account[0], "id", login.getPackageName())));
        ((EditText) login.findViewById(R.id.editText)).setText(account[1]);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(account[2]);
        click(login.findViewById(R.id.btn_login));
        waitFor(SP4Obj::isLogin);
        advance(1500);
        return login;
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
