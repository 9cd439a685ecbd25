// Backend replacement: start-up and home/me tab paths: base data, version, images, banners, apps,
// check-ins, messages, sharing, and the third-party reading/live services (not rebuilt: they refuse).
// It also serves the files it hands out: the share posters it draws and the app packages it lists.
package eduserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static eduserver.EduServer.fail;

/**
 * Binds each path to a handler in register, and every handler reads or changes the shared Store
 * and the user object kept under the request's token, so bean counts, share flags and read flags
 * change in place. Each handler runs under the server's lock, which is why release, called from
 * outside, takes that lock itself. Posters, packages and releases go into the server's uploads
 * map, keyed by the path from "upload/" on, where serve finds and returns them.
 */
public class HomeApi {
    static final int CHECK_IN_BEANS = 5;

    static void register(EduServer s) {
        Store db = s.store;
        s.on("baseData/getBaseData", r -> {
            JSONObject b = new JSONObject(true);
            b.put("stageList", db.table("stages"));
            b.put("subjectList", db.table("subjects"));
            b.put("gradeList", db.table("grades"));
            return b;
        });
        s.on("baseData/getSysTime", r -> {
            JSONObject t = new JSONObject();
            t.put("sysTime", Store.now());
            return t;
        });
        s.on("version/getLatestVersion", r -> db.db.getJSONObject("version"));
        s.on("imgReplace/getImg", r -> db.db.getJSONObject("images"));
        s.on("baseData/getTopKnowledgePoint", r -> BookApi.noteKnowledgePoints(db));
        s.on("baseData/getBanner", r -> db.table("banners"));
        s.on("ThirdPartyApp/listStudentApp", r -> packages(s, db.table("apps"), "apkPath"));
        s.on("ThirdPartyPath/listPath", r -> packages(s, db.table("appPaths"), "path"));
        s.on("checkin/userCheckIn", r -> {
            JSONObject u = r.user();
            if (!db.where("checkins", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.today().equals(c.getString("date"))).isEmpty()) {
                throw fail("今日已签过到啦");
            }
            JSONObject c = new JSONObject();
            c.put("userId", u.get("studentId"));
            c.put("date", Store.today());
            db.insert("checkins", null, c);
            u.put("frogBeans", u.getIntValue("frogBeans") + CHECK_IN_BEANS);
            return "签到成功";
        });
        s.on("checkin/signOneDetails", r -> {
            JSONObject u = r.user();
            String month = r.str("date").isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date()) : r.need("date");
            char[] mask = "00000000000000000000000000000000".toCharArray();
            for (JSONObject c : db.where("checkins", "userId", u.get("studentId"))) {
                String d = c.getString("date");
                if (d.startsWith(month + "-")) mask[Integer.parseInt(d.substring(8)) - 1] = '1';
            }
            JSONObject o = new JSONObject(true);
            o.put("userMask", new String(mask));
            o.put("frogBeans", String.valueOf(u.getIntValue("frogBeans")));
            o.put("month", month);
            return java.util.Collections.singletonList(o);
        });
        s.on("checkin/weChatShare", r -> {
            JSONObject u = r.user();
            String key = "shared" + Store.today();
            if (u.containsKey(key)) return new EduServer.Reply(EduServer.REPEATED, "今日已领取分享奖励", null);
            u.put(key, true);
            u.put("frogBeans", u.getIntValue("frogBeans") + CHECK_IN_BEANS);
            return "分享成功";
        });
        s.on("share/shareImg", r -> {
            String path = "upload/share/poster" + r.user().getString("studentId") + ".png";
            s.uploads.put(path, poster(r.user().getLongValue("studentId")));
            return "/" + path;
        });
        s.on("sanXReading/SXLogin", r -> {
            r.user();
            throw fail("暂未开通三秀阅读");
        });
        s.on("sunflower/autoLogin", r -> {
            r.user();
            throw fail("暂未开通英语绘本");
        });
        s.on("jianxiang/getJianxiangInfo", r -> {
            JSONObject u = r.student();
            if (ClassApi.classesOf(db, u).isEmpty()) throw fail("暂无班级,请先加入班级");
            throw fail("暂未开通直播课堂");
        });
        s.on("informations/getInformationsList", r -> {
            List<JSONObject> mine = db.where("messages", "userId", r.user().get("studentId"));
            JSONObject m = new JSONObject(true);
            m.put("sysInformations", db.where("messages", o -> mine.contains(o) && "系统".equals(o.getString("createTypeName"))));
            m.put("classInformations", db.where("messages", o -> mine.contains(o) && !"系统".equals(o.getString("createTypeName"))));
            return mine.isEmpty() ? EduServer.none(m) : m;
        });
        s.on("informations/alreadyRead", r -> {
            JSONObject m = db.find("messages", "id", r.need("informationsId"));
            if (m == null || !Store.same(m.get("userId"), r.user().get("studentId"))) throw fail("消息不存在");
            read(m);
            return "已读";
        });
        s.on("informations/alreadyReadAll", r -> {
            for (JSONObject m : db.where("messages", "userId", r.user().get("studentId"))) read(m);
            return "全部已读";
        });
        s.on("informations/clearAll", r -> {
            db.table("messages").removeAll(db.where("messages", "userId", r.user().get("studentId")));
            return "已清除所有通知";
        });
        s.on("heartbear/informationsHeart", r -> String.valueOf(
                db.where("messages", m -> Store.same(m.get("userId"), r.user().get("studentId")) && "2".equals(m.getString("type"))).size()));
    }

    /** The server's operator publishes a new app version; its package is served from upload/apk/. */
    public static void release(EduServer s, int vNumber, String vName, String vInfo) {
        synchronized (s) {
            JSONObject v = s.store.db.getJSONObject("version");
            v.put("vNumber", String.valueOf(vNumber));
            v.put("vName", vName);
            v.put("vInfo", vInfo);
            v.put("vPath", "api.product.eduapp.example:8020/upload/apk/" + vName);
            s.uploads.put("upload/apk/" + vName, ("eduplus " + vNumber).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Makes each listed package that lies in the server's upload folder downloadable. */
    static Object packages(EduServer s, List<Object> rows, String pathKey) {
        for (Object o : rows) {
            String p = ((JSONObject) o).getString(pathKey);
            int i = p == null ? -1 : p.indexOf("upload/");
            if (i >= 0) s.uploads.putIfAbsent(p.substring(i), ("package " + ((JSONObject) o).getString("packageName")).getBytes(StandardCharsets.UTF_8));
        }
        return rows;
    }

    /** A user's invite poster: a PNG in a colour of its own per user. */
    static byte[] poster(long userId) throws java.io.IOException {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x4A90D9 + (int) (userId * 0x1F3D) & 0xFFFFFF));
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.WHITE);
        g.fillRect(75, 250, 150, 150);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void read(JSONObject m) {
        m.put("type", "1");
        m.put("typeName", "已读");
    }

    /** Sends a message to one account (type "2" = unread). */
    static JSONObject message(Store db, Object userId, String from, String kind, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("userId", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("createName", from);
        m.put("createTypeName", kind);
        m.put("createTime", Store.now());
        m.put("type", "2");
        m.put("typeName", "未读");
        return db.insert("messages", "id", m);
    }
}
