package com.tellelin.eduplus.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.tellelin.eduplus.support.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Another device using the backend replacement (a teacher's phone, someone registering), through the same proxy. */
final class Client {
    private Client() {
    }

    /** POSTs the form (name, value, ...) and returns the reply envelope. */
    static JSONObject call(String path, String... form) throws Exception {
        TestServer.start();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.product.eduapp.example:8020/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return JSON.parseObject(new String(b.toByteArray(), "UTF-8"));
        }
    }

    /** Logs in elsewhere and returns the token. */
    static String login(String username, String password, String type) throws Exception {
        return call("user/loginNewTwo", "username", username, "password", EncryptUtils.encryptMD5ToString(password), "type", type)
                .getJSONObject("data").getString("token");
    }

    /** Registers a new student with an SMS code, as the register screen would on another phone. */
    static void registerStudent(String username, String phone, String password) throws Exception {
        call("user/getVerifyCode", "phoneNumber", phone, "opType", "USER_REGISTER", "type", "0");
        call("user/userRegister", "sUsername", username, "sName", "新同学", "sPhone", phone,
                "verifyCode", TestServer.smsCode(phone, "USER_REGISTER"), "sPassword", EncryptUtils.encryptMD5ToString(password), "type", "0");
    }
}
