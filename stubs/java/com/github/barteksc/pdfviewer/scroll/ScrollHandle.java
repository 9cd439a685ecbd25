// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): the scroll handle type. Plain stand-in.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
