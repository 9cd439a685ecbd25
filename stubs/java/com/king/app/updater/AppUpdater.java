// Stand-in for AppUpdater (com.king.app.updater): downloads the configured URL on a background thread
// into the app's files dir, reporting through UpdateCallback on the main thread, then hands the file
// to the package installer when asked. Written from the project's calls.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class AppUpdater {

    private static final Set<String> DOWNLOADING = new HashSet<>();

    private final Context context;
    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The download runs on a plain thread with no service or notification, whereas the AppUpdater
     * library runs it in its own download service.
     */
    public void start() {
        final String url = config.url;
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("no url to download"));
            }
            return;
        }
        synchronized (DOWNLOADING) {
            if (!DOWNLOADING.add(url)) {
                if (callback != null) {
                    callback.onDownloading(true);
                }
                return;
            }
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String name = config.filename;
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        final File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        if (callback != null) {
            callback.onStart(url);
        }
        new Thread(new Runnable() {
            private int lastPercent = -1;

            @Override
            public void run() {
                try {
                    httpManager.download(url, file, new OkHttpManager.ProgressListener() {
                        @Override
                        public void onProgress(final long progress, final long total) {
                            int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                            final boolean isChange = percent != lastPercent;
                            lastPercent = percent;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total, isChange);
                                }
                            });
                        }
                    });
                    finished();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFinish(file);
                            }
                            if (config.installApk) {
                                install(file);
                            }
                        }
                    });
                } catch (final Exception e) {
                    finished();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }

            private void finished() {
                synchronized (DOWNLOADING) {
                    DOWNLOADING.remove(url);
                }
            }
        }, "app-updater").start();
    }

    private void post(Runnable runnable) {
        if (callback != null) {
            main.post(runnable);
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file: URI is passed on every Android version, whereas the library uses a FileProvider
        // content URI on Android 7.0 and later.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("AppUpdater", "cannot start the installer for " + file, e);
        }
    }

    public static class Builder {

        private final UpdateConfig config = new UpdateConfig();

        public Builder serUrl(String url) {
            config.url = url;
            return this;
        }

        public Builder setFilename(String filename) {
            config.filename = filename;
            return this;
        }

        public Builder setInstallApk(boolean installApk) {
            config.installApk = installApk;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, config);
        }
    }
}
