/*
 * Binds WeiKeSelectjpActivity's views from its layout into the activity's fields and sends clicks
 * on the back image and the save button to its onViewClicked method. The one-argument constructor
 * uses the activity's decor view as the root. The two-argument constructor does the lookups, and
 * each lookup throws if the id is missing or the view has the wrong type. The target and the two
 * clickable views are kept so that unbind can clear the fields and detach the listeners later.
 */
package com.tellelin.eduplus.view.videoweikeselectjp;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WeiKeSelectjpActivity_ViewBinding implements Unbinder {
  private WeiKeSelectjpActivity target;

  private View viewImgBack;

  private View viewBtnSave;

  public WeiKeSelectjpActivity_ViewBinding(WeiKeSelectjpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiKeSelectjpActivity_ViewBinding(final WeiKeSelectjpActivity target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each clickable view, and a copy is kept in a field so
    // unbind can reach it after the constructor returns.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.m_ry_nianji = Utils.findRequiredViewAsType(source, R.id.m_ry_nianji, "field 'm_ry_nianji'", RecyclerView.class);
    target.mRyFenlei = Utils.findRequiredViewAsType(source, R.id.m_ry_fenlei, "field 'mRyFenlei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", RelativeLayout.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WeiKeSelectjpActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.m_ry_nianji = null;
    target.mRyFenlei = null;
    target.btnSave = null;
    target.mScrollView = null;

    // The listeners are removed because each anonymous listener captured the activity as target
    // and would otherwise keep holding it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
