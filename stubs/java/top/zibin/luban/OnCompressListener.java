// Stand-in for Luban (top.zibin.luban): compression callbacks, on the main thread. Written from the project's calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
