/*
 * Draws a speech-bubble background behind the text. The background is a filled rounded rectangle
 * that takes the view height minus the arrow height, with a triangle below it centred horizontally
 * and pointing down to the view's bottom edge. Sizes and fill colour come from the ArrowTextView
 * styleable attributes or from the setters, and each setter triggers a redraw; onDraw paints the
 * shape first and then lets the text view draw over it.
 */
package com.tellelin.eduplus.chart.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.tellelin.eduplus.R;

public class ArrowTextView extends AppCompatTextView {
    private float arrowWidth;
    private float arrowHeight;
    private float radius;
    private int color;

    public ArrowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    /**
     * Attributes are read by position in the styleable array rather than by named constants, so
     * the indexes here must match the attribute order of R.styleable.ArrowTextView; missing sizes
     * default to 0 and the colour to red.
     */
    private void ini(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = ta.getDimension(3, 0.0f);
        arrowWidth = ta.getDimension(1, 0.0f);
        arrowHeight = ta.getDimension(0, 0.0f);
        color = ta.getColor(2, Color.RED);
        ta.recycle();
    }

    public ArrowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    /**
     * This constructor skips ini, so every size field starts at 0 and onDraw substitutes its
     * defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float width) {
        this.arrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(float height) {
        this.arrowHeight = height;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A colour of 0, which is fully transparent, is treated as unset and painted red.
        paint.setColor(color == 0 ? Color.RED : color);
        paint.setAntiAlias(true);


        // A zero size is replaced on the first draw and written back into the field, so later
        // draws keep it. COMPLEX_UNIT_PX returns the number unchanged, so the defaults are 5, 20
        // and 15 raw pixels and are not scaled for density.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5,
                    getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20,
                    getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15,
                    getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // For example, a view height of 100 with an arrow height of 15 gives a body 85 tall,
        // leaving the bottom 15 pixels for the triangle.
        Float mHeight = getHeight() - arrowHeight;
        RectF f = new RectF(0, 0, getWidth(), mHeight);
        canvas.drawRoundRect(f, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(width / 2, mHeight + arrowHeight);
        // The triangle's base sits 1 pixel above the body's bottom edge, so the two shapes overlap
        // and no seam shows between them.
        path.lineTo(width / 2 - arrowWidth / 2, mHeight - 1);
        path.lineTo(width / 2 + arrowWidth / 2, mHeight - 1);
        path.lineTo(width / 2, mHeight + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Calling super last draws the text on top of the painted background.
        super.onDraw(canvas);
    }
}
