/*
 * Spaces grid items by section, where a section is the run of items between full-width items.
 * Full-width items get no offset. For the others it finds the section's first and last position,
 * then splits the side padding and gaps so every column loses the same width. It adds top padding
 * to the section's first row and bottom padding to its last.
 */
package com.tellelin.eduplus.view.testingreport;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 分组网格的等分间距: 每组 (占满一行的组头之后的格子) 的格子之间留 gap, 组的四周留 sectionEdge (单位 dp).
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        if (lookup.getSpanSize(position) == spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Walks back to the item after the previous full-span one, or to 0; the forward walk below
        // finds the section's last item the same way.
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) != spanCount) {
            start--;
        }
        int end = position;
        while (end + 1 < state.getItemCount() && lookup.getSpanSize(end + 1) != spanCount) {
            end++;
        }
        int index = position - start;
        int column = index % spanCount;
        float gapH = px(parent, gapHorizontalDp);
        float edgeH = px(parent, sectionEdgeHPaddingDp);
        // Each item gives up the same total horizontal offset, so the columns stay equal. With 3
        // spans, a 16 px edge and an 8 px gap, each is 16. Column 0 gets left 16 and right 0,
        // column 1 gets left 8 and right 8, and column 2 gets left 0 and right 16. The gaps come
        // out at 8 and both edges at 16.
        float each = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        float left = edgeH + column * (gapH - each);
        outRect.left = Math.round(left);
        outRect.right = Math.round(each - left);
        outRect.top = Math.round(px(parent, index / spanCount == 0 ? sectionEdgeVPaddingDp : gapVerticalDp));
        // Bottom padding goes only on the section's last row: with 7 items in 3 spans, end - start
        // is 6, so only index 6 (row 2) gets it.
        outRect.bottom = index / spanCount == (end - start) / spanCount ? Math.round(px(parent, sectionEdgeVPaddingDp)) : 0;
    }

    private static float px(View view, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}
