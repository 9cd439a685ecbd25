/*
 * Binds the newer study report screen. It looks up the two line charts and the toolbar in a root
 * view and stores them in the activity's fields, and unbind nulls them again. The one-argument
 * constructor searches the activity's whole window. A missing or wrongly typed view makes the
 * lookup throw, and a second unbind call also throws.
 */
package com.tellelin.eduplus.view.studyreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

/**
 * 学习报告
 */
public class StudyReportNewActivity_ViewBinding implements Unbinder {
    private StudyReportNewActivity target;

    public StudyReportNewActivity_ViewBinding(StudyReportNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyReportNewActivity_ViewBinding(StudyReportNewActivity target, View source) {
        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart2_new, "field 'mLineChart'", LineChart.class);
        target.mEvaluationChart = Utils.findRequiredViewAsType(source, R.id.evaluation_chart_new, "field 'mEvaluationChart'", LineChart.class);
        target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        StudyReportNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineChart = null;
        target.mEvaluationChart = null;
        target.mSimpleToolBar = null;
    }
}
