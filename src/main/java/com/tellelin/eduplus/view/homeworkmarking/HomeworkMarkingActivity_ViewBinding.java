/*
 * Binds the views of HomeworkMarkingActivity's layout into the activity's fields and routes taps
 * on both marking buttons to its onViewClicked. The constructor looks up each required view by id
 * under a root view, which is the window's decor view by default, and casts it to the field's
 * type. The two clickable views are also kept here so that unbind can detach their listeners.
 * unbind nulls every bound field and clears both listeners, and it throws if it is called a second
 * time.
 */
package com.tellelin.eduplus.view.homeworkmarking;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class HomeworkMarkingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeworkMarkingActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewButtonMarkingSubmit;

  private View viewButtonMarkingUnSubmit;

  public HomeworkMarkingActivity_ViewBinding(HomeworkMarkingActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkMarkingActivity_ViewBinding(final HomeworkMarkingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the quoted field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_marking, "field 'toolBar'", SimpleToolBar.class);
    target.tagLayoutClass = Utils.findRequiredViewAsType(source, R.id.tagLayout_HM_class, "field 'tagLayoutClass'", JasonSlidingTabLayout.class);
    // The view is fetched untyped first because the same reference serves the field, the stored
    // copy and the click listener.
    view = Utils.findRequiredView(source, R.id.homework_marking_submit, "field 'buttonMarkingSubmit' and method 'onViewClicked'");
    target.buttonMarkingSubmit = Utils.castView(view, R.id.homework_marking_submit, "field 'buttonMarkingSubmit'", Button.class);
    viewButtonMarkingSubmit = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap gives a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, and the activity tells them apart by the view it is
        // passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_marking_un_submit, "field 'buttonMarkingUnSubmit' and method 'onViewClicked'");
    target.buttonMarkingUnSubmit = Utils.castView(view, R.id.homework_marking_un_submit, "field 'buttonMarkingUnSubmit'", Button.class);
    viewButtonMarkingUnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewHomeworkName = Utils.findRequiredViewAsType(source, R.id.homework_marking_name, "field 'textViewHomeworkName'", TextView.class);
    target.textViewHomeworkStartTime = Utils.findRequiredViewAsType(source, R.id.homework_marking_start_time, "field 'textViewHomeworkStartTime'", TextView.class);
    target.textViewHomeworkEndTime = Utils.findRequiredViewAsType(source, R.id.homework_marking_end_time, "field 'textViewHomeworkEndTime'", TextView.class);
    target.gridViewUnMarking = Utils.findRequiredViewAsType(source, R.id.homework_marking_un_marking, "field 'gridViewUnMarking'", GridView.class);
    target.gridViewMarking = Utils.findRequiredViewAsType(source, R.id.homework_marking_marking, "field 'gridViewMarking'", GridView.class);
    target.textViewUp = Utils.findRequiredViewAsType(source, R.id.homework_marking_tv_submit, "field 'textViewUp'", TextView.class);
    target.textViewDown = Utils.findRequiredViewAsType(source, R.id.homework_marking_submited, "field 'textViewDown'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkMarkingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tagLayoutClass = null;
    target.buttonMarkingSubmit = null;
    target.buttonMarkingUnSubmit = null;
    target.textViewHomeworkName = null;
    target.textViewHomeworkStartTime = null;
    target.textViewHomeworkEndTime = null;
    target.gridViewUnMarking = null;
    target.gridViewMarking = null;
    target.textViewUp = null;
    target.textViewDown = null;

    // The listeners hold a reference to the activity, so removing them lets a finished activity be
    // released.
    viewButtonMarkingSubmit.setOnClickListener(null);
    viewButtonMarkingSubmit = null;
    viewButtonMarkingUnSubmit.setOnClickListener(null);
    viewButtonMarkingUnSubmit = null;
  }
}
