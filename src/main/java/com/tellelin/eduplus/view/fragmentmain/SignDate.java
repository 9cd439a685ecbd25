/*
 * Draws the current month as a seven-column grid with a weekday header row and one row per week,
 * starting on Sunday. rows sizes the view in onMeasure, and onDraw places each day using the same
 * Sunday-based offset. onDraw reads FragmentMain.signMask at draw time: days whose mask character
 * is '1' get a filled circle and white text. Today, if not signed, gets an outlined circle.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * 签到日历: 当月的日期表, FragmentMain.signMask 中第 i 位为 "1" 的日子 (第 i+1 日) 标为已签到, 今天加框.
 */
public class SignDate extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignDate(Context context) {
        this(context, null);
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        markPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /** 表头一行 + 当月所占的周数 */
    private int rows() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so offset is the number of blank cells before the 1st.
        // Example: a 31-day month starting on Wednesday gives offset 3 and 1 + (3 + 31 + 6) / 7 =
        // 1 + 5 = 6 rows.
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        return 1 + (offset + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are square, so the height is one cell width per row. A width of 1080 gives 154 * 6
        // = 924 for six rows.
        setMeasuredDimension(width, width / 7 * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        // Half of descent plus ascent is negative; subtracting it moves the baseline down so the
        // text is centered vertically on the given y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, cell / 2 - textOffset, textPaint);
        }
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        String mask = FragmentMain.signMask;
        for (int day = 1; day <= days; day++) {
            // Row 0 is the header, hence the 1 + in cy. With offset 3, day 10 has index 12, which
            // is column 5 (Friday) in row 2.
            int index = offset + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = cell * (1 + index / 7) + cell / 2;
            // A null or too-short mask leaves the day unsigned; mask character day - 1 belongs to
            // that day.
            boolean signed = mask != null && day <= mask.length() && mask.charAt(day - 1) == '1';
            if (signed) {
                markPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, cell * 0.4f, markPaint);
            } else if (day == today) {
                markPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, cell * 0.4f, markPaint);
            }
            textPaint.setColor(signed ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }
}
