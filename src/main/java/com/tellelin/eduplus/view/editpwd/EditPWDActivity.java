/*
 * Lets a logged-in user change their password. The submit button reads and trims the three fields,
 * validation() checks them locally, and only then asks the presenter to send the change. The
 * presenter answers through editPwdSuccess or editPwdFail. On success the stored login info is
 * cleared, and after a pause this screen closes and the login screen opens so the user signs in
 * again.
 */
package com.tellelin.eduplus.view.editpwd;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class EditPWDActivity extends XBaseActivity<editpwdPresenter> implements editpwdContract.View{

    /**
     * Kept as the context for TipDialog calls, including those made from the anonymous listeners;
     * it is set first in onInitCircle.
     */
    EditPWDActivity me;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ed_update_pwd_old)
    EditText edUpdatePwdOld;
    @BindView(R.id.ed_update_pwd)
    EditText edUpdatePwd;
    @BindView(R.id.ed_update_pwds)
    EditText edUpdatePwds;
    @BindView(R.id.btn_submit)
    Button btnCommit;

    @Override
    public int layoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void onInitCircle() {
        me=this;
        // Must run before any listener is attached, because it fills toolbar, the three fields and
        // btnCommit, which are null until then.
        ButterKnife.bind(this);

        //顶部导航
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = edUpdatePwdOld.getText().toString().trim();
                String newPwd = edUpdatePwd.getText().toString().trim();
                String pwds = edUpdatePwds.getText().toString().trim();
                // Nothing is sent unless every check passes; a failed check has already shown its
                // own tip.
                boolean validation = validation(oldPwd,newPwd,pwds);
                if (validation)
                    presenter.editPwd(oldPwd,newPwd);
            }
        });

    }

    @Override
    public void editPwdSuccess(String data) {
        ToastUtils.showLong("修改成功");
        // Login info is removed at once rather than inside the delayed task, so it is already gone
        // while the toast is showing.
        SP4Obj.removeLoginInfo();
        // Waits 1500 ms so the long toast can be read before this screen closes and the login
        // screen starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(new Intent(EditPWDActivity.this, LoginActivity.class));
            }
        },1500);
    }

    @Override
    public void editPwdFail(String msg) {
        TipDialog.show(me, msg);
    }

    //数据校验
    private boolean validation(String oldPwd, String newPwd, String pwds) {
        if(TextUtils.isEmpty(oldPwd)){
            TipDialog.show(me, "请输入旧密码", 0);
            KeyboardUtils.showSoftInput(edUpdatePwdOld);
        } else if(!RegexUtils.isMatch("[0-9A-Za-z]{6,15}",oldPwd)){
            TipDialog.show(me, "请输入6-15位数字或字母的旧密码", 0);
            KeyboardUtils.showSoftInput(edUpdatePwdOld);
        } else if(TextUtils.isEmpty(newPwd)){
            TipDialog.show(me, "密码不能为空", 0);
            KeyboardUtils.showSoftInput(edUpdatePwd);
        } else if(!RegexUtils.isMatch("[0-9A-Za-z]{6,15}",newPwd)){
            TipDialog.show(me, "请输入6-15位数字或字母密码", 0);
            KeyboardUtils.showSoftInput(edUpdatePwd);
        } else if(!TextUtils.equals(newPwd, pwds)){
            TipDialog.show(me, "密码不一致", 0);
            KeyboardUtils.showSoftInput(edUpdatePwds);
        } else {
            return true;
        }
        return false;
    }
}
