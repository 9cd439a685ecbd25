/*
 * Connects StudyStatusActivity's @BindView fields to their view ids and sends title label clicks
 * to onViewClicked, as ButterKnife's binder for this activity. The constructor fills the fields in
 * order, and unbind reverses this by nulling them and removing the click listener. Each binder can
 * unbind only once.
 */
package com.tellelin.eduplus.view.studyStatus;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class StudyStatusActivity_ViewBinding implements Unbinder {
  private StudyStatusActivity target;

  private View viewTvTitleStudyStatus;

  public StudyStatusActivity_ViewBinding(StudyStatusActivity target) {
    // Uses the window's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public StudyStatusActivity_ViewBinding(final StudyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar_barchart, "field 'mSimpleToolBar'", SimpleToolBar.class);
    // The title label is kept both as a field and as a click source, so its view is looked up once
    // and used for both.
    view = Utils.findRequiredView(source, R.id.tv_title_studystatus, "field 'tvTitleStudyStatus' and method 'onViewClicked'");
    target.tvTitleStudyStatus = Utils.castView(view, R.id.tv_title_studystatus, "field 'tvTitleStudyStatus'", TextView.class);
    viewTvTitleStudyStatus = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mpandroidchart_chart1, "field 'mChart'", BarChart.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.barchart_tagLayout, "field 'tagLayout'", JasonSlidingTabLayout.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.study_status_choose_year, "field 'spinner_year'", Spinner.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.study_status_choose_month, "field 'spinner_month'", Spinner.class);
  }

  @Override
  public void unbind() {
    StudyStatusActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.tvTitleStudyStatus = null;
    target.mChart = null;
    target.tagLayout = null;
    target.spinner_year = null;
    target.spinner_month = null;

    // Detaches the listener so it no longer holds a reference to the activity.
    viewTvTitleStudyStatus.setOnClickListener(null);
    viewTvTitleStudyStatus = null;
  }
}
