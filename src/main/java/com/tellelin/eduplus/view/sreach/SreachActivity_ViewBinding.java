/*
 * Fills SreachActivity's four view fields from a root view and routes clicks on the clear view to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling those fields and
 * detaching the listener.
 */
package com.tellelin.eduplus.view.sreach;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

import me.gujun.android.taggroup.TagGroup;

public class SreachActivity_ViewBinding implements Unbinder {
  private SreachActivity target;

  private View clearView;

  public SreachActivity_ViewBinding(SreachActivity target) {
    // The one-argument form uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SreachActivity_ViewBinding(final SreachActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    View view;
    // Found as a plain View first, because the same view is cast for the field and also kept in
    // clearView.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SreachActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.tagGroup = null;
    target.clear = null;

    // clearView is kept so its click listener can be removed here after the field has been nulled.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
