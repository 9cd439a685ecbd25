/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting), a chart renderer: written from
 * the project's calls, it keeps the data and settings it is given and draws them plainly.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour lists; the shades here are this stand-in's own. */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(180, 220, 160), Color.rgb(250, 230, 150), Color.rgb(250, 190, 140), Color.rgb(150, 200, 240), Color.rgb(240, 160, 180)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 60, 90), Color.rgb(250, 150, 20), Color.rgb(250, 220, 40), Color.rgb(60, 180, 120), Color.rgb(40, 140, 220)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 60), Color.rgb(240, 110, 10), Color.rgb(250, 200, 0), Color.rgb(100, 170, 40), Color.rgb(20, 100, 170)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 235, 245), Color.rgb(130, 190, 210), Color.rgb(90, 150, 180), Color.rgb(50, 110, 150), Color.rgb(30, 70, 110)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 90, 160), Color.rgb(160, 120, 170), Color.rgb(210, 160, 180), Color.rgb(190, 210, 170), Color.rgb(150, 190, 200)};

    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
