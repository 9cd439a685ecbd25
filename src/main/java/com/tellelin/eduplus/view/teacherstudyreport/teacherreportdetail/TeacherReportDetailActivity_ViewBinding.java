/*
 * ButterKnife view binding for TeacherReportDetailActivity. The constructor looks up the required
 * views in the given root, assigns the activity's view fields, and sends taps on the subject
 * selector and the back button to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and can run only once per binding.
 */
package com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class TeacherReportDetailActivity_ViewBinding implements Unbinder {
  private TeacherReportDetailActivity target;

  private View classSelectDetailView;

  private View imgBackView;

  public TeacherReportDetailActivity_ViewBinding(TeacherReportDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherReportDetailActivity_ViewBinding(final TeacherReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws with the description text, which names the
    // field or method that needs it.
    view = Utils.findRequiredView(source, R.id.class_select_teacher_report_detail, "field 'classSelectDetail' and method 'onViewClicked'");
    target.classSelectDetail = Utils.castView(view, R.id.class_select_teacher_report_detail, "field 'classSelectDetail'", TextView.class);
    classSelectDetailView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagLayoutTeacherDetail = Utils.findRequiredViewAsType(source, R.id.tagLayout_teacher_detail, "field 'tagLayoutTeacherDetail'", JasonSlidingTabLayout.class);
    target.gridViewTeacherDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_teacher_detail, "field 'gridViewTeacherDetail'", GridView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.android_chart_pieChart, "field 'mChart'", PieChart.class);
    target.legendLayout = Utils.findRequiredViewAsType(source, R.id.android_label_pieChart, "field 'legendLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_teacher_report_detail, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherReportDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSelectDetail = null;
    target.tagLayoutTeacherDetail = null;
    target.gridViewTeacherDetail = null;
    target.mChart = null;
    target.legendLayout = null;

    // Listeners are removed and references dropped, so the views no longer point back to the
    // activity.
    classSelectDetailView.setOnClickListener(null);
    classSelectDetailView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
