/*
 * Formats Y axis values as whole numbers with comma grouping and a trailing space. DecimalFormat
 * rounds half-even, so 1234.6 gives "1,235 " and 2.5 gives "2 ".
 */
package com.tellelin.eduplus.view.studyStatus.BarChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;
    public YAxisValueFormatter () {
        mFormat = new DecimalFormat("###,###,###,##0");
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
       String mFormatedText= mFormat.format(value)+" ";

        return mFormatedText;
    }
}
