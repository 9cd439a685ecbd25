/*
 * Formats chart value labels with at most two decimals and no trailing fractional zeros, using
 * StringUtils.double2String; the entry, data set index and viewport are ignored.
 */
package com.tellelin.eduplus.chart.common;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.tellelin.eduplus.chart.util.StringUtils;

public class MyValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return StringUtils.double2String(value, 2);
    }
}
