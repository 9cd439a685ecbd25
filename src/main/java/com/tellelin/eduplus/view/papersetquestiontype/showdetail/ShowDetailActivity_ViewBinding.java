/*
 * Wires ShowDetailActivity's views to its fields through ButterKnife. The constructor finds the
 * toolbar, the BridgeWebView and the name EditText by id and stores them on the activity. It also
 * routes clicks on the save view to onViewClicked. unbind reverses this once, nulling the fields
 * and detaching the listener.
 */
package com.tellelin.eduplus.view.papersetquestiontype.showdetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class ShowDetailActivity_ViewBinding implements Unbinder {
  private ShowDetailActivity target;

  private View viewSavePaper;

  public ShowDetailActivity_ViewBinding(ShowDetailActivity target) {
    // Searches from the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShowDetailActivity_ViewBinding(final ShowDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_bucket, "field 'toolBar'", Toolbar.class);
    target.WebViewShowDetail = Utils.findRequiredViewAsType(source, R.id.webView_bucket, "field 'WebViewShowDetail'", BridgeWebView.class);
    target.EditTextBucketName = Utils.findRequiredViewAsType(source, R.id.et_bucket_name, "field 'EditTextBucketName'", EditText.class);
    // The save view gets no field on the activity; it is kept here only so unbind can remove its
    // listener.
    viewSavePaper = Utils.findRequiredView(source, R.id.save_paper, "method 'onViewClicked'");
    viewSavePaper.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowDetailActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.WebViewShowDetail = null;
    target.EditTextBucketName = null;

    viewSavePaper.setOnClickListener(null);
    viewSavePaper = null;
  }
}
