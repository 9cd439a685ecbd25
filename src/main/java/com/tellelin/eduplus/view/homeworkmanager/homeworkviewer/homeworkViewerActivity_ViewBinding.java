/*
 * Wires homeworkViewerActivity's view fields and its click handler to views in the layout, and
 * undoes that wiring. The one-argument constructor looks views up in the activity's decor view.
 * Each required lookup fails if the id is missing or the view is of the wrong type. unbind clears
 * the target's fields and the click listener, and may run only once.
 */
package com.tellelin.eduplus.view.homeworkmanager.homeworkviewer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class homeworkViewerActivity_ViewBinding implements Unbinder {
  private homeworkViewerActivity target;

  private View viewOverPaperHomework;

  public homeworkViewerActivity_ViewBinding(homeworkViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public homeworkViewerActivity_ViewBinding(final homeworkViewerActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error message if the view is missing or of another
    // type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_viewer, "field 'toolBar'", Toolbar.class);
    target.WebViewShowDetail = Utils.findRequiredViewAsType(source, R.id.webView_homework_viewer, "field 'WebViewShowDetail'", BridgeWebView.class);
    target.textViewtBucketName = Utils.findRequiredViewAsType(source, R.id.et_homework_viewer_name, "field 'textViewtBucketName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.over_paper_homework, "method 'onViewClicked'");
    viewOverPaperHomework = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    homeworkViewerActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.WebViewShowDetail = null;
    target.textViewtBucketName = null;

    viewOverPaperHomework.setOnClickListener(null);
    viewOverPaperHomework = null;
  }
}
