/*
 * Binds the homework publish screen's views to fields of HomeworkPublishActivity and routes its
 * clicks, in the style ButterKnife generates. The constructor looks up each required view, casts
 * it, stores it on the activity and keeps a private reference to each clickable view. All four
 * clickable views send their clicks to the same target.onViewClicked(View), so that method must
 * tell them apart by view id. unbind() reverses the work and may run only once per binding.
 */
package com.tellelin.eduplus.view.homeworkpublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class HomeworkPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null here means the bindings are already
   * cleared.
   */
  private HomeworkPublishActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener.
   */
  private View viewButtonClassAll;

  private View viewButtonStartTime;

  private View viewButtonEndTime;

  private View viewButtonHomeworkPublish;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public HomeworkPublishActivity_ViewBinding(HomeworkPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkPublishActivity_ViewBinding(final HomeworkPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // the wrong type, so a layout change shows up at bind time rather than as a later null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_publish, "field 'toolBar'", SimpleToolBar.class);
    target.tagLayoutClass = Utils.findRequiredViewAsType(source, R.id.tagLayout_HoPu_class, "field 'tagLayoutClass'", JasonSlidingTabLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.button_HoPu_classAll, "field 'buttonClassAll' and method 'onViewClicked'");
    target.buttonClassAll = Utils.castView(view, R.id.button_HoPu_classAll, "field 'buttonClassAll'", Button.class);
    viewButtonClassAll = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_HP_startTime, "field 'ButtonStartTime' and method 'onViewClicked'");
    target.ButtonStartTime = Utils.castView(view, R.id.editText_HP_startTime, "field 'ButtonStartTime'", Button.class);
    viewButtonStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_HP_endTime, "field 'ButtonEndTime' and method 'onViewClicked'");
    target.ButtonEndTime = Utils.castView(view, R.id.editText_HP_endTime, "field 'ButtonEndTime'", Button.class);
    viewButtonEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.homework_publish_name, "field 'editTextName'", EditText.class);
    // The publish button gets a click listener but no activity field; this private reference is
    // its only handle.
    view = Utils.findRequiredView(source, R.id.button_homework_publish, "method 'onViewClicked'");
    viewButtonHomeworkPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkPublishActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.toolBar = null;
    target.tagLayoutClass = null;
    target.mGridView = null;
    target.buttonClassAll = null;
    target.ButtonStartTime = null;
    target.ButtonEndTime = null;
    target.editTextName = null;

    // Listeners are removed as well as references, so clicks after unbind no longer reach the
    // released activity.
    viewButtonClassAll.setOnClickListener(null);
    viewButtonClassAll = null;
    viewButtonStartTime.setOnClickListener(null);
    viewButtonStartTime = null;
    viewButtonEndTime.setOnClickListener(null);
    viewButtonEndTime = null;
    viewButtonHomeworkPublish.setOnClickListener(null);
    viewButtonHomeworkPublish = null;
  }
}
