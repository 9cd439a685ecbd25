/*
 * Maps an X axis position to a label by cutting the float down to an int and using it as an index
 * into the supplied array. For example, 2.7 picks element 2, and any index outside the array gives
 * the text "Exception".
 */
package com.tellelin.eduplus.view.studyStatus.BarChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValueFormatter implements IAxisValueFormatter {

    private String[] xStrs;

    public XAxisValueFormatter(String[] xs) {
        this.xStrs=xs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        String s = "Exception";
        try {
            s= xStrs[index];
        } catch (ArrayIndexOutOfBoundsException e) {}
        return s;
    }
}
