/*
 * Connects MyClassActivity's annotated fields to views found under a source view, and sends the
 * search button's clicks to onViewClicked; unbind reverses both. The one-argument constructor uses
 * the activity window's decor view as the source, so the layout must be set before binding. Each
 * lookup names its field, so a missing view or a view of the wrong type fails with a message
 * naming that field.
 */
package com.tellelin.eduplus.view.myclass;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyClassActivity target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after the
   * fields are nulled.
   */
  private View btnSearchClassView;

  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The plain lookup is done first so that one view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_search_class, "field 'btnSearchClass' and method 'onViewClicked'");
    target.btnSearchClass = Utils.castView(view, R.id.btn_search_class, "field 'btnSearchClass'", Button.class);
    btnSearchClassView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvClassName1 = Utils.findRequiredViewAsType(source, R.id.tv_class_name1, "field 'tvClassName1'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvClassCreator = Utils.findRequiredViewAsType(source, R.id.tv_class_creator, "field 'tvClassCreator'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ConstraintLayout.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", ConstraintLayout.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.btn_class_name, "field 'className'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tvClassNumber'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSumPerson = Utils.findRequiredViewAsType(source, R.id.tv_sum_person, "field 'tvSumPerson'", TextView.class);
    target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tvCreatePerson'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first and then each field, so the activity holds no views
    // after release.
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.btnSearchClass = null;
    target.linearLayout = null;
    target.tvTip = null;
    target.text = null;
    target.tvClassName1 = null;
    target.tvText = null;
    target.tvClassCreator = null;
    target.tvState = null;
    target.layout1 = null;
    target.layout0 = null;
    target.className = null;
    target.textView = null;
    target.tvClassName = null;
    target.tvClassNumber = null;
    target.tvSchool = null;
    target.tvSumPerson = null;
    target.tvCreatePerson = null;
    target.layout2 = null;

    // Removing the listener drops the button's link back to the activity.
    btnSearchClassView.setOnClickListener(null);
    btnSearchClassView = null;
  }
}
