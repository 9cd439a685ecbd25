// Test helper for the backend replacement (stubs/server): starts it in-process on a free port, once per class loader,
// and points the app's HTTP at it through the Java proxy properties. The balance, VIP and paid-order setters
// live here, among the tests, and nowhere else.
package com.tellelin.eduplus.support;

import eduserver.EduServer;
import eduserver.Store;

public final class TestServer {
    private static EduServer server;

    private TestServer() {
    }

    /** The running server (started on first use); sets http.proxyHost/http.proxyPort to it on every call. */
    public static synchronized EduServer start() {
        try {
            if (server == null) server = new EduServer(Store.seeded()).start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.clearProperty("http.nonProxyHosts");
        return server;
    }

    /** The running server back at its seed (no logins, codes or changes left from earlier tests). */
    public static EduServer fresh() {
        EduServer s = start();
        s.reset();
        return s;
    }

    /** The SMS code the server last sent to the phone for the purpose (opType, e.g. "USER_REGISTER"). */
    public static String smsCode(String phone, String purpose) {
        return start().smsCode(phone, purpose);
    }

    /** Sets an account's wallet balance ("蛙豆"). */
    public static void setBalance(String username, double balance) {
        EduServer s = start();
        synchronized (s) {
            s.store.account(username).put("balance", balance);
        }
    }

    /**
     * Sets an account's VIP types: "0" none, else a comma list of 1/2/3 (小学/初中/高中), each with its end time a year
     * on, as a purchase records them.
     */
    public static void setVip(String username, String vipTypes) {
        EduServer s = start();
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.YEAR, 1);
        String ends = "0".equals(vipTypes) ? "" : String.join(",", java.util.Collections.nCopies(vipTypes.split(",").length,
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime())));
        synchronized (s) {
            s.store.account(username).put("vipTypeList", vipTypes);
            s.store.account(username).put("vipEndTimeList", ends);
        }
    }

    /** Reports a recorded order paid, as the payment service would. */
    public static void setPaid(String outTradeNo) {
        start().paymentReceived(outTradeNo);
    }
}
