// Stand-in for com.xwc.itemdecoration: a RecyclerView.ItemDecoration that asks getDivider(position)
// for each item and draws its bottom line below it. Written from the project's calls.
package com.xwc.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class DRecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DRecycleViewDivider(Context context) {
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Divider divider = dividerOf(view, parent);
        outRect.set(0, 0, 0, divider != null && divider.bottomVisible ? (int) divider.bottomWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerOf(child, parent);
            if (divider == null || !divider.bottomVisible) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float top = child.getBottom() + params.bottomMargin;
            paint.setColor(divider.bottomColor);
            c.drawRect(child.getLeft() + divider.bottomStartPadding, top,
                    child.getRight() - divider.bottomEndPadding, top + divider.bottomWidth, paint);
        }
    }

    private Divider dividerOf(View view, RecyclerView parent) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        return position == RecyclerView.NO_POSITION ? null : getDivider(position);
    }
}
