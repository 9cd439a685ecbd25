/*
 * Connects MonthAccuracyActivity to its layout. It finds the class-select text, tab layout,
 * student grid and line chart, assigns them to the activity's fields, and routes clicks on the
 * class-select text and the back image to onViewClicked. unbind undoes all of this.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class MonthAccuracyActivity_ViewBinding implements Unbinder {
  private MonthAccuracyActivity target;

  private View viewClassSelectAccuracy;

  private View viewImgBackTeacherReportAccuracy;

  public MonthAccuracyActivity_ViewBinding(MonthAccuracyActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MonthAccuracyActivity_ViewBinding(final MonthAccuracyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.class_select_teacher_report_accuracy, "field 'classSelectAccuracy' and method 'onViewClicked'");
    target.classSelectAccuracy = Utils.castView(view, R.id.class_select_teacher_report_accuracy, "field 'classSelectAccuracy'", TextView.class);
    viewClassSelectAccuracy = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagLayoutTeacherAccuracy = Utils.findRequiredViewAsType(source, R.id.tagLayout_teacher_accuracy, "field 'tagLayoutTeacherAccuracy'", JasonSlidingTabLayout.class);
    target.gridViewTeacherAccuracy = Utils.findRequiredViewAsType(source, R.id.grid_view_teacher_accuracy, "field 'gridViewTeacherAccuracy'", GridView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.android_chart_lineChart, "field 'mChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.img_back_teacher_report_accuracy, "method 'onViewClicked'");
    viewImgBackTeacherReportAccuracy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthAccuracyActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSelectAccuracy = null;
    target.tagLayoutTeacherAccuracy = null;
    target.gridViewTeacherAccuracy = null;
    target.mChart = null;

    // Listeners are removed so the views no longer reach the activity.
    viewClassSelectAccuracy.setOnClickListener(null);
    viewClassSelectAccuracy = null;
    viewImgBackTeacherReportAccuracy.setOnClickListener(null);
    viewImgBackTeacherReportAccuracy = null;
  }
}
