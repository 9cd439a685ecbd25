/*
 * Connects CheckStageIdActivity's view fields to the views in its layout, and sends clicks on the
 * submit button to onViewClicked. The one-argument constructor looks the views up in the window's
 * decor view. Each lookup throws if the id is absent or the view has another type. unbind clears
 * the fields and the click listener, and it may run once only.
 */
package com.tellelin.eduplus.view.checkstageid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class CheckStageIdActivity_ViewBinding implements Unbinder {
  private CheckStageIdActivity target;

  /**
   * Kept here so that unbind can still remove the listener after target.btnSubmit has been
   * cleared.
   */
  private View viewBtnSubmit;

  public CheckStageIdActivity_ViewBinding(CheckStageIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckStageIdActivity_ViewBinding(final CheckStageIdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvCurrentStage = Utils.findRequiredViewAsType(source, R.id.tv_current_stage, "field 'tvCurrentStage'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ImageButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckStageIdActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCurrentStage = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
