// Backend replacement: the server's in-memory store, seeded at start from seed.json (beside this file,
// and on the test class path). Tables are lists of JSON objects whose keys are the app's bean property names.
package eduserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class Store {
    final JSONObject db = new JSONObject(true);
    private final String seed;
    private long nextId;

    public Store(String seedJson) {
        seed = seedJson;
        reset();
    }

    /** Back to the seed. */
    void reset() {
        db.clear();
        db.putAll(JSON.parseObject(seed, Feature.OrderedField));
        nextId = db.getLongValue("nextId");
    }

    /** The seed from the class path (seed.json), else from stubs/server/seed.json. */
    public static Store seeded() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/seed.json"));
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return new Store(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) db.put(name, t = new JSONArray());
        return t;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) if (p.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    /** Rows whose key holds the value (compared as text, so 5 matches "5"). */
    List<JSONObject> where(String table, String key, Object value) {
        return where(table, o -> same(o.get(key), value));
    }

    JSONObject find(String table, String key, Object value) {
        List<JSONObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    /** Adds a row, giving it a new id under the key idKey (when given). */
    JSONObject insert(String table, String idKey, JSONObject row) {
        if (idKey != null) row.put(idKey, newId());
        table(table).add(row);
        return row;
    }

    long newId() {
        return ++nextId;
    }

    /** The account row of this username or phone (its keys: sUsername, balance, vipTypeList, …). */
    public JSONObject account(String username) {
        for (JSONObject u : where("users", o -> true)) {
            if (username.equals(u.getString("sUsername")) || username.equals(u.getString("sPhone"))) return u;
        }
        throw new IllegalArgumentException("no account " + username);
    }

    /** Whose study data an account's requests are about: a parent's linked child, else the account itself. */
    JSONObject owner(JSONObject u) {
        JSONObject child = u.containsKey("childId") ? find("users", "studentId", u.get("childId")) : null;
        return child != null ? child : u;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A copy of the row holding only the keys named. */
    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (row.containsKey(k)) o.put(k, row.get(k));
        return o;
    }
}
