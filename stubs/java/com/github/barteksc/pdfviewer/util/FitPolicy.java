// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): how pages fit the view. Plain stand-in.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
