/*
 * Opens the CD key screen from the me tab before each test and checks both of its halves. One is
 * the key fetched from the server, which can be copied to the clipboard. The other is a typed code
 * sent for activation, which the server rejects, leaving the account's VIP list as it was.
 */
package com.tellelin.eduplus.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.cdkey.CDKeyActivity;

import eduserver.EduServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

/** CD keys (CDKeyActivity): the partner key shows and copies; a typed VIP code is refused. */
@RunWith(RobolectricTestRunner.class)
public class CDKeyTest {
    EduServer server;
    /**
     * Reached in setUp through the me tab's CD key button, so each test starts on this screen.
     */
    CDKeyActivity cdkey;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        MainActivity main = Shop.main(AppDriver.STUDENT);
        Shop.me(main, R.id.btn_my_CDKey);
        cdkey = follow(main, CDKeyActivity.class);
    }

    @Test
    public void partnerKeyShowsAndCopies() {
        // The key arrives from the server after the screen opens, hence the wait before copying.
        waitFor(() -> Shop.text(cdkey.getWindow().getDecorView(), R.id.textView_aiwaaidu_cdkey).equals("AIDU-7Q2M-K8XP-3RWD"));
        click(cdkey.findViewById(R.id.btn_copy_to_clipboard));
        ClipboardManager clip = (ClipboardManager) cdkey.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AIDU-7Q2M-K8XP-3RWD", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", Shop.tip());
    }

    @Test
    public void vipCodeIsRefusedWithTheServersMessage() {
        ((EditText) cdkey.findViewById(R.id.ed_sdkey)).setText("abcd-1234");
        click(cdkey.findViewById(R.id.btn_manual));
        // The type chooser is kept so that its own positive button can be clicked after an item is
        // picked.
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        Shop.pick(1);
        click(types.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> Shop.dialogText().contains("激活码无效"));
        // The account's vipTypeList is still "0", so the refused code granted nothing.
        assertEquals("0", server.store.account("student1").getString("vipTypeList"));
    }
}
