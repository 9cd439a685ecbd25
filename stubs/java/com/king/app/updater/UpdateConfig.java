// Stand-in for AppUpdater (com.king.app.updater): what to download, under which name, and whether to
// hand the file to the installer afterwards (default yes). Written from the project's calls.
package com.king.app.updater;

public class UpdateConfig {

    String url;
    String filename;
    boolean installApk = true;

    public void setUrl(String url) {
        this.url = url;
    }
}
