// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): the default scroll handle, which
// the plain PDFView stand-in only keeps. Plain stand-in.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
