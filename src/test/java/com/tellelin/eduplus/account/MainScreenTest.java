/*
 * Robolectric tests of start-up state and the main screen. They check the application class with
 * its database and dialog style, and the refresh of login, knowledge points and unread count on
 * start. They also check switching between bottom tabs and the re-login prompt shown when the
 * server no longer knows the token. setUp resets the server and, through reflection, a static
 * prompt field in MyApplication. shown counts a tab as on screen only when its fragment is both
 * visible and marked user-visible.
 */
package com.tellelin.eduplus.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.tellelin.eduplus.MyApplication;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestServer.fresh();
        // the re-login prompt is kept in a static field, which outlives earlier tests' screens
        java.lang.reflect.Field prompt = MyApplication.class.getDeclaredField("selectDialog");
        // setAccessible lets the write go through whatever the field's access level is; the null
        // target works because the field is static.
        prompt.setAccessible(true);
        prompt.set(null, null);
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        // True when some fragment of the given class has isVisible and getUserVisibleHint both
        // true.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> tab.isInstance(f) && f.isVisible() && f.getUserVisibleHint());
    }

    @Test
    public void appStartsWithItsNoteDatabaseAndDialogStyle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("note.db").exists());
        assertEquals(2, DialogSettings.style);
    }

    @Test
    public void startRefreshesTheLoginAndLoadsKnowledgePointsAndUnreadCount() {
        AppDriver.login(AppDriver.STUDENT);
        // The server changes the VIP value only after login, so the new value can reach local
        // storage only through a refresh when the main screen starts.
        TestServer.setVip("student1", "2");
        ActivityController<MainActivity> shown = Ui.mainController();
        MainActivity main = shown.get();
        waitFor(() -> "2".equals(SP4Obj.isVip()));
        waitFor(() -> !SPUtils.getInstance().getString("sp_knowledgePoint", "").isEmpty());
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMain).findFirst().get();
        TextView badge = home.getView().findViewById(R.id.tv_message_num);
        shown.pause().resume(); // back on the main screen (the count is asked on each return)
        // The badge must show the server's unread count as text and be visible.
        waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void bottomTabsSwitchBetweenHomeBooksAndMe() {
        AppDriver.login(AppDriver.STUDENT);
        MainActivity main = Ui.main();
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertTrue(shown(main, FragmentMain.class));
        // The bottom tabs are the children of R.id.tab in order: 0 home, 1 books, 2 me.
        click(tabs.getChildAt(1));
        assertTrue(shown(main, BooksFragment.class));
        click(tabs.getChildAt(2));
        assertTrue(shown(main, FragmentMy.class));
        assertFalse(shown(main, FragmentMain.class));
        click(tabs.getChildAt(0));
        assertTrue(shown(main, FragmentMain.class));
    }

    @Test
    public void staleLoginOnStartAsksToLogInAgain() {
        AppDriver.login(AppDriver.STUDENT);
        TestServer.fresh(); // the server forgets the token
        MainActivity main = Ui.main();
        // The prompt is found by its exact message among the AlertDialogs on screen, and awaited
        // because the stale token shows only once the server answers.
        waitFor(() -> ask("未登录或登录超时,请重新登录") != null);
        assertFalse(SP4Obj.isLogin());
        click(ask("未登录或登录超时,请重新登录").getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the prompt leads to the login screen.
        follow(main, LoginActivity.class);
    }

    private static AlertDialog ask(String message) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null", so equals never meets a null.
            if (d instanceof AlertDialog && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                return (AlertDialog) d;
        }
        return null;
    }
}
