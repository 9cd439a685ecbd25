/*
 * Binds the activity's toolbar and bridge web view from a view hierarchy by id, and unbind sets
 * both fields back to null.
 */
package com.tellelin.eduplus.view.teacherstudyreport.showquestion;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class TeacherQuestionSeeActivity_ViewBinding implements Unbinder {
  private TeacherQuestionSeeActivity target;

  public TeacherQuestionSeeActivity_ViewBinding(TeacherQuestionSeeActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherQuestionSeeActivity_ViewBinding(TeacherQuestionSeeActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TeacherQuestionSeeActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
  }
}
