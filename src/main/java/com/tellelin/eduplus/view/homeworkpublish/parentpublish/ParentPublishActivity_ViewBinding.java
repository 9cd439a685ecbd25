/*
 * Connects ParentPublishActivity to its layout by looking up the toolbar, the two time buttons and
 * the name field by id and storing them in the activity's fields. Utils fails when a required view
 * is absent or has the wrong type. The two time buttons and the publish button each get a
 * debouncing click listener that forwards to onViewClicked, and the three views are kept so that
 * unbind can detach those listeners. unbind clears the activity's fields and listeners, and it
 * throws if called a second time.
 */
package com.tellelin.eduplus.view.homeworkpublish.parentpublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ParentPublishActivity_ViewBinding implements Unbinder {
  private ParentPublishActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewPublishButton;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ParentPublishActivity_ViewBinding(ParentPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentPublishActivity_ViewBinding(final ParentPublishActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_publish, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.editText_HP_startTime, "field 'ButtonStartTime' and method 'onViewClicked'");
    target.ButtonStartTime = Utils.castView(view, R.id.editText_HP_startTime, "field 'ButtonStartTime'", Button.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_HP_endTime, "field 'ButtonEndTime' and method 'onViewClicked'");
    target.ButtonEndTime = Utils.castView(view, R.id.editText_HP_endTime, "field 'ButtonEndTime'", Button.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.homework_publish_name, "field 'editTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_homework_publish, "method 'onViewClicked'");
    viewPublishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ParentPublishActivity target = this.target;
    // target is nulled first, which makes a repeated unbind fail with this exception instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ButtonStartTime = null;
    target.ButtonEndTime = null;
    target.editTextName = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewPublishButton.setOnClickListener(null);
    viewPublishButton = null;
  }
}
