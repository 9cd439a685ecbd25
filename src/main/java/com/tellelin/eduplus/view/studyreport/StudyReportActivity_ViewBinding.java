/*
 * Binds the study report screen's widgets into a StudyReportActivity and wires four text views to
 * its click handler. The constructor looks up each view by resource id inside a root view, casts
 * it to the expected widget type and stores it in the activity's fields. For the clickable views
 * it also keeps the view here, so that unbind can detach the listener later. unbind undoes the
 * constructor: it can run only once, nulls every field it set and removes the four listeners.
 */
package com.tellelin.eduplus.view.studyreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

/**
 * 学习报告
 */
public class StudyReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private StudyReportActivity target;
    /**
     * Clickable views are held here apart from the activity's fields because unbind still needs
     * them to clear listeners after the activity's references are nulled.
     */
    private View viewTvTitleFastForecast;
    private View viewTvTitleAccuracyForecast;
    private View viewStudyReportFastTrend;
    private View viewStudyReportAccurateTrend;

    /**
     * Form used for an activity: the window's decor view is the root, so every id is searched
     * across the whole window.
     */
    public StudyReportActivity_ViewBinding(StudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source or the view has another type, so
     * the layout must contain all thirteen views.
     */
    public StudyReportActivity_ViewBinding(final StudyReportActivity target, View source) {
        this.target = target;

        View view;
        target.mPiechart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mPiechart'", PieChart.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'mLineChart'", LineChart.class);
        target.mEvaluationChart = Utils.findRequiredViewAsType(source, R.id.evaluation_chart, "field 'mEvaluationChart'", LineChart.class);
        target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
        // The view is fetched untyped first so the same instance can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_fast_forecast, "field 'tvTitleFastForecast' and method 'onViewClicked'");
        target.tvTitleFastForecast = Utils.castView(view, R.id.tv_title_fast_forecast, "field 'tvTitleFastForecast'", TextView.class);
        viewTvTitleFastForecast = view;
        // The debouncing listener ignores clicks that come in quick succession, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four clickable views call the same handler with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_accuracy_forecast, "field 'tvTitleAccuracyForecast' and method 'onViewClicked'");
        target.tvTitleAccuracyForecast = Utils.castView(view, R.id.tv_title_accuracy_forecast, "field 'tvTitleAccuracyForecast'", TextView.class);
        viewTvTitleAccuracyForecast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContentFastForecast = Utils.findRequiredViewAsType(source, R.id.tv_content_fast_forecast, "field 'tvContentFastForecast'", TextView.class);
        target.tvContentAccuracyForecast = Utils.findRequiredViewAsType(source, R.id.tv_content_accuracy_forecast, "field 'tvContentAccuracyForecast'", TextView.class);
        target.tvContentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_question_number, "field 'tvContentQuestionNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_report_fast_trend, "field 'studyReportFastTrend' and method 'onViewClicked'");
        target.studyReportFastTrend = Utils.castView(view, R.id.study_report_fast_trend, "field 'studyReportFastTrend'", TextView.class);
        viewStudyReportFastTrend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_report_accurate_trend, "field 'studyReportAccurateTrend' and method 'onViewClicked'");
        target.studyReportAccurateTrend = Utils.castView(view, R.id.study_report_accurate_trend, "field 'studyReportAccurateTrend'", TextView.class);
        viewStudyReportAccurateTrend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mFastLineChart = Utils.findRequiredViewAsType(source, R.id.fast_line_chart, "field 'mFastLineChart'", LineChart.class);
        target.chart4 = Utils.findRequiredViewAsType(source, R.id.chart4, "field 'chart4'", LineChart.class);
    }

    @Override
    public void unbind() {
        StudyReportActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPiechart = null;
        target.mLineChart = null;
        target.mEvaluationChart = null;
        target.mSimpleToolBar = null;
        target.tvTitleFastForecast = null;
        target.tvTitleAccuracyForecast = null;
        target.tvContentFastForecast = null;
        target.tvContentAccuracyForecast = null;
        target.tvContentQuestionNumber = null;
        target.studyReportFastTrend = null;
        target.studyReportAccurateTrend = null;
        target.mFastLineChart = null;
        target.chart4 = null;

        // The anonymous listeners hold a reference to the activity; removing them means clicks
        // after unbind no longer reach it.
        viewTvTitleFastForecast.setOnClickListener(null);
        viewTvTitleFastForecast = null;
        viewTvTitleAccuracyForecast.setOnClickListener(null);
        viewTvTitleAccuracyForecast = null;
        viewStudyReportFastTrend.setOnClickListener(null);
        viewStudyReportFastTrend = null;
        viewStudyReportAccurateTrend.setOnClickListener(null);
        viewStudyReportAccurateTrend = null;
    }
}
