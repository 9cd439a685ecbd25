// Stand-in for OkGo 3 (com.lzy.okgo): callback giving the response body as text, written from the project's calls.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
