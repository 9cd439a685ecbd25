/*
 * Connects EditPWDActivity's bound fields to their views and later clears them. The one-argument
 * constructor searches the window's decor view. Each lookup goes by id and expected type, and the
 * string names the field for the error raised when a view is missing or has another type. unbind()
 * may run only once; a second call throws.
 */
package com.tellelin.eduplus.view.editpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class EditPWDActivity_ViewBinding implements Unbinder {
  private EditPWDActivity target;

  public EditPWDActivity_ViewBinding(EditPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPWDActivity_ViewBinding(EditPWDActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.edUpdatePwdOld = Utils.findRequiredViewAsType(source, R.id.ed_update_pwd_old, "field 'edUpdatePwdOld'", EditText.class);
    target.edUpdatePwd = Utils.findRequiredViewAsType(source, R.id.ed_update_pwd, "field 'edUpdatePwd'", EditText.class);
    target.edUpdatePwds = Utils.findRequiredViewAsType(source, R.id.ed_update_pwds, "field 'edUpdatePwds'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    EditPWDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails fast instead of nulling the fields again.
    this.target = null;

    target.toolbar = null;
    target.edUpdatePwdOld = null;
    target.edUpdatePwd = null;
    target.edUpdatePwds = null;
    target.btnCommit = null;
  }
}
