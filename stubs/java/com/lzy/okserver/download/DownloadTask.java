// Stand-in for OkServer (com.lzy.okserver): downloads a file through okhttp, resuming a partial file with a Range
// request, and reports progress to the registered listeners on the main looper; written from the project's calls.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadTask {
    private static final long REPORT_INTERVAL_MS = 300;

    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Records the download so that DownloadManager finds it. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * OkServer throws an IllegalStateException here unless the task was saved first; this stub
     * starts without a record.
     */
    public void start() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) {
            return;
        }
        final File file = new File(progress.filePath);
        // OkServer reports a finished task as done only when the file length matches totalSize,
        // and otherwise gives onError; this stub downloads again when the file is missing.
        if (status == Progress.FINISH && file.isFile()) {
            post(l -> {
                l.onProgress(progress);
                l.onFinish(file, progress);
            });
            return;
        }
        // Resumes from the file's length here; OkServer resumes from the recorded currentSize.
        final long done = file.isFile() ? file.length() : 0;
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        okhttp3.Request.Builder b = progress.request.generateRequest().newBuilder();
        if (done > 0) {
            b.header("Range", "bytes=" + done + "-");
        }
        call = OkGo.getInstance().getOkHttpClient().newCall(b.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    download(c, response, file, done);
                } catch (IOException e) {
                    fail(c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void download(Call c, Response response, File file, long done) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        boolean append = response.code() == 206;
        long current = append ? done : 0;
        long length = response.body().contentLength();
        progress.totalSize = length < 0 ? -1 : current + length;
        progress.currentSize = current;
        progress.status = Progress.LOADING;
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        byte[] buf = new byte[8192];
        long last = System.currentTimeMillis();
        long lastSize = current;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                if (c.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - last >= REPORT_INTERVAL_MS) {
                    progress.speed = (progress.currentSize - lastSize) * 1000 / (now - last);
                    last = now;
                    lastSize = progress.currentSize;
                    report();
                }
            }
        }
        progress.totalSize = progress.currentSize;
        progress.status = Progress.FINISH;
        progress.speed = 0;
        report();
        post(l -> l.onFinish(file, progress));
    }

    private void report() {
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        post(l -> l.onProgress(progress));
    }

    private void fail(Call c, IOException e) {
        if (c.isCanceled()) {
            return;
        }
        progress.status = Progress.ERROR;
        progress.speed = 0;
        progress.exception = e;
        post(l -> l.onError(progress));
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            cancel();
            post(l -> l.onProgress(progress));
        }
    }

    /** Drops the downloaded part and downloads again. */
    public void restart() {
        reset();
        start();
    }

    /** Stops the download, deletes the file and the record. */
    public void remove() {
        // OkServer's remove() keeps the file unless remove(true) is called; this stub always
        // deletes it.
        reset();
        OkDownload.removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        post(l -> l.onRemove(progress));
    }

    private void reset() {
        progress.status = Progress.NONE;
        cancel();
        new File(progress.filePath).delete();
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.speed = 0;
        progress.exception = null;
    }

    private void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(final Event event) {
        final List<DownloadListener> targets = new ArrayList<>(listeners.values());
        OkGo.runOnMain(() -> {
            for (DownloadListener l : targets) {
                event.on(l);
            }
        });
    }
}
