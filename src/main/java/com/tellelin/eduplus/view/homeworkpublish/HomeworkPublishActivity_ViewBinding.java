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
  private HomeworkPublishActivity target;

  private View view7f0a00e0;

  private View view7f0a0156;

  private View view7f0a0155;

  private View view7f0a00e8;

  public HomeworkPublishActivity_ViewBinding(HomeworkPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkPublishActivity_ViewBinding(final HomeworkPublishActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_homework_publish, "field 'toolBar'", SimpleToolBar.class);
    target.tagLayoutClass = Utils.findRequiredViewAsType(source, R.id.tagLayout_HoPu_class, "field 'tagLayoutClass'", JasonSlidingTabLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.button_HoPu_classAll, "field 'buttonClassAll' and method 'onViewClicked'");
    target.buttonClassAll = Utils.castView(view, R.id.button_HoPu_classAll, "field 'buttonClassAll'", Button.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_HP_startTime, "field 'ButtonStartTime' and method 'onViewClicked'");
    target.ButtonStartTime = Utils.castView(view, R.id.editText_HP_startTime, "field 'ButtonStartTime'", Button.class);
    view7f0a0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_HP_endTime, "field 'ButtonEndTime' and method 'onViewClicked'");
    target.ButtonEndTime = Utils.castView(view, R.id.editText_HP_endTime, "field 'ButtonEndTime'", Button.class);
    view7f0a0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.homework_publish_name, "field 'editTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_homework_publish, "method 'onViewClicked'");
    view7f0a00e8 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tagLayoutClass = null;
    target.mGridView = null;
    target.buttonClassAll = null;
    target.ButtonStartTime = null;
    target.ButtonEndTime = null;
    target.editTextName = null;

    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
  }
}
