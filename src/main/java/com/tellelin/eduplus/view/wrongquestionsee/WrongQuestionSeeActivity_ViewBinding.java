/*
 * Connects WrongQuestionSeeActivity's bound fields and its clear button to the views found under a
 * root view, and undoes that link in unbind. The constructor fills every field and attaches the
 * click listener; unbind nulls them again and detaches the listener.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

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

public class WrongQuestionSeeActivity_ViewBinding implements Unbinder {
  private WrongQuestionSeeActivity target;

  private View viewMBtnClear;

  public WrongQuestionSeeActivity_ViewBinding(WrongQuestionSeeActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionSeeActivity_ViewBinding(final WrongQuestionSeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field from the description text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    target.playerStandard = Utils.findRequiredViewAsType(source, R.id.playerstandard, "field 'playerStandard'", JCVideoPlayerStandard.class);
    target.lin_recomment = Utils.findRequiredViewAsType(source, R.id.lin_recomment, "field 'lin_recomment'", LinearLayout.class);
    target.tvRecWeike = Utils.findRequiredViewAsType(source, R.id.tv_rec_weike, "field 'tvRecWeike'", TextView.class);
    target.mRecyclerWeike = Utils.findRequiredViewAsType(source, R.id.m_recycler_weike, "field 'mRecyclerWeike'", RecyclerView.class);
    target.mRecyclerBook = Utils.findRequiredViewAsType(source, R.id.m_recycler_book, "field 'mRecyclerBook'", RecyclerView.class);
    target.tvRecBook = Utils.findRequiredViewAsType(source, R.id.tv_rec_book, "field 'tvRecBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_btn_clear, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener. DebouncingOnClickListener drops
    // clicks that arrive in quick succession.
    viewMBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongQuestionSeeActivity target = this.target;
    // Unbinding works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.playerStandard = null;
    target.lin_recomment = null;
    target.tvRecWeike = null;
    target.mRecyclerWeike = null;
    target.mRecyclerBook = null;
    target.tvRecBook = null;

    viewMBtnClear.setOnClickListener(null);
    viewMBtnClear = null;
  }
}
