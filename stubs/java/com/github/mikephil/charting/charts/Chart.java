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
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Base of all charts: holds the data, the components and the settings; without data it draws the no-data text. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /** Selects the paint for the no-data text in setPaint. */
    public static final int PAINT_INFO = 7;

    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float extraLeft;
    protected float extraTop;
    protected float extraRight;
    protected float extraBottom;
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private Description description = new Description();
    private Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    /**
     * The listener, the touch and tap-highlight flags and the marker are only stored, since this
     * stub has no touch handling and never draws a marker, whereas the library highlights a tapped
     * value, calls the listener and draws the marker.
     */
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    /**
     * Kept as given, while the library clamps this coefficient to at least 0 and below 1.
     */
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        notifyDataSetChanged();
    }

    /** Recomputes the value range and the legend after the data changed. */
    public void notifyDataSetChanged() {
        List<LegendEntry> entries = new ArrayList<>();
        if (data != null) {
            data.notifyDataChanged();
            addLegendEntries(entries);
        }
        legend.setComputedEntries(entries);
        invalidate();
    }

    protected void addLegendEntries(List<LegendEntry> entries) {
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            entries.add(new LegendEntry(set.getLabel(), set.getColor()));
        }
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    /**
     * Any other selector is ignored here, while the library also accepts a selector for the
     * description paint.
     */
    public void setPaint(Paint p, int which) {
        if (which == PAINT_INFO) {
            infoPaint = p;
        }
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
    }

    /** Animations are not played: the chart is drawn in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The area left for the data once padding and extra offsets are taken off. */
    protected RectF contentRect() {
        // A fixed 16 dp margin replaces the offsets the library computes from the legend and the
        // axes.
        float m = Utils.convertDpToPixel(16f);
        return new RectF(getPaddingLeft() + m + extraLeft, getPaddingTop() + m + extraTop,
                getWidth() - getPaddingRight() - m - extraRight, getHeight() - getPaddingBottom() - m - extraBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas, contentRect());
        // The legend and the axes are never drawn here, and the description sits a fixed 8 px
        // inside the padding, ignoring its own offsets as the library does not.
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(Utils.convertDpToPixel(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 8f, getHeight() - getPaddingBottom() - 8f, paint);
        }
    }

    protected abstract void drawData(Canvas canvas, RectF content);
}
