// Stand-in for OkGo 3 (com.lzy.okgo): state of a download, written from the project's calls.
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String filePath;
    public volatile int status = NONE;
    public float fraction;
    public long currentSize;
    public long totalSize = -1;
    public long speed;
    public Throwable exception;
    public Serializable extra1;
    public transient Request<?, ?> request;
}
