/*
 * Binds the views of a WeiKeSelectActivity layout into the activity's fields, hooks three of them
 * to its click handler, and undoes all of it on unbind. Each view is looked up by id under one
 * root view. A missing view, or one of the wrong type, makes the lookup throw with the quoted
 * field description. The three clickable views are also kept in private fields, so unbind can
 * detach their listeners after the target's references are cleared.
 */
package com.tellelin.eduplus.view.videoweikeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WeiKeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private WeiKeSelectActivity target;

  private View classSelectView;

  private View imgBackView;

  private View btnSaveView;

  @UiThread
  public WeiKeSelectActivity_ViewBinding(WeiKeSelectActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiKeSelectActivity_ViewBinding(final WeiKeSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.class_select, "field 'classSelect' and method 'onViewClicked'");
    target.classSelect = Utils.castView(view, R.id.class_select, "field 'classSelect'", TextView.class);
    classSelectView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four lists and the scroll view get no listener, so unbind only has to null them.
    target.m_ry_nianji = Utils.findRequiredViewAsType(source, R.id.m_ry_nianji, "field 'm_ry_nianji'", RecyclerView.class);
    target.mRyBanben = Utils.findRequiredViewAsType(source, R.id.m_ry_banben, "field 'mRyBanben'", RecyclerView.class);
    target.mRyMokuai = Utils.findRequiredViewAsType(source, R.id.m_ry_mokuai, "field 'mRyMokuai'", RecyclerView.class);
    target.mRyFenlei = Utils.findRequiredViewAsType(source, R.id.m_ry_fenlei, "field 'mRyFenlei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", RelativeLayout.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiKeSelectActivity target = this.target;
    // A second unbind fails here instead of going on to dereference the view fields it already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSelect = null;
    target.imgBack = null;
    target.m_ry_nianji = null;
    target.mRyBanben = null;
    target.mRyMokuai = null;
    target.mRyFenlei = null;
    target.btnSave = null;
    target.mScrollView = null;

    // Listeners are removed as well as references, because each anonymous listener captures the
    // activity.
    classSelectView.setOnClickListener(null);
    classSelectView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
