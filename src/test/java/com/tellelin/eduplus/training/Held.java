/*
 * Reads and clears the backend's private state by reflection, holding the server's lock for each
 * access as TestServer does. rows returns a detached list of a table and last its final row.
 * forgetLogins empties the server's token map, so later requests find no login.
 */
package com.tellelin.eduplus.training;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellelin.eduplus.support.TestServer;

import eduserver.EduServer;

import java.lang.reflect.Field;
import java.util.List;

/** What the backend replacement holds: a copy of a table of its store. */
final class Held {
    private Held() {
    }

    static List<JSONObject> rows(String table) {
        EduServer s = TestServer.start();
        try {
            Field f = s.store.getClass().getDeclaredField("db");
            f.setAccessible(true);
            synchronized (s) {
                JSONArray t = ((JSONObject) f.get(s.store)).getJSONArray(table);
                // Serialising and parsing again detaches the rows from the store; a table the
                // store lacks gives an empty list.
                return t == null ? new JSONArray().toJavaList(JSONObject.class) : JSONArray.parseArray(t.toJSONString()).toJavaList(JSONObject.class);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server forgets every login, as when tokens expire. */
    static void forgetLogins() {
        EduServer s = TestServer.start();
        try {
            Field f = EduServer.class.getDeclaredField("tokens");
            f.setAccessible(true);
            synchronized (s) {
                ((java.util.Map<?, ?>) f.get(s)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject last(String table) {
        // An empty table makes get(-1) throw IndexOutOfBoundsException.
        List<JSONObject> l = rows(table);
        return l.get(l.size() - 1);
    }
}
