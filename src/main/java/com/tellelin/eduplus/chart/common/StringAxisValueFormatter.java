/*
 * Turns axis positions into labels by indexing the given list; any position outside the list gets
 * an empty label.
 */
package com.tellelin.eduplus.chart.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {
    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        String result;
        try {
            // The cast truncates toward zero, so 2.7 shows the label at index 2 and -0.5 shows
            // index 0, while -1 or the list size falls into the catch.
            result = mStrs.get((int) value);
        } catch (IndexOutOfBoundsException e) {
            result = "";
        }
        return result;
    }
}
