/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting), a chart renderer: written from
 * the project's calls, it keeps the data and settings it is given and draws them plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws a web with one spoke per entry index, labelled by the x-axis formatter, and each data set as
 * a closed outline; values are scaled between the y-axis minimum and maximum.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int count = 0;
        for (IRadarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        if (count == 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        float r = Math.min(content.width(), content.height()) / 2f * 0.8f;
        float min = yAxis.getAxisMinimum(Math.min(0f, data.getYMin()));
        float max = yAxis.getAxisMaximum(data.getYMax());
        float range = max > min ? max - min : 1f;
        double step = 2 * Math.PI / count;
        double start = Math.toRadians(getRotationAngle());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setStrokeWidth(Utils.convertDpToPixel(webLineWidth));
        for (int i = 0; i < count; i++) {
            double a = start + i * step;
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), paint);
        }
        paint.setColor(webColorInner);
        paint.setStrokeWidth(Utils.convertDpToPixel(webLineWidthInner));
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        for (int k = 1; k <= rings; k++) {
            // The inner web is drawn as circles here, whereas the library joins neighbouring
            // spokes with straight lines at each level, which gives polygons.
            canvas.drawCircle(cx, cy, r * k / rings, paint);
        }
        for (IRadarDataSet radarSet : data.getDataSets()) {
            RadarDataSet set = (RadarDataSet) radarSet;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                double a = start + i * step;
                float d = r * (set.getEntryForIndex(i).getY() - min) / range;
                float x = cx + (float) (d * Math.cos(a));
                float y = cy + (float) (d * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                String label = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
                paint.setTextSize(Utils.convertDpToPixel(xAxis.getTextSize()));
                double a = start + i * step;
                canvas.drawText(label, cx + (float) (r * 1.1f * Math.cos(a)), cy + (float) (r * 1.1f * Math.sin(a)), paint);
            }
        }
    }
}
