/*
 * Sets up process-wide state when the app starts. It configures the base library and the dialog
 * style, then opens a greenDAO session over a local SQLite database. Finally it starts the QbSdk
 * X5 environment with a callback that only logs. The session sits in a static field that
 * getDaoSession returns, so it is null until onCreate has run. showAccountVerify clears the stored
 * login info and prompts the user, offering to open the login screen.
 */
package com.tellelin.eduplus;

import android.app.Application;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvivel.eduplus.baselibrary.BaseLibs;
import com.tellelin.eduplus.beans.DaoMaster;
import com.tellelin.eduplus.beans.DaoSession;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends Application {
    /**
     * Assigned once by setupDatabase during onCreate and read from anywhere through getDaoSession.
     */
    private static DaoSession daoSession;


    @Override
    public void onCreate() {
        super.onCreate();
        BaseLibs.init(this);  //初始化基础库
        DialogSettings.use_blur = false;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 0;
        DialogSettings.dialog_theme = 0;

        setupDatabase();    //greendao创建数据库


        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(this.getApplicationContext(), cb);


    }

    private void setupDatabase() {
        // greenDAO's DevOpenHelper handles a schema version change by dropping and recreating all
        // tables, so stored rows are lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "note.db", null);
        // Opens or creates the database file synchronously, here on the main thread during
        // application start.
        SQLiteDatabase db = helper.getWritableDatabase();

        //要获取的Session是封装了所有数据表操作的Dao类的管理类
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    /**
     * Holds the last prompt shown, so that a second call while it is still on screen does not
     * stack another dialog.
     */
    static SelectDialog selectDialog;
    //显示账号校验提示对话框

    public static synchronized void showAccountVerify() {
        // Login info is removed on every call, even when a prompt is already showing and no new
        // one is created.
        SP4Obj.removeLoginInfo();
        if (selectDialog == null || selectDialog.isDialogShown != true) {
            try {
                // The dialog attaches to whichever activity is on top at call time. The first
                // button starts LoginActivity, the second button's listener does nothing, and the
                // dialog can be cancelled.
                selectDialog = SelectDialog.show(ActivityUtils.getTopActivity(), "温馨提示", "未登录或登录超时,请重新登录", "立即登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                }, "暂不登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
            } catch (Exception e) {
                // Any exception while building or showing the dialog is only logged, and the login
                // info has already been cleared by then.
                Log.d("TAGMYAPP", "showAccountVerify: "+e);
            }
        }
    }

}
