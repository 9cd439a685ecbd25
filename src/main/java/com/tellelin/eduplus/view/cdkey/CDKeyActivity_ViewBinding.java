/*
 * Connects CDKeyActivity's annotated fields to views in its layout and sends clicks on both
 * buttons to onViewClicked, as the @BindView and @OnClick annotations ask. The constructor does
 * the lookups and attaches the listeners, and unbind reverses all of it once. The two button views
 * are also kept here so their listeners can be detached later.
 */
package com.tellelin.eduplus.view.cdkey;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class CDKeyActivity_ViewBinding implements Unbinder {
  private CDKeyActivity target;

  private View viewBtnManual;

  private View viewCopyToClipboard;

  public CDKeyActivity_ViewBinding(CDKeyActivity target) {
    // The single-argument form searches the activity window's decor view, so it sees the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CDKeyActivity_ViewBinding(final CDKeyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, and the description string becomes
    // part of that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.aiduCDKey = Utils.findRequiredViewAsType(source, R.id.textView_aiwaaidu_cdkey, "field 'aiduCDKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_to_clipboard, "field 'copyToClipboard' and method 'onViewClicked'");
    target.copyToClipboard = Utils.castView(view, R.id.btn_copy_to_clipboard, "field 'copyToClipboard'", ImageButton.class);
    // Kept so unbind can clear this view's listener after the activity's fields are nulled.
    viewCopyToClipboard = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSdkey = Utils.findRequiredViewAsType(source, R.id.ed_sdkey, "field 'edSdkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_manual, "field 'btnManual' and method 'onViewClicked'");
    target.btnManual = Utils.castView(view, R.id.btn_manual, "field 'btnManual'", RelativeLayout.class);
    viewBtnManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CDKeyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aiduCDKey = null;
    target.copyToClipboard = null;
    target.edSdkey = null;
    target.btnManual = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewCopyToClipboard.setOnClickListener(null);
    viewCopyToClipboard = null;
    viewBtnManual.setOnClickListener(null);
    viewBtnManual = null;
  }
}
