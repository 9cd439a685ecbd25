/*
 * Sets up and fills MPAndroidChart line charts that show a single series. initLineChart fixes the
 * look once. Each call to setSingleLineChartData then replaces any earlier data set and redraws.
 * Points sit at x = 0, 1, 2 and so on, and the x-axis formatter turns each index back into its
 * label.
 */
package com.tellelin.eduplus.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tellelin.eduplus.chart.common.MyValueFormatter;
import com.tellelin.eduplus.chart.common.StringAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Line charts of the study reports.
 */
public class MPChartHelper {
    /**
     * Parsed once when the class loads, and used for both the line and its point circles.
     */
    private static final int LINE_COLOR = Color.parseColor("#1E88E5");

    /** Plain look: x axis at the bottom with one label per point, no right axis, no zoom. */
    public static void initLineChart(LineChart chart, String noDataText) {
        chart.setNoDataText(noDataText);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // Fixing the minimum at 0 stops the y axis from starting at the smallest value, so small
        // differences are not blown up.
        chart.getAxisLeft().setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole steps, matching each entry's integer x. Without it
        // the axis could place labels at fractional x values that have no entry in the label list.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    /**
     * One line of values, point i labelled xLabels[i]. Null or no values empty the chart, which
     * then shows its no-data text.
     */
    public static void setSingleLineChartData(LineChart chart, List<String> xLabels, List<Float> values,
                                              String label, boolean drawValues) {
        // setData(null) makes the chart show its no-data text instead of the previous series.
        if (values == null || values.isEmpty()) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // x is the list index, so values [3.5, 7] become points (0, 3.5) and (1, 7), labelled
            // xLabels[0] and xLabels[1].
            entries.add(new Entry(i, values.get(i), null));
        }
        // A new formatter on each call keeps the labels in step with this call's xLabels.
        chart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xLabels));
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(LINE_COLOR);
        dataSet.setCircleColor(LINE_COLOR);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawValues(drawValues);
        dataSet.setValueFormatter(new MyValueFormatter());
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        chart.setData(new LineData(dataSets));
        // setData alone does not redraw the view, so invalidate is called.
        chart.invalidate();
    }
}
