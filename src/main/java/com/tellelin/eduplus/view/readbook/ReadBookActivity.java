/*
 * Downloads a book's PDF, displays it, and saves how far the reader got when they leave.
 * onInitCircle binds the views, builds the load listener, reads the BookShelfBean from the intent,
 * and then starts or resumes a download keyed by the book's text path. DesListener passes each
 * progress update to refreshUi, which updates the size, speed and percentage widgets and, once the
 * status is FINISH, opens the file in the PDFView. The load listener then restores the saved
 * reading offset. On back, the current offset goes to the presenter, and the activity finishes
 * from the save callbacks, or at once if the PDF never loaded.
 */
package com.tellelin.eduplus.view.readbook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.valvivel.eduplus.baselibrary.net.callback.LogDownloadListener;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.text.NumberFormat;

/**
 * @description：阅读页面
 */
public class ReadBookActivity extends XBaseActivity<ReadBookPresenter> implements ReadBookContract.View {
    private static final String TAG = "ReadingBooksActivity";
    /**
     * Holds this activity for the TipDialog.show calls made from getPdfFile and from DesListener.
     */
    ReadBookActivity me;
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;

    @BindView(R.id.downloadSize)
    TextView downloadSize;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.netSpeed)
    TextView netSpeed;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pdfview)
    PDFView pdfview;

    /**
     * Created at the end of onInitCircle; refreshUi hands it to the PDF configurator when the file
     * is opened.
     */
    private DefaultScrollHandle defaultScrollHandle;
    BookShelfBean book;
    /**
     * Assigned only in getPdfFile; it stays null when the book has no text path, which onDestroy
     * checks for.
     */
    private DownloadTask task;
    private NumberFormat numberFormat;
    private OnLoadCompleteListener onLoadCompleteListener;
    /**
     * Set only in loadComplete; onBackPressed uses it to choose between saving progress and
     * finishing directly.
     */
    boolean isloadingCompleted = false;

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Percent format with two decimals, so a fraction of 0.1234 is shown as 12.34%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);//小数点后保留几位
        pdfview.setBackgroundColor(Color.LTGRAY);

        // Order matters: the load listener and book must exist before getPdfFile, because
        // refreshUi passes onLoadCompleteListener to the PDF view and loadComplete reads book.
        initPdfListener();
        getIntentData();
        getPdfFile();
        defaultScrollHandle = new DefaultScrollHandle(this);
    }

    private void initPdfListener() {
        onLoadCompleteListener = new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                isloadingCompleted = true;
                LogUtils.d("ReadingBooksActivity", "refreshUi3: " + System.currentTimeMillis());
                // The saved offset is restored 100 ms later through a Handler on the current
                // thread's looper, rather than inside loadComplete itself.
                new Handler().postDelayed(new Runnable() {//延时恢复阅读位置
                    @Override
                    public void run() {
                        pdfview.setPositionOffset(book.getReadProgress(), true);
                    }
                }, 100);
            }
        };
    }

    private void getPdfFile() {
        // A missing book and an empty text path are treated alike: a tip is shown and no download
        // starts.
        String sourceUrl = book != null ? book.getTextPath() : "";
        if (TextUtils.isEmpty(sourceUrl)) {
            TipDialog.show(me, "暂无书籍", 0);
            return;
        }
        // Looks up a stored download record keyed by the text path, so a download begun on an
        // earlier visit is restored with its progress rather than started over.
        Progress progress = DownloadManager.getInstance().get(book.getTextPath());
        if (progress != null) {
            // DesListener is registered under the tag that onDestroy later unregisters;
            // LogDownloadListener is registered alongside it.
            task = OkDownload.restore(progress).register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        // Reached when no record exists; save() stores the new task, so later visits find it under
        // the same key.
        if (task == null) {
            GetRequest<File> request = OkGo.get(book.getTextPath());
            task = OkDownload.request(book.getTextPath(), request).save().register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        task.start();
    }

    private void getIntentData() {
        // Expects a Serializable BookShelfBean under the key "book"; if it is absent, book is null
        // and getPdfFile shows the empty-book tip.
        book = (BookShelfBean) getIntent().getSerializableExtra("book");
        LogUtils.d(book);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_read_book;
    }

    @Override
    public void saveReadingProgressSuccess() {
        // Returns the updated book, including its new read progress, to the caller with result
        // code 200 before closing.
        setResult(200,new Intent().putExtra("book",book));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Before loading completes there is no position to save, so the activity just finishes.
        if (isloadingCompleted) {//书籍加载完成
            float progress = pdfview.getPositionOffset();
            // A single-page book counts as fully read: progress is forced to 1.0 whatever the
            // scroll offset.
            if (pdfview.getPageCount() == 1) {
                progress = 1.0F;
            }
            // The local book is updated first so that saveReadingProgressSuccess hands back the
            // new value; finishing waits for one of the presenter's callbacks.
            book.setReadProgress(progress);
            presenter.saveReadingProgress(book.getBookId(), progress);
        } else {
            finish();
        }

    }

    /**
     * On failure the activity closes without setting a result, so the caller does not receive the
     * updated book.
     */
    @Override
    public void saveReadingProgressFail() {
        finish();
    }

    @Override
    public void saveReadingProgressError() {
        finish();
    }

    /**
     * 这里是Download刷新UI的方法，可根据业务自由调整
     *
     * @param progress 进度信息
     */
    private void refreshUi(Progress progress) {
        // Byte counts become readable sizes, and the label reads downloaded/total.
        String downloadLength = Formatter.formatFileSize(this, progress.currentSize);
        String totalLength = Formatter.formatFileSize(this, progress.totalSize);
        downloadSize.setText(downloadLength + "/" + totalLength);
        String netSpeed = Formatter.formatFileSize(this, progress.speed);
        this.netSpeed.setText(String.format("%s/s", netSpeed));
        this.tvProgress.setText(numberFormat.format(progress.fraction));
        // The bar runs from 0 to 10000, so the percentage keeps two decimals: a fraction of 0.4567
        // becomes 4567.
        pbProgress.setMax(10000);
        pbProgress.setProgress((int) (progress.fraction * 10000));
        switch (progress.status) {
            case Progress.NONE:
                break;
            case Progress.PAUSE://暂停
                break;
            case Progress.ERROR://错误
                break;
            case Progress.WAITING://等待
                break;
            case Progress.FINISH://完成
                break;
            case Progress.LOADING://加载中
                break;
        }
        // Only FINISH status opens the file; pages scroll vertically with spacing of 10, and each
        // page is fitted by both width and height.
        if (progress.status == Progress.FINISH) {
            Log.d(TAG, "refreshUi1: " + System.currentTimeMillis());
            PDFView.Configurator from = pdfview.fromFile(new File(progress.filePath))
                    .swipeHorizontal(false)
                    .onLoad(onLoadCompleteListener)
                    .scrollHandle(defaultScrollHandle)
                    .spacing(10)
                    .pageFitPolicy(FitPolicy.BOTH);
            from.load();
            Log.d(TAG, "refreshUi2: " + System.currentTimeMillis());
        }
    }

    /**
     * 自定义的 Download监听
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The PDF is opened from refreshUi when an update carries FINISH status; onFinish
            // itself does nothing.
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Prints the cause when there is one and tells the user the download failed; the task
            // is left as it is.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
            TipDialog.show(me, "下载失败", 0);
        }

        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the listener tagged DesListener is removed; the task is not paused or removed here.
        if (task != null) {
            task.unRegister("DesListener");
        }
    }
}
