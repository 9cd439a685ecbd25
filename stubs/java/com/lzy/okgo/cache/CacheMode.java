// Stand-in for OkGo 3 (com.lzy.okgo): cache modes, written from the project's calls. No response cache is kept.
package com.lzy.okgo.cache;

public enum CacheMode {
    REQUEST_FAILED_READ_CACHE
}
