// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): the PDF renderer can't be had, so
// this plain view keeps the file and the settings it is given, counts the pages with Android's
// PdfRenderer (1 when that fails), reports loadComplete(pages) and keeps the reading position
// (0..1). It draws no pages. Plain stand-in.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends View {

    private File file;
    private boolean swipeHorizontal;
    private int spacing;
    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
    private ScrollHandle scrollHandle;
    private int pageCount;
    private float positionOffset;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    public void setPositionOffset(float progress, boolean moveHandle) {
        positionOffset = Math.max(0f, Math.min(1f, progress));
    }

    private static int countPages(File file) {
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor);
            try {
                return Math.max(1, renderer.getPageCount());
            } finally {
                renderer.close();
                descriptor.close();
            }
        } catch (Throwable e) {
            return 1;
        }
    }

    public class Configurator {

        private final File file;
        private boolean swipeHorizontal;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        /** Takes this document and its settings, then reports loadComplete on the main thread. */
        public void load() {
            PDFView.this.file = file;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.spacing = spacing;
            PDFView.this.pageFitPolicy = pageFitPolicy;
            PDFView.this.scrollHandle = scrollHandle;
            pageCount = countPages(file);
            positionOffset = 0f;
            final OnLoadCompleteListener listener = onLoadCompleteListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(pageCount);
                    }
                });
            }
        }
    }
}
