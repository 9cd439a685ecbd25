// Stand-in for OkServer (com.lzy.okserver): download tasks by tag, written from the project's calls.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();

    /** The task for tag, or a new one downloading request into the download folder. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = TASKS.get(tag);
        if (task == null) {
            Progress progress = new Progress();
            progress.tag = tag;
            progress.request = request;
            // Named from the URL path only; OkServer names the file from the response,
            // Content-Disposition first.
            String name = request.getUrl().replaceFirst("[?#].*$", "");
            name = name.substring(name.lastIndexOf('/') + 1);
            progress.filePath = new File(folder(), name.isEmpty() ? "download" : name).getAbsolutePath();
            task = new DownloadTask(progress);
            TASKS.put(tag, task);
        }
        return task;
    }

    /** The task for a recorded download (see DownloadManager). */
    public static DownloadTask restore(Progress progress) {
        DownloadTask task = TASKS.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            TASKS.put(progress.tag, task);
        }
        return task;
    }

    public static void removeTask(String tag) {
        TASKS.remove(tag);
    }

    private static File folder() {
        File dir = OkGo.getInstance().getContext() != null
                ? OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : null;
        // OkServer defaults to this folder; the stub prefers the app's downloads folder.
        return dir != null ? dir : new File(Environment.getExternalStorageDirectory(), "download");
    }
}
