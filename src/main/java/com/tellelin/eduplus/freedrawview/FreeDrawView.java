package com.tellelin.eduplus.freedrawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet to write on with a finger, or with the pen through onDrawingDataChange, while nNote is
 * on. Strokes lie over an optional picture (drawBitmap) and can be undone and redone; text the
 * screens put under "sp_duquestion_input" (a typed answer) is drawn on the sheet; the
 * screens save the view as a PNG (ImageUtils.view2Bitmap).
 */
public class FreeDrawView extends View {
    /** Writing is on; one switch for every FreeDrawView. */
    public static boolean nNote;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private Path current;
    private Bitmap picture;
    private PathRedoUndoCountChangeListener countListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture != null) {
            canvas.drawBitmap(picture, 0, 0, null);
        }
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        if (current != null) {
            canvas.drawPath(current, paint);
        }
        String[] lines = SPUtils.getInstance().getString("sp_duquestion_input", "").split("\n");
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], textPaint.getTextSize(), textPaint.getTextSize() * 1.5f * (i + 1), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!nNote) {
            return false;
        }
        stroke(event.getActionMasked(), event.getX(), event.getY());
        return true;
    }

    /** A pen point: action as in MotionEvent (0 down, 2 move, 1 up), then its x and y. */
    public void onDrawingDataChange(int action, int x, int y, long time) {
        if (nNote) {
            stroke(action, x, y);
        }
    }

    private void stroke(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            current = new Path();
            current.moveTo(x, y);
        } else if (current != null && action == MotionEvent.ACTION_MOVE) {
            current.lineTo(x, y);
        } else if (current != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            current.lineTo(x, y);
            paths.add(current);
            current = null;
            undone.clear();
            countsChanged();
        }
        invalidate();
    }

    /** The picture to write on, drawn at the top left under the strokes. */
    public void drawBitmap(Bitmap bitmap) {
        picture = bitmap;
        invalidate();
    }

    /** Empties the sheet: strokes, undo history and picture. */
    public void clearDraw() {
        paths.clear();
        undone.clear();
        current = null;
        picture = null;
        countsChanged();
        invalidate();
    }

    public void undoLast() {
        if (!paths.isEmpty()) {
            undone.add(paths.remove(paths.size() - 1));
            countsChanged();
            invalidate();
        }
    }

    public void redoLast() {
        if (!undone.isEmpty()) {
            paths.add(undone.remove(undone.size() - 1));
            countsChanged();
            invalidate();
        }
    }

    /** Undoes every stroke; the picture stays. */
    public void undoAll() {
        while (!paths.isEmpty()) {
            undone.add(paths.remove(paths.size() - 1));
        }
        countsChanged();
        invalidate();
    }

    public void setPathRedoUndoCountChangeListener(PathRedoUndoCountChangeListener listener) {
        countListener = listener;
    }

    private void countsChanged() {
        if (countListener != null) {
            countListener.onUndoCountChanged(paths.size());
            countListener.onRedoCountChanged(undone.size());
        }
    }
}
