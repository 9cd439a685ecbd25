/*
 * Connects TeacherMonthRankActivity's views to its fields and click handler, and undoes that
 * connection on unbind. The one-argument constructor looks up views under the window's decor view,
 * and the other looks under any given root view. Clicks on the title text and on the back image
 * both go through a debouncing listener to onViewClicked. Unbind clears the four view fields and
 * both listeners, and throws if it is called a second time.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthrank;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class TeacherMonthRankActivity_ViewBinding implements Unbinder {
  private TeacherMonthRankActivity target;

  private View viewClassSelectRank;

  private View viewImgBackTeacherReportRank;

  public TeacherMonthRankActivity_ViewBinding(TeacherMonthRankActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMonthRankActivity_ViewBinding(final TeacherMonthRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.class_select_teacher_report_rank, "field 'classSelectRank' and method 'onViewClicked'");
    target.classSelectRank = Utils.castView(view, R.id.class_select_teacher_report_rank, "field 'classSelectRank'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    viewClassSelectRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagLayoutTeacherRank = Utils.findRequiredViewAsType(source, R.id.tagLayout_teacher_rank, "field 'tagLayoutTeacherRank'", JasonSlidingTabLayout.class);
    target.gridViewTeacherRank = Utils.findRequiredViewAsType(source, R.id.grid_view_teacher_rank, "field 'gridViewTeacherRank'", GridView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.android_chart_lineChart_rank, "field 'mChart'", LineChart.class);
    // The back image is bound only for its click, and no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.img_back_teacher_report_rank, "method 'onViewClicked'");
    viewImgBackTeacherReportRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMonthRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw the exception above.
    this.target = null;

    target.classSelectRank = null;
    target.tagLayoutTeacherRank = null;
    target.gridViewTeacherRank = null;
    target.mChart = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    viewClassSelectRank.setOnClickListener(null);
    viewClassSelectRank = null;
    viewImgBackTeacherReportRank.setOnClickListener(null);
    viewImgBackTeacherReportRank = null;
  }
}
