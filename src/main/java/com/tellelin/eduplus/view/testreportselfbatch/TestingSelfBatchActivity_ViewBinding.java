/*
 * Wires the views of a TestingSelfBatchActivity layout into that activity's fields and hooks two
 * clickable views to its onViewClicked handler. The constructors look up each view by id under a
 * root view and cast it to the field's type. unbind reverses this by nulling the same fields and
 * detaching the listeners. A binding serves one activity from construction until unbind, which may
 * be called only once.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class TestingSelfBatchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TestingSelfBatchActivity target;

  /**
   * The clear button and the recommendation row are kept here so unbind can still remove their
   * click listeners after the activity's fields are nulled.
   */
  private View viewMBtnClear;

  private View viewLin_recobtn;

  public TestingSelfBatchActivity_ViewBinding(TestingSelfBatchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TestingSelfBatchActivity_ViewBinding(final TestingSelfBatchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    target.lin_recomment = Utils.findRequiredViewAsType(source, R.id.lin_recomment, "field 'lin_recomment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.m_btn_clear, "field 'mBtnClear'", AppCompatImageButton.class);
    viewMBtnClear = view;
    // The debouncing listener drops clicks that follow the previous one in quick succession. Both
    // clickable views share onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRecWeike = Utils.findRequiredViewAsType(source, R.id.tv_rec_weike, "field 'tvRecWeike'", TextView.class);
    target.mRecyclerWeike = Utils.findRequiredViewAsType(source, R.id.m_recycler_weike, "field 'mRecyclerWeike'", RecyclerView.class);
    target.tvRecBook = Utils.findRequiredViewAsType(source, R.id.tv_rec_book, "field 'tvRecBook'", TextView.class);
    target.mRecyclerBook = Utils.findRequiredViewAsType(source, R.id.m_recycler_book, "field 'mRecyclerBook'", RecyclerView.class);
    target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_recobtn, "field 'lin_recobtn' and method 'onViewClicked'");
    target.lin_recobtn = Utils.castView(view, R.id.lin_recobtn, "field 'lin_recobtn'", LinearLayout.class);
    viewLin_recobtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.playerStandard = Utils.findRequiredViewAsType(source, R.id.playerstandard, "field 'playerStandard'", JCVideoPlayerStandard.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    TestingSelfBatchActivity target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.lin_recomment = null;
    target.mBtnClear = null;
    target.tvRecWeike = null;
    target.mRecyclerWeike = null;
    target.tvRecBook = null;
    target.mRecyclerBook = null;
    target.mLayoutImgadapter = null;
    target.lin_recobtn = null;
    target.playerStandard = null;
    target.card_view = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    viewMBtnClear.setOnClickListener(null);
    viewMBtnClear = null;
    viewLin_recobtn.setOnClickListener(null);
    viewLin_recobtn = null;
  }
}
