/*
 * Popup marker shown over a tapped bar. It shows the text of the tapped entry's attached data
 * object and places itself centred above the point.
 */
package com.tellelin.eduplus.view.studyStatus.BarChart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.tellelin.eduplus.R;

import java.text.DecimalFormat;

//柱状图点击用MarkerView
public class XYMarkerView extends MarkerView {

    private IAxisValueFormatter xAxisValueFormatter;
    private DecimalFormat format;
    private TextView tvContent;
    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.barchart_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = (TextView) findViewById(R.id.BarchartMarkerView);
        format = new DecimalFormat("###");
    }

    /**
     * Sets the text before calling super so the marker is sized with the new content. Each
     * highlighted entry must carry a non-null data object, or toString throws
     * NullPointerException.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(e.getData().toString());
        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker left by half its width and up by its full height, so it sits centred above
     * the touched point. The halving is integer division, so a width of 121 gives an x offset of
     * -60.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
