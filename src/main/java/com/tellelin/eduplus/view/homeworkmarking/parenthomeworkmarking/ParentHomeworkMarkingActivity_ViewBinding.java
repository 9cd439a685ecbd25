/*
 * Connects the activity's five view fields to views found by id, and clears them again on release.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any root it is given. Each lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type. unbind nulls the fields and the stored target so the
 * views can be released.
 */
package com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ParentHomeworkMarkingActivity_ViewBinding implements Unbinder {
  private ParentHomeworkMarkingActivity target;

  public ParentHomeworkMarkingActivity_ViewBinding(ParentHomeworkMarkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentHomeworkMarkingActivity_ViewBinding(ParentHomeworkMarkingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_marking, "field 'toolBar'", SimpleToolBar.class);
    target.textViewHomeworkName = Utils.findRequiredViewAsType(source, R.id.homework_marking_name, "field 'textViewHomeworkName'", TextView.class);
    target.textViewHomeworkStartTime = Utils.findRequiredViewAsType(source, R.id.homework_marking_start_time, "field 'textViewHomeworkStartTime'", TextView.class);
    target.textViewHomeworkEndTime = Utils.findRequiredViewAsType(source, R.id.homework_marking_end_time, "field 'textViewHomeworkEndTime'", TextView.class);
    target.gridViewUnMarking = Utils.findRequiredViewAsType(source, R.id.homework_marking_un_marking, "field 'gridViewUnMarking'", GridView.class);
  }

  @Override
  public void unbind() {
    ParentHomeworkMarkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind hits the check above and throws.
    this.target = null;

    target.toolBar = null;
    target.textViewHomeworkName = null;
    target.textViewHomeworkStartTime = null;
    target.textViewHomeworkEndTime = null;
    target.gridViewUnMarking = null;
  }
}
