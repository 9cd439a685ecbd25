// Stand-in for com.xwc.itemdecoration: builds a Divider, written from the project's calls.
package com.xwc.itemdecoration;

public class DividerBuilder {

    private final Divider divider = new Divider();

    /** A bottom line of the colour, width and start/end paddings, all in pixels. */
    public DividerBuilder setBottomSideLine(boolean visible, int color, float width, float startPadding, float endPadding) {
        divider.bottomVisible = visible;
        divider.bottomColor = color;
        divider.bottomWidth = width;
        divider.bottomStartPadding = startPadding;
        divider.bottomEndPadding = endPadding;
        return this;
    }

    public Divider create() {
        return divider;
    }
}
