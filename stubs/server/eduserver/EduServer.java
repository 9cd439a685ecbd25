// Backend replacement: stands in for the app's server (http://<any host>:8020/<path>), which can't be had.
// A small HTTP server on 127.0.0.1 that the app reaches through the proxy properties
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>); each answer is computed from the in-memory Store.
package eduserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class EduServer {
    /** The reply codes, written once here (the app's RequestSuccessListenerImpl sorts replies by them). */
    public static final String OK = "1", FAIL = "0", SERVER_ERROR = "2", NO_DATA = "4", REPEATED = "207",
            UNKNOWN_THIRD_PARTY = "-1", NO_TOKEN = "401";
    static final String OK_MSG = "操作成功";

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer with a code other than success. */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler's answer with its own code and message. */
    public static class Reply {
        final String code, msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** An answer sent as it is, without the envelope (an outside service's own format). */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    /** "No data", with an empty value of the shape the app reads (screens that show a no-data reply as data). */
    static Reply none(Object empty) {
        return new Reply(NO_DATA, "暂无数据", empty);
    }

    public final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, JSONObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    final Random random = new Random();
    private HttpServer http;

    public EduServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        BookApi.register(this);
        ClassApi.register(this);
        PaperApi.register(this);
        ReportApi.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public EduServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "eduserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: drops all tokens, SMS codes, uploads and changes. */
    public synchronized void reset() {
        store.reset();
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        BookApi.seedFiles(this);
    }

    /** The SMS code last issued to this phone for this purpose (opType), or null. */
    public synchronized String smsCode(String phone, String purpose) {
        return smsCodes.get(phone + "|" + purpose);
    }

    /**
     * What the server does when the payment service reports an order paid (recharge, books, VIP, videos).
     * No payment service reaches this replacement, so nothing here calls it: only tests do.
     */
    public synchronized void paymentReceived(String outTradeNo) {
        JSONObject o = store.find("orders", "outTradeNo", outTradeNo);
        if (o == null) throw new IllegalArgumentException("no order " + outTradeNo);
        ShopApi.settle(this, o);
    }

    String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    String newSmsCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + purpose, code);
        System.out.println("[eduserver] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks (and uses up) a code issued to the phone under one of the purposes. */
    void checkSms(String phone, String code, String... purposes) {
        for (String p : purposes) {
            if (code != null && !code.isEmpty() && code.equals(smsCodes.get(phone + "|" + p))) {
                smsCodes.remove(phone + "|" + p);
                return;
            }
        }
        throw fail("验证码错误");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            Req r = new Req(this, ex, path);
            Handler h = route(path);
            int up = path.indexOf("upload/");
            byte[] file = up < 0 ? null : uploads.get(path.substring(up));
            if (file != null) {
                type = "application/octet-stream";
                out = file;
            } else if (h == null) {
                status = 404;
                type = "text/plain;charset=utf-8";
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                out = envelope(r, h).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = reply(SERVER_ERROR, "服务器异常: " + e, null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Finds the handler by the path, leaving out any context prefix segments before it. */
    Handler route(String path) {
        String p = path.replaceAll("^/+", "");
        while (true) {
            Handler h = routes.get(p);
            if (h != null) return h;
            int i = p.indexOf('/');
            if (i < 0) return null;
            p = p.substring(i + 1);
        }
    }

    private String envelope(Req r, Handler h) throws Exception {
        try {
            Object data;
            synchronized (this) {
                data = h.handle(r);
            }
            if (data instanceof Raw) return JSON.toJSONString(((Raw) data).body);
            if (data instanceof Reply) {
                Reply rep = (Reply) data;
                return reply(rep.code, rep.msg, rep.data);
            }
            if (data == null || data instanceof Collection && ((Collection<?>) data).isEmpty()) {
                return reply(NO_DATA, "暂无数据", data);
            }
            return reply(OK, OK_MSG, data);
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    static String reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return JSON.toJSONString(m, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** One request: its params from the query and the form or multipart body, and its files. */
    public static class Req {
        final EduServer server;
        final String path, host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(EduServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.path = path;
            String auth = ex.getRequestURI().getAuthority();
            host = auth != null ? auth : ex.getRequestHeaders().getFirst("Host");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0) return;
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else parseForm(new String(body, StandardCharsets.UTF_8));
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                if (!k.isEmpty()) params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (name.equals(headers)) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) files.put(name, bytes);
                else params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The param, or "" when absent. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The param; a failure reply when it is absent or empty. */
        String need(String name) {
            String v = str(name);
            if (v.isEmpty()) throw fail("缺少参数" + name);
            return v;
        }

        long num(String name, long dflt) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        double dbl(String name) {
            try {
                return Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                throw fail("参数" + name + "有误");
            }
        }

        /** The role the app sends: "0" student, "1" parent, "2" teacher. */
        String role() {
            String t = str("type");
            return t.isEmpty() ? "0" : t;
        }

        /** The account the request's token was given to; a "401" reply when the token is missing or unknown. */
        JSONObject user() {
            JSONObject u = server.tokens.get(str("token"));
            if (u == null) throw new Fail(NO_TOKEN, "未登录或登录超时,请重新登录");
            return u;
        }

        /** The student whose data the request is about: the user, or a parent's child. */
        JSONObject student() {
            return server.store.owner(user());
        }

        long uid() {
            return user().getLongValue("studentId");
        }
    }
}
