// Stand-in for AppUpdater (com.king.app.updater): download callbacks, on the main thread. Written from the project's calls.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    /** true: this URL is already being downloaded, nothing new is started. */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** total is -1 when the server doesn't say; isChange is true when the whole percent changed. */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
