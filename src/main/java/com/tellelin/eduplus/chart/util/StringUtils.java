/*
 * Converts numbers to plain strings with a capped number of decimals and no grouping separators.
 * The boxed overload returns a caller-chosen string for null and otherwise delegates to the
 * primitive version.
 */
package com.tellelin.eduplus.chart.util;

import java.text.NumberFormat;

public class StringUtils {
    public static String double2String(double value, int precision) {
        // getNumberInstance follows the default locale, so if it formats with a decimal separator
        // other than ".", the trimming below is skipped and the formatted string is returned as
        // is.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(precision);
        nf.setGroupingUsed(false);
        String str = nf.format(value);

        if (str.contains(".")) {
            String intPart = str.split("\\.")[0];
            String floatPart = str.split("\\.")[1];
            String returnStr = "";
            // Scans the fraction backwards from its last digit to the first non-zero digit and
            // keeps the fraction up to that digit, so "3.1400" becomes "3.14". An all-zero
            // fraction leaves returnStr empty, and the integer part is returned instead.
            for (int i = floatPart.length(); i > 0; i--) {
                String j = floatPart.substring(i - 1, i);
                if (j.equals("0")) {
                    continue;
                } else {
                    returnStr = intPart + "." + floatPart.substring(0, i);
                    break;
                }
            }
            if (returnStr.equals("")) {
                returnStr = intPart;
            }
            return returnStr;
        }
        return str;
    }

    public static String double2String(Double value, int precision, String nullReturn) {
        if (value == null) {
            return nullReturn;
        }
        return double2String(value.doubleValue(), precision);

    }
}
