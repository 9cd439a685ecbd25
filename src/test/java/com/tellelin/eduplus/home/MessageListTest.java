/*
 * Drives the student's message screen against a freshly reset test server. setUp opens the screen
 * from the main tab's message row and waits until each of its two lists, system notices and class
 * notices, holds one entry. The sys and classes helpers read the live adapter data of the two
 * RecyclerViews, so every waitFor condition sees what the activity has loaded at that moment.
 * Tests open a notice, mark all read, clear all, or refresh after a teacher posts a class notice,
 * reading type "1" as read and "2" as unread, as the server returns them.
 */
package com.tellelin.eduplus.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.MessageListAdapter;
import com.tellelin.eduplus.beans.MessageList;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.message.MessageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    private MessageListActivity messages;

    @Before
    public void setUp() {
        // The server is reset before the main activity starts, so the one-and-one counts awaited
        // below hold for every test.
        TestServer.fresh();
        MainActivity main = Home.main(AppDriver.STUDENT);
        Home.drain(main);
        click(Home.tab(main, FragmentMain.class).getView().findViewById(R.id.rel_message));
        messages = follow(main, MessageListActivity.class);
        // Each test starts only once both lists are filled, so the get(0) calls in the tests have
        // a row to read.
        waitFor(() -> sys().size() == 1 && classes().size() == 1);
    }

    private List<MessageList.ClassInformationsBean> sys() {
        // The view and adapter are looked up again on each call, so a condition passed to waitFor
        // reads the adapter state at each check instead of a list captured once.
        return ((MessageListAdapter) ((RecyclerView) messages.findViewById(R.id.m_ry_sys)).getAdapter()).getData();
    }

    private List<MessageList.ClassInformationsBean> classes() {
        return ((MessageListAdapter) ((RecyclerView) messages.findViewById(R.id.m_ry_clas)).getAdapter()).getData();
    }

    /**
     * Clicks the control with this id, then the positive button of the newest dialog; that dialog
     * must be the MaterialDialog the first click opened, or the cast throws ClassCastException.
     */
    private void confirm(int id) {
        click(messages.findViewById(id));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void openingANoticeShowsItAndMarksItRead() throws Exception {
        assertEquals("欢迎使用", sys().get(0).getTitle());
        assertEquals("李老师", classes().get(0).getCreateName());
        RecyclerView list = messages.findViewById(R.id.m_ry_sys);
        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // two steps findViewHolderForAdapterPosition(0) returns null; 480 wide and up to 2000 tall
        // is enough room for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("欢迎加入，开始你的学习吧。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the server keeps it read: a pull to refresh brings it back read, the class notice still unread
        Thread.sleep(300); // the read mark goes out on its own request
        messages.onRefresh();
        waitFor(() -> sys().get(0) != null && "1".equals(sys().get(0).getType()) && "2".equals(classes().get(0).getType()));
    }

    @Test
    public void markAllRead() {
        confirm(R.id.lin_allread);
        waitFor(() -> "1".equals(sys().get(0).getType()) && "1".equals(classes().get(0).getType()));
        assertEquals("全部已读", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearAllMessages() {
        confirm(R.id.text_clearall);
        waitFor(() -> sys().isEmpty() && classes().isEmpty());
        assertEquals("已清除所有通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshShowsANewClassNotice() throws Exception {
        // Logs in as teacher1 and posts a class notice for class 1 straight to the server,
        // bypassing the UI; the list shows it only after onRefresh, so the class count goes from
        // one to two.
        Client.call("informations/sendClassInfromations", "token", Client.login("teacher1", "123456", "2"), "type", "2",
                "classId", "1", "title", "明天考试", "content", "带好文具");
        messages.onRefresh();
        waitFor(() -> classes().size() == 2);
    }
}
