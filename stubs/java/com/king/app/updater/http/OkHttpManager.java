// Stand-in for AppUpdater (com.king.app.updater): downloads a URL to a file with okhttp3 (default
// proxy selection), reporting bytes read. Written from the project's calls.
package com.king.app.updater.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpManager {

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }

    private static OkHttpManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /** Blocks until url is saved in file; throws on an HTTP error or a broken transfer. */
    public void download(String url, File file, ProgressListener listener) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            long total = body.contentLength();
            long progress = 0;
            byte[] buffer = new byte[8192];
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress += n;
                    listener.onProgress(progress, total);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
    }
}
