package com.tellelin.eduplus.training;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Plays the server's H5 pages (not rebuilt): reads what the app sent them, answers, and calls the server as they do. */
final class Page {
    private Page() {
    }

    /** The messages the app sent to the page (held while it loads): [handler, data, callbackId] each. */
    @SuppressWarnings("unchecked")
    private static JSONArray last(BridgeWebView web, String handler) {
        try {
            Field f = BridgeWebView.class.getDeclaredField("startupMessages");
            f.setAccessible(true);
            JSONArray found = null;
            for (String script : (List<String>) f.get(web)) {
                JSONArray m = JSON.parseArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]");
                if (handler.equals(m.getString(0))) found = m;
            }
            if (found == null) throw new AssertionError("nothing sent to the page's " + handler);
            return found;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data the app last sent to the page's handler. */
    static String sent(BridgeWebView web, String handler) {
        return last(web, handler).getString(1);
    }

    /** The page answers the app's last call of its handler. */
    static void reply(BridgeWebView web, String handler, String answer) {
        BridgeWebView.PageInterface page = (BridgeWebView.PageInterface) shadowOf(web).getJavascriptInterface(BridgeWebView.INTERFACE_NAME);
        page.sendResponse(last(web, handler).getString(2), answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls the app's handler. */
    static void call(BridgeWebView web, String handler, String data) {
        if (!web.callHandlerFromPage(handler, data, null)) throw new AssertionError("no handler " + handler);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's own request to the server, with the logged-in user's token; the reply's data. */
    static JSONObject server(String path, String... params) {
        try {
            StringBuilder b = new StringBuilder("token=" + SP4Obj.getToken() + "&userId=" + SP4Obj.getStudent().getStudentId());
            for (int i = 0; i < params.length; i += 2) b.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestServer.start().port() + "/" + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
