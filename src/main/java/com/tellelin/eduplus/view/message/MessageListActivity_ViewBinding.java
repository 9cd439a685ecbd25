/*
 * Connects MessageListActivity's annotated fields to views in a layout and routes clicks on five
 * of those views to its onViewClicked handler. The constructor looks up each view by id and casts
 * it to the field's type. For each clickable view it also keeps the view in a field here, so that
 * unbind can later detach its listener. unbind clears the activity's fields and those listeners,
 * and it may run only once per binding.
 */
package com.tellelin.eduplus.view.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View tvSysView;
  private View tvClassView;
  private View textClearAllView;
  private View linAllReadView;
  private View imgBackView;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.m_swipeLayoutclass = Utils.findRequiredViewAsType(source, R.id.m_swipeLayoutclass, "field 'm_swipeLayoutclass'", SwipeRefreshLayout.class);
    target.m_ry_sys = Utils.findRequiredViewAsType(source, R.id.m_ry_sys, "field 'm_ry_sys'", RecyclerView.class);
    target.m_ry_clas = Utils.findRequiredViewAsType(source, R.id.m_ry_clas, "field 'm_ry_clas'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sys, "field 'tvSys' and method 'onViewClicked'");
    target.tvSys = Utils.castView(view, R.id.tv_sys, "field 'tvSys'", TextView.class);
    // Kept separately from the typed field because unbind nulls that field first and still needs
    // the view to remove its click listener.
    tvSysView = view;
    // The debounced listener passes the click to the shared handler, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clearall, "field 'text_clearall' and method 'onViewClicked'");
    target.text_clearall = Utils.castView(view, R.id.text_clearall, "field 'text_clearall'", TextView.class);
    textClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_allread, "field 'lin_allread' and method 'onViewClicked'");
    target.lin_allread = Utils.castView(view, R.id.lin_allread, "field 'lin_allread'", LinearLayout.class);
    linAllReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_mistake_detail, "field 'img_back_mistake_detail' and method 'onViewClicked'");
    target.img_back_mistake_detail = Utils.castView(view, R.id.img_back_mistake_detail, "field 'img_back_mistake_detail'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; removing the listeners below also
    // drops the views' references back to the activity.
    target.mSwipeLayout = null;
    target.m_swipeLayoutclass = null;
    target.m_ry_sys = null;
    target.m_ry_clas = null;
    target.tvSys = null;
    target.tvClass = null;
    target.text_clearall = null;
    target.lin_allread = null;
    target.img_back_mistake_detail = null;

    tvSysView.setOnClickListener(null);
    tvSysView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    textClearAllView.setOnClickListener(null);
    textClearAllView = null;
    linAllReadView.setOnClickListener(null);
    linAllReadView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
