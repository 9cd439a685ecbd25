// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): the PDF renderer can't be had, so
// this plain view keeps the file and the settings it is given, counts the pages by reading the file's
// page objects (/Type /Page; 1 when it finds none), reports loadComplete(pages) and keeps the reading
// position (0..1). It draws no pages. Plain stand-in.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The number of page objects (/Type /Page, not the /Pages tree nodes) in the file. */
    private static int countPages(File file) {
        try {
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(pdf);
            int pages = 0;
            while (page.find()) {
                pages++;
            }
            return Math.max(1, pages);
        } catch (IOException e) {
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
