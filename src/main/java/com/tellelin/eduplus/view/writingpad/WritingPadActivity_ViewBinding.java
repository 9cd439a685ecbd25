/*
 * Fills WritingPadActivity's annotated view fields with views found by id, and sends clicks on the
 * search button to onViewClicked through a listener that ignores rapid repeat clicks. unbind
 * clears every bound field and the click listener, and it may run only once.
 */
package com.tellelin.eduplus.view.writingpad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WritingPadActivity_ViewBinding implements Unbinder {
  private WritingPadActivity target;

  private View btnSearchView;

  @UiThread
  public WritingPadActivity_ViewBinding(WritingPadActivity target) {
    // Without an explicit root view, the views are looked up under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingPadActivity_ViewBinding(final WritingPadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", SimpleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    // The button view is kept so that unbind can detach its listener.
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tv_battery_level, "field 'tvBatteryLevel'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvVersions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tvVersions'", TextView.class);
    target.mLayoutDevInfo = Utils.findRequiredViewAsType(source, R.id.m_layout_dev_info, "field 'mLayoutDevInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingPadActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.textView = null;
    target.btnSearch = null;
    target.tvBatteryLevel = null;
    target.tvDeviceNumber = null;
    target.tvVersions = null;
    target.mLayoutDevInfo = null;

    // Removing the listener cuts the click path back to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
