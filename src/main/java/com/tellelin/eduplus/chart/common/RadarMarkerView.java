/*
 * Shows a popup centred above a highlighted radar chart point, listing each knowledge point name
 * with its score for the tapped data set. The data comes from the StudyReportRadar passed to the
 * constructor: data set 0 reads the precise list, and any other index reads the fast list.
 */
package com.tellelin.eduplus.chart.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.StudyReportRadar;

import java.text.DecimalFormat;
import java.util.List;

public class RadarMarkerView extends MarkerView {

    private final TextView tvContent;

    private final DecimalFormat format = new DecimalFormat("##0");
    private StudyReportRadar response;
    private int index;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    public RadarMarkerView(Context context, int layoutResource, StudyReportRadar response) {
        super(context, layoutResource);
        this.response = response;
        tvContent = findViewById(R.id.tvContent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only the data set index picks the list; the highlighted entry's value and x position do
        // not change the text.
        index = highlight.getDataSetIndex();

        List<StudyReportRadar.StudyReportOne> list = response.getStudyReportRadar();
        List<StudyReportRadar.StudyReportOne> fastlist = response.getStudyListFast();
        if (index == 0) {
            // The text is a header and a blank line, followed by one "name:score" line per item,
            // each ending in a newline.
            String s = "精准" + "\n\n";
            for (int i = 0; i < list.size(); i++) {
                s += (list.get(i).getDicKnowledgePoint().getKpName() + ":" + list.get(i).getZwcd().toString() + "\n");
            }
            tvContent.setText(s);
        } else {
            String s = "快速" + "\n\n";
            for (int i = 0; i < fastlist.size(); i++) {
                s += (fastlist.get(i).getDicKnowledgePoint().getKpName() + ":" + fastlist.get(i).getZwcd().toString() + "\n");
            }
            tvContent.setText(s);
        }


        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height plus 10 pixels, so it
        // sits centred just above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
