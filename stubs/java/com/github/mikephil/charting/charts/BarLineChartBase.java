/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting), a chart renderer: written from
 * the project's calls, it keeps the data and settings it is given and draws them plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Charts on x/y axes: draws the axis lines, the x labels from the x-axis formatter, then the data. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoom = true;
    private int maxVisibleValueCount = 100;
    private RectF content;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Space added on both sides of the x range, in x units. */
    protected float xSpace() {
        return 0f;
    }

    protected float dataYMin() {
        return data.getYMin();
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        float f = (y - yMin) / (yMax - yMin);
        return axisLeft.isInverted() ? content.top + f * content.height() : content.bottom - f * content.height();
    }

    /**
     * Only the bottom and left axis lines, the x labels and the values are drawn. Unlike the
     * library, there are no grid lines, y-axis labels, right axis, legend or description. The grid
     * background, borders, pinch, drag, scale and double-tap settings above are stored but never
     * read.
     */
    @Override
    protected void drawData(Canvas canvas, RectF content) {
        this.content = content;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (data.getEntryCount() == 0) {
            return;
        }
        xMin = xAxis.getAxisMinimum(data.getXMin()) - xSpace();
        xMax = xAxis.getAxisMaximum(data.getXMax()) + xSpace();
        if (xMax <= xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        yMin = axisLeft.getAxisMinimum(dataYMin());
        // Only the space above the data widens the range here; the library also widens it below
        // the data by the axis's bottom space.
        yMax = axisLeft.getAxisMaximum(data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(1f, xAxis.getGranularity());
            for (float x = (float) Math.ceil(xMin); x <= xMax && x - xMin < 100 * step; x += step) {
                String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                paint.setTextSize(Utils.convertDpToPixel(xAxis.getTextSize()));
                canvas.drawText(label, px(x), content.bottom + paint.getTextSize(), paint);
            }
        }
        drawValues(canvas);
    }

    protected abstract void drawValues(Canvas canvas);
}
