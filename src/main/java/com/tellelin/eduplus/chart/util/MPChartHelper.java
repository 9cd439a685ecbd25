/*
 * Declares a helper class that has no fields or methods.
 */
package com.tellelin.eduplus.chart.util;

public class MPChartHelper {
}
