// Stand-in for com.xwc.itemdecoration: which side lines one item gets (only the bottom one is used),
// written from the project's calls.
package com.xwc.itemdecoration;

public class Divider {
    boolean bottomVisible;
    int bottomColor;
    float bottomWidth;
    float bottomStartPadding;
    float bottomEndPadding;
}
