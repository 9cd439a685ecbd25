// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told when a document has loaded.
// Written from the project's calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
