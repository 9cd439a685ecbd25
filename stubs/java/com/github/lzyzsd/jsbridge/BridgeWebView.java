/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's calls: a WebView
 * that passes named messages between Java handlers and the page's script.
 *
 * Page side: the view adds the JavaScript interface window.AndroidBridge and, when a page has
 * finished loading, defines window.WebViewJavascriptBridge on top of it (registerHandler(name, fn),
 * callHandler(name, data, callback), init(defaultHandler)) and fires the
 * "WebViewJavascriptBridgeReady" event. Messages sent with callHandler while a page is loading are
 * held and sent once it has finished.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** Name of the JavaScript interface the page calls. */
    public static final String INTERFACE_NAME = "AndroidBridge";

    private static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function reply(id){return function(r){if(id)AndroidBridge.sendResponse(id,r==null?'':String(r));};}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var id=null;if(cb){id='page_cb_'+(++seq);callbacks[id]=cb;}"
            + "AndroidBridge.callHandler(n,d==null?'':String(d),id);},"
            + "_handleMessageFromNative:function(n,d,id){var h=handlers[n]||defaultHandler;if(h)h(d,reply(id));else reply(id)('');},"
            + "_handleResponseFromNative:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> startupMessages = new ArrayList<>();
    private long callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    /** Makes a Java handler callable from the page under the given name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name with data; its answer, if any, reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = null;
        if (callBack != null) {
            id = "java_cb_" + (++callbackSeq);
            responseCallbacks.put(id, callBack);
        }
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + (id == null ? "null" : JSONObject.quote(id)) + ");";
        if (startupMessages != null) {
            startupMessages.add(script);
        } else {
            evaluateJavascript(script, null);
        }
    }

    /**
     * Runs the handler registered under name as a call from the page would, on the calling thread;
     * the handler's answer goes to callBack. Returns false when no handler has that name.
     */
    public boolean callHandlerFromPage(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, callBack != null ? callBack : new CallBackFunction() {
            @Override
            public void onCallBack(String ignored) {
            }
        });
        return true;
    }

    @Override
    public void loadUrl(String url) {
        holdMessages();
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        holdMessages();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        holdMessages();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /** From now until the page has finished loading, messages for it are held. */
    private void holdMessages() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /** Sets up the page side and sends the messages held while the page loaded. */
    private void onPageLoaded() {
        evaluateJavascript(PAGE_SCRIPT, null);
        List<String> held = startupMessages;
        startupMessages = null;
        if (held != null) {
            for (String script : held) {
                evaluateJavascript(script, null);
            }
        }
    }

    /** The WebViewClient set at creation; an app that sets its own client takes the bridge's place. */
    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            holdMessages();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded();
        }
    }

    /** What the page's script reaches as window.AndroidBridge; each call runs on the main thread. */
    public class PageInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callHandlerFromPage(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null) {
                                evaluateJavascript("WebViewJavascriptBridge._handleResponseFromNative("
                                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ");", null);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void sendResponse(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = responseCallbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
