// Backend replacement: shop paths: book store, cart, orders, wallet, VIP, CD keys, pay orders.
// Payments are billing: orders by Alipay/WeChat are recorded and stay unpaid (a test may mark one paid through
// EduServer.setOrderPaid); paying from the wallet balance is real work; every CD key is refused.
package eduserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import eduserver.EduServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static eduserver.EduServer.fail;
import static eduserver.EduServer.ok;

/**
 * Registers request handlers on the server for the book store, cart, wallet, order, VIP and
 * partner-key paths, all reading and changing shared tables of the server's Store such as books,
 * cart, shelf, orders, records and videoBuys. A bought or free book reaches the user's shelf
 * through shelve, which skips books already owned and raises the book's orderCount. Wallet
 * purchases subtract the price from the user's balance in place and write a record row. A pay
 * order is stored with status NOTPAY by order and changes nothing else until settle runs, which
 * returns at once for an order already marked SUCCESS.
 */
class ShopApi {
    /** orderDown payment types: 0 wallet balance, 30 free/VIP book to the shelf; others are unpaid pay orders. */
    static final int PAY_BALANCE = 0, PAY_FREE = 30, PAY_VIDEO_BALANCE = 400;

    static void register(EduServer s) {
        Store db = s.store;
        s.on("bookStore/listBookRecommend", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : db.where("books", "isRecommend", 1)) {
                if (r.str("subjectId").isEmpty() || Store.same(b.get("subjectId"), r.str("subjectId"))) out.add(book(db, b, r));
            }
            return out;
        });
        s.on("bookStore/listBookBySub", r -> {
            long type = r.num("bookType", -1), order = r.num("learningOrder", -1), stage = r.num("stageId", -1);
            String kw = r.str("keyword"), subject = r.str("subjectId");
            List<JSONObject> all = db.where("books", b -> (type < 0 || b.getIntValue("bookType") == type)
                    && (order < 0 || b.getIntValue("learningOrder") == order) && (stage < 0 || b.getLongValue("stageId") == stage)
                    && (!kw.isEmpty() ? b.getString("bookName").contains(kw) : subject.isEmpty() || Store.same(b.get("subjectId"), subject))
                    && (r.num("isRecommend", 0) != 1 || b.getIntValue("isRecommend") == 1));
            return page(all, r).stream().map(b -> book(db, b, r)).collect(java.util.stream.Collectors.toList());
        });
        s.on("bookStore/bookInfoBySubId", r -> {
            JSONObject b = r.num("bookId", -1) >= 0 ? db.find("books", "id", r.str("bookId")) : db.find("books", "subjectId", r.str("subjectId"));
            if (b == null) throw fail("书籍不存在");
            return book(db, b, r);
        });
        s.on("user/shoppingCart", r -> {
            JSONObject u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.where("cart", "userId", u.get("studentId"))) {
                JSONObject b = book(db, db.find("books", "id", c.get("bookId")), r);
                b.put("scId", c.getString("scId"));
                out.add(b);
            }
            return out;
        });
        s.on("user/shoppingCartUpdate", r -> {
            JSONObject u = r.user();
            if ("remove".equals(r.str("optType"))) {
                JSONObject c = db.find("cart", "scId", r.need("optId"));
                if (c == null || !Store.same(c.get("userId"), u.get("studentId"))) throw fail("购物车中没有此书");
                db.table("cart").remove(c);
                return ok("删除成功", "删除成功");
            }
            JSONObject b = db.find("books", "id", r.need("optId"));
            if (b == null) throw fail("书籍不存在");
            if (owns(db, r.student(), b)) throw fail("您已拥有此书");
            if (!db.where("cart", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("bookId"), b.get("id"))).isEmpty()) {
                throw fail("此书已在购物车中");
            }
            JSONObject c = new JSONObject(true);
            c.put("userId", u.get("studentId"));
            c.put("bookId", b.get("id"));
            db.insert("cart", "scId", c);
            return ok("加入购物车成功", "加入购物车成功");
        });
        s.on("user/getBalance", r -> balance(r.user()));
        s.on("user/account", r -> {
            JSONObject u = r.user(), w = new JSONObject(true);
            w.put("money", balance(u));
            w.put("rechargeRecordList", db.where("records", c -> Store.same(c.get("userId"), u.get("studentId")) && "1".equals(c.getString("cashStatus"))));
            w.put("consumptionRecordList", db.where("records", c -> Store.same(c.get("userId"), u.get("studentId")) && "2".equals(c.getString("cashStatus"))));
            return w;
        });
        s.on("account/getRechargeAmount", r -> db.table("rechargeAmounts"));
        s.on("account/vipTypeList", r -> db.table("vipTypes"));
        s.on("account/orderDown", r -> {
            JSONObject u = r.user(), st = r.student();
            int pay = (int) r.num("paymentType", -1);
            if (pay == PAY_VIDEO_BALANCE) return buyVideos(db, u, r.str("bookIds"));
            if (pay != PAY_FREE && pay != PAY_BALANCE) return order(db, u, String.valueOf(pay), r.dbl("totalPrice"), r).getString("outTradeNo");
            List<JSONObject> books = booksOf(db, r.str("bookIds"));
            double total = 0;
            for (JSONObject b : books) total += owns(db, st, b) ? 0 : b.getDoubleValue("price");
            if (pay == PAY_FREE) {
                for (JSONObject b : books) {
                    if (b.getDoubleValue("price") > 0 && !vipFor(u, b)) throw fail("您还不是该学段的会员");
                    shelve(db, st, b);
                }
                return "成功加入我的书架";
            }
            if (books.isEmpty()) throw fail("请选择书籍");
            if (total > u.getDoubleValue("balance")) throw fail("蛙豆不足 请去钱包进行充值");
            u.put("balance", u.getDoubleValue("balance") - total);
            record(db, u, "2", -total, "购买" + books.get(0).getString("bookName") + (books.size() > 1 ? "等" + books.size() + "本书" : ""));
            for (JSONObject b : books) shelve(db, st, b);
            for (String sc : r.str("scIds").split(",")) db.table("cart").removeAll(db.where("cart", "scId", sc));
            return ok("购买成功", "购买成功");
        });
        s.on("alipay/getOrderInfo", r -> {
            JSONObject o = order(s.store, r.user(), r.need("payType"), r.dbl("totalFee"), r);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("orderInfo", "out_trade_no=" + o.getString("outTradeNo") + "&total_amount=" + o.get("amount"));
            m.put("outTradeNo", o.getString("outTradeNo"));
            return m;
        });
        s.on("v1/weixin/apppay.json", r -> {
            JSONObject o = order(s.store, r.user(), r.need("payType"), r.dbl("totalFee") / 100, r);
            Map<String, String> m = new LinkedHashMap<>();
            String[] keys = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "extdata", "sign"};
            for (String k : keys) m.put(k, k.equals("timestamp") ? String.valueOf(System.currentTimeMillis() / 1000) : k + o.getString("outTradeNo"));
            m.put("out_trade_no", o.getString("outTradeNo"));
            return m;
        });
        s.on("alipay/orderstatus", r -> {
            JSONObject o = db.find("orders", "outTradeNo", r.need("outTradeNo"));
            if (o == null) throw fail("订单不存在");
            return o.getString("status");
        });
        s.on("ThirdPartyCDKey/listThirdPartyCDKeyById", r -> {
            JSONObject u = r.user();
            List<JSONObject> mine = db.where("thirdPartyCDKeys", k -> Store.same(k.get("used_userid"), u.get("studentId")));
            JSONObject free = db.find("thirdPartyCDKeys", "is_used", 0);
            if (mine.isEmpty() && free != null) {
                // a partner key is handed out once, to the first user who asks for one
                free.put("used_userid", u.get("studentId"));
                free.put("used_time", Store.now());
                free.put("is_used", 1);
                mine.add(free);
            }
            if (mine.isEmpty()) return null;
            JSONObject out = new JSONObject(true);
            out.put("thirdPartyCDKeyList", mine);
            return out;
        });
        s.on("cdkey/cdkeyPayVip", r -> {
            r.user();
            r.need("cdkey");
            throw fail("激活码无效");
        });
    }

    static List<JSONObject> page(List<JSONObject> all, Req r) {
        int limit = (int) r.num("limit", 30), from = (int) r.num("page", 0) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    /** The BookBean: the book's keys, bookId, and isBuy (1 when on the user's shelf). */
    static JSONObject book(Store db, JSONObject b, Req r) {
        JSONObject o = new JSONObject(true);
        o.putAll(b);
        o.put("bookId", b.getString("id"));
        JSONObject u = r.server.tokens.get(r.str("token"));
        o.put("isBuy", u != null && owns(db, db.owner(u), b) ? 1 : 0);
        return o;
    }

    static boolean owns(Store db, JSONObject u, JSONObject b) {
        return !db.where("shelf", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("bookId"), b.get("id"))).isEmpty();
    }

    static void shelve(Store db, JSONObject u, JSONObject b) {
        if (owns(db, u, b)) return;
        JSONObject c = new JSONObject(true);
        c.put("userId", u.get("studentId"));
        c.put("bookId", b.get("id"));
        c.put("joinTime", Store.now());
        c.put("readProgress", 0);
        db.insert("shelf", "id", c);
        b.put("orderCount", b.getLongValue("orderCount") + 1);
    }

    /** VIP of the book's stage: its subject id's first digit is the VIP type (1 小学, 2 初中, 3 高中). */
    static boolean vipFor(JSONObject u, JSONObject b) {
        String stage = b.getString("subjectId").substring(0, 1);
        for (String v : u.getString("vipTypeList").split(",")) if (v.equals(stage)) return true;
        return false;
    }

    static String balance(JSONObject u) {
        double v = u.getDoubleValue("balance");
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String buyVideos(Store db, JSONObject u, String ids) {
        List<JSONObject> vs = new ArrayList<>();
        double total = 0;
        for (Object id : idsOf(ids)) {
            JSONObject v = db.find("videos", "id", id);
            if (v == null) throw fail("视频不存在");
            if ("1".equals(BookApi.payState(db, db.owner(u), v))) {
                vs.add(v);
                total += v.getDoubleValue("price");
            }
        }
        if (vs.isEmpty()) throw fail("无需购买");
        if (total > u.getDoubleValue("balance")) throw fail("蛙豆不足 请去钱包进行充值");
        u.put("balance", u.getDoubleValue("balance") - total);
        record(db, u, "2", -total, "购买视频" + vs.get(0).getString("name"));
        for (JSONObject v : vs) {
            JSONObject c = new JSONObject();
            c.put("userId", db.owner(u).get("studentId"));
            c.put("videoId", v.get("id"));
            db.insert("videoBuys", null, c);
        }
        return "购买成功";
    }

    /** The books named by bookIds. */
    static List<JSONObject> booksOf(Store db, String bookIds) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : idsOf(bookIds)) {
            JSONObject b = db.find("books", "id", id);
            if (b == null) throw fail("书籍不存在: " + id);
            if (!out.contains(b)) out.add(b);
        }
        return out;
    }

    /** The ids in a JSON object of lists of ids ({"1":["5"]}) or of ids ({"21":5}), or in a list with commas. */
    static List<Object> idsOf(String bookIds) {
        List<Object> ids = new ArrayList<>();
        if (bookIds.startsWith("{")) {
            for (Object v : JSON.parseObject(bookIds).values()) {
                if (v instanceof JSONArray) ids.addAll((JSONArray) v);
                else ids.add(v);
            }
        } else if (!bookIds.isEmpty()) {
            for (String id : bookIds.split(",")) ids.add(id);
        }
        return ids;
    }

    /** Records a pay order, unpaid. */
    static JSONObject order(Store db, JSONObject u, String payType, double amount, Req r) {
        if (amount <= 0 && r.str("bookIds").isEmpty()) throw fail("金额有误");
        JSONObject o = new JSONObject(true);
        o.put("userId", u.get("studentId"));
        o.put("payType", payType);
        o.put("amount", amount);
        o.put("bookIds", r.str("bookIds"));
        o.put("scIds", r.str("scIds"));
        o.put("status", "NOTPAY");
        o.put("createTime", Store.now());
        db.insert("orders", "id", o);
        o.put("outTradeNo", "EDU" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.get("id"));
        return o;
    }

    /** What a paid order brings: a recharge (12/22), a VIP (311/321), videos (4xx), or books (13/23 and the others). */
    static void settle(EduServer s, JSONObject o) {
        if ("SUCCESS".equals(o.getString("status"))) return;
        Store db = s.store;
        JSONObject u = db.find("users", "studentId", o.get("userId"));
        o.put("status", "SUCCESS");
        String t = o.getString("payType");
        if (t.equals("12") || t.equals("22")) {
            u.put("balance", u.getDoubleValue("balance") + o.getDoubleValue("amount"));
            record(db, u, "1", o.getDoubleValue("amount"), "充值");
        } else if (t.equals("311") || t.equals("321")) {
            JSONObject vip = db.find("vipTypes", "vipId", o.getString("bookIds"));
            String have = u.getString("vipTypeList"), ends = u.getString("vipEndTimeList");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, 1);
            u.put("vipTypeList", ("0".equals(have) ? "" : have + ",") + vip.getString("vipType"));
            u.put("vipEndTimeList", (ends.isEmpty() ? "" : ends + ",") + new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        } else if (t.startsWith("4")) {
            for (Object id : idsOf(o.getString("bookIds"))) {
                JSONObject c = new JSONObject();
                c.put("userId", db.owner(u).get("studentId"));
                c.put("videoId", id);
                db.insert("videoBuys", null, c);
            }
        } else {
            for (JSONObject b : booksOf(db, o.getString("bookIds"))) shelve(db, db.owner(u), b);
            for (String sc : o.getString("scIds").split(",")) db.table("cart").removeAll(db.where("cart", "scId", sc));
        }
    }

    static void record(Store db, JSONObject u, String status, double change, String explain) {
        JSONObject c = new JSONObject(true);
        c.put("userId", u.get("studentId"));
        c.put("userType", u.get("type"));
        c.put("cashStatus", status);
        c.put("cashChange", String.valueOf(change));
        c.put("allCash", balance(u));
        c.put("changeTime", Store.now());
        c.put("explain", explain);
        db.insert("records", "ccrId", c);
    }
}
