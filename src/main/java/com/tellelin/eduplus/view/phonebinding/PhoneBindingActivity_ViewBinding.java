/*
 * Binds PhoneBindingActivity's views for ButterKnife. The two EditTexts and the code Button are
 * found by id and assigned to the activity's fields. The code button, the toolbar and the bind
 * button each get a debouncing listener that calls onViewClicked with the clicked view. Each
 * clicked view is also kept here so unbind can detach its listener. unbind clears target first, so
 * a second call throws.
 */
package com.tellelin.eduplus.view.phonebinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class PhoneBindingActivity_ViewBinding implements Unbinder {
  private PhoneBindingActivity target;

  private View viewBtnVerificationPhoneBinding;

  private View viewToolbarPhoneBinding;

  private View viewBtnPhoneBinding;

  public PhoneBindingActivity_ViewBinding(PhoneBindingActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindingActivity_ViewBinding(final PhoneBindingActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.number_phone_binding, "field 'etPhone'", EditText.class);
    target.etVerificationPhoneBindingr = Utils.findRequiredViewAsType(source, R.id.et_verification_phone_binding, "field 'etVerificationPhoneBindingr'", EditText.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_verification_phone_binding, "field 'btnVerificationPhoneBinding' and method 'onViewClicked'");
    target.btnVerificationPhoneBinding = Utils.castView(view, R.id.btn_verification_phone_binding, "field 'btnVerificationPhoneBinding'", Button.class);
    viewBtnVerificationPhoneBinding = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and the bind button have no fields on the activity; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.toolbar_phone_binding, "method 'onViewClicked'");
    viewToolbarPhoneBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_binding, "method 'onViewClicked'");
    viewBtnPhoneBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationPhoneBindingr = null;
    target.btnVerificationPhoneBinding = null;

    // Each stored view has its listener removed so it no longer calls back into the released
    // activity.
    viewBtnVerificationPhoneBinding.setOnClickListener(null);
    viewBtnVerificationPhoneBinding = null;
    viewToolbarPhoneBinding.setOnClickListener(null);
    viewToolbarPhoneBinding = null;
    viewBtnPhoneBinding.setOnClickListener(null);
    viewBtnPhoneBinding = null;
  }
}
