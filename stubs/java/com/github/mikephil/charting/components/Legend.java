/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting), a chart renderer: written from
 * the project's calls, it keeps the data and settings it is given and draws them plainly.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The legend: custom entries when given, else one per data set (per slice for a pie). */
public class Legend extends ComponentBase {
    public enum LegendPosition { RIGHT_OF_CHART_CENTER, BELOW_CHART_CENTER }

    public enum LegendForm { DEFAULT, SQUARE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private List<LegendEntry> computed = new ArrayList<>();
    private List<LegendEntry> custom;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean enabled) {
        this.drawInside = enabled;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public void setCustom(LegendEntry[] entries) {
        this.custom = Arrays.asList(entries);
    }

    /** Filled by the chart from its data. */
    public void setComputedEntries(List<LegendEntry> entries) {
        this.computed = entries;
    }

    public LegendEntry[] getEntries() {
        List<LegendEntry> list = custom != null ? custom : computed;
        return list.toArray(new LegendEntry[0]);
    }
}
