/*
 * Formats chart axis values as money-style text with comma grouping, two decimals and a trailing
 * dollar sign. For example, 1234.5 becomes "1,234.50$" in an English locale.
 */
package com.tellelin.eduplus.view.studyStatus.BarChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class DecimalFormatter implements IAxisValueFormatter {
    private DecimalFormat format;
    public DecimalFormatter() {
        this.format = new DecimalFormat("###,###,##0.00");
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value)+"$";
    }
}
