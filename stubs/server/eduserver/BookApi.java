// Backend replacement: bookshelf paths (shelf, book exams, progress, answer records, results) and micro-lesson
// videos (lists by category and parent, play counts; paid videos are bought in ShopApi's orderDown).
package eduserver;

import com.alibaba.fastjson.JSONObject;
import eduserver.EduServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static eduserver.EduServer.fail;

class BookApi {
    static void register(EduServer s) {
        Store db = s.store;
        seedFiles(s);
        s.on("bookShelf/listPersonalBook", r -> {
            JSONObject u = r.student();
            long type = r.num("bookType", -1), order = r.num("learningOrder", -1);
            String kw = r.str("keyword"), subject = r.str("subjectId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.where("shelf", "userId", u.get("studentId"))) {
                JSONObject b = db.find("books", "id", c.get("bookId"));
                if (type >= 0 && b.getIntValue("bookType") != type || order >= 0 && b.getIntValue("learningOrder") != order
                        || !kw.isEmpty() && !b.getString("bookName").contains(kw) || kw.isEmpty() && !subject.isEmpty() && !Store.same(subject, b.get("subjectId"))) continue;
                JSONObject o = new JSONObject(true);
                o.putAll(b);
                o.putAll(c);
                o.put("id", b.get("id"));
                o.put("bookId", b.getString("id"));
                o.put("studentId", u.getString("studentId"));
                o.put("orderCount", b.getString("orderCount"));
                out.add(o);
            }
            return ShopApi.page(out, r);
        });
        s.on("bookShelf/listBookIndex", r -> {
            r.user();
            String book = r.str("BookId").isEmpty() ? r.need("bookId") : r.str("BookId");
            return db.where("bookExams", "bookId", book);
        });
        s.on("bookShelf/saveProgress", r -> {
            JSONObject c = shelfRow(db, r);
            c.put("readProgress", Float.parseFloat(r.need("readProgress")));
            c.put("lastReadTime", Store.now());
            return "保存成功";
        });
        s.on("bookShelf/getBookContentNew", r -> {
            shelfRow(db, r);
            JSONObject be = exam(db, r);
            return questions(db, be.getString("questionIds")).stream().map(PaperApi::shown).collect(Collectors.toList());
        });
        s.on("bookShelf/createNewBookRecord", r -> {
            shelfRow(db, r);
            return String.valueOf(record(db, r, true).get("recordCount"));
        });
        s.on("bookShelf/saveQuestionAnswerNew", r -> {
            shelfRow(db, r);
            JSONObject rec = record(db, r, false);
            if (rec.containsKey("answerInfo")) return new EduServer.Reply(EduServer.REPEATED, "本次练习已提交", null);
            rec.put("answerInfo", r.need("answerInfo"));
            rec.put("recordTime", Store.now());
            rec.put("files", new ArrayList<>(r.files.keySet()));
            rec.putAll(ReportApi.grade(db, r.student(), r.str("answerInfo"), "book", rec.get("id")));
            return "提交成功";
        });
        s.on("bookShelf/getBookHistoryList", r -> {
            JSONObject u = r.student();
            return db.where("bookRecords", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("bookId"), r.str("bookId"))
                    && c.containsKey("answerInfo")).stream().map(c -> Store.pick(c, "recordCount", "recordTime", "beId", "bookId")).collect(Collectors.toList());
        });
        s.on("bookShelf/getStudentBookResultHtml", r -> {
            JSONObject u = r.student();
            List<JSONObject> recs = db.where("bookRecords", c -> Store.same(c.get("userId"), u.get("studentId"))
                    && (r.str("bookId").isEmpty() || Store.same(c.get("bookId"), r.str("bookId"))) && Store.same(c.get("beId"), r.str("beId")) && c.containsKey("answerInfo"));
            if (recs.isEmpty()) return null;
            JSONObject rec = recs.get(recs.size() - 1), h = new JSONObject(true);
            h.put("bookHtml", "<html><body><h3>第" + rec.get("recordCount") + "次做题记录</h3><p>" + rec.getString("recordTime")
                    + "</p><pre>" + rec.getString("answerInfo").replace("<", "&lt;") + "</pre></body></html>");
            h.put("selfChecked", rec.containsKey("selfResult"));
            return h;
        });
        s.on("bookShelf/submitSelfBatchResult", r -> {
            JSONObject u = r.student();
            List<JSONObject> recs = db.where("bookRecords", c -> Store.same(c.get("userId"), u.get("studentId")) && c.containsKey("answerInfo")
                    && (r.str("bookId").isEmpty() || Store.same(c.get("bookId"), r.str("bookId"))));
            if (recs.isEmpty()) throw fail("没有可批改的做题记录");
            JSONObject rec = recs.get(recs.size() - 1);
            rec.put("selfResult", r.need("result"));
            ReportApi.mark(db, u, rec, r.str("result"), "book", rec.get("id"));
            return "保存成功";
        });
        video(s, "weiKeVideo", "sub", "weiKeVideoListBySubjectId");
        video(s, "weiKeEnglishVideo", "en", "getWeikeEnglishList");
        video(s, "weiKePsychologyVideo", "xl", "getWeikePsychologyList");
        video(s, "weiKeXcjwlVideo", "xc", "getWeikeXcjwlList");
        video(s, "weiKeTyVideo", "ty", "getWeikeTyList");
    }

    /** One video category: its list path (children of fid, filtered by subjectId when sent) and its play-count path. */
    static void video(EduServer s, String base, String cat, String list) {
        Store db = s.store;
        s.on(base + "/" + list, r -> {
            JSONObject u = r.student();
            String fid = r.str("fid").isEmpty() ? "0" : r.str("fid"), subject = r.str("subjectId");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject v : db.where("videos", v -> cat.equals(v.getString("cat")) && Store.same(v.get("fid"), fid)
                    && (subject.isEmpty() || !v.containsKey("subjectId") || Store.same(v.get("subjectId"), subject)))) {
                JSONObject o = new JSONObject(true);
                o.putAll(v);
                o.put("isPay", payState(db, u, v));
                items.add(o);
            }
            JSONObject w = new JSONObject(true);
            w.put("weikeVideoList", items);
            return items.isEmpty() ? EduServer.none(w) : w;
        });
        s.on(base + "/addWeikePlaybackVolume", r -> {
            r.user();
            JSONObject v = db.find("videos", "id", r.need("id"));
            if (v == null) throw fail("视频不存在");
            v.put("playbackVolume", String.valueOf(v.getIntValue("playbackVolume") + 1));
            return Store.pick(v, "id", "playbackVolume");
        });
    }

    /**
     * The files named in the seed (upload/... beside seed.json) served like uploads: reading books' PDFs, and the
     * welcome, invite-page and banner pictures.
     */
    static void seedFiles(EduServer s) {
        for (JSONObject b : s.store.where("books", b -> b.getString("textPath").contains("upload/"))) seedFile(s, b.getString("textPath"));
        for (Object url : s.store.db.getJSONObject("images").values()) seedFile(s, url.toString());
        for (Object b : s.store.table("banners")) seedFile(s, ((JSONObject) b).getString("imageUrl"));
    }

    private static void seedFile(EduServer s, String url) {
        if (!url.contains("upload/")) return;
        String name = url.substring(url.indexOf("upload/"));
        try (java.io.InputStream in = BookApi.class.getClassLoader().getResourceAsStream(name)) {
            s.uploads.put(name, in != null ? readAll(in) : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server", name)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * The note picker's points (NoteListActivity): a level-0 row per subject (stage + subject name, its kpId
     * SUBJECT_ROW + subjectId), under it the subject's first-level points.
     */
    static List<JSONObject> noteKnowledgePoints(Store db) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : db.table("subjects")) {
            JSONObject sub = (JSONObject) o, st = db.find("stages", "stageId", sub.get("stageId"));
            List<JSONObject> kps = db.where("knowledgePoints", k -> Store.same(k.get("subjectId"), sub.get("subjectId")) && k.getIntValue("level") == 1);
            if (kps.isEmpty()) continue;
            long row = SUBJECT_ROW + sub.getLongValue("subjectId");
            JSONObject s = new JSONObject(true);
            s.put("kpId", row);
            s.put("kpName", st.getString("stageName") + sub.getString("subjectName"));
            s.put("level", 0);
            s.put("hasChild", 1);
            s.put("parentId", 0);
            s.put("subjectId", sub.get("subjectId"));
            s.put("subjectName", sub.getString("subjectName"));
            out.add(s);
            for (JSONObject k : kps) {
                JSONObject c = Store.pick(k, "kpId", "kpName", "level", "number", "hasChild", "remark", "subjectId", "subjectName");
                c.put("parentId", row);
                out.add(c);
            }
        }
        return out;
    }

    static final long SUBJECT_ROW = 100000;

    /** "0" free, "1" not bought, "2" bought, "3" VIP of its stage. */
    static String payState(Store db, JSONObject u, JSONObject v) {
        if (v.getDoubleValue("price") <= 0) return "0";
        if (!db.where("videoBuys", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("videoId"), v.get("id"))).isEmpty()) return "2";
        String subject = v.getString("subjectId");
        for (String t : u.getString("vipTypeList").split(",")) if (subject != null && subject.startsWith(t)) return "3";
        return "1";
    }

    static JSONObject shelfRow(Store db, Req r) {
        JSONObject u = r.student();
        String book = r.need("bookId");
        List<JSONObject> l = db.where("shelf", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("bookId"), book));
        if (l.isEmpty()) throw fail("书架上没有此书");
        return l.get(0);
    }

    static JSONObject exam(Store db, Req r) {
        JSONObject be = db.find("bookExams", "beId", r.need("beId"));
        if (be == null || !Store.same(be.get("bookId"), r.str("bookId"))) throw fail("练习不存在");
        return be;
    }

    /** The user's open answer record of this book exam (a new one when asked or when all are submitted). */
    static JSONObject record(Store db, Req r, boolean fresh) {
        JSONObject u = r.student(), be = exam(db, r);
        List<JSONObject> recs = db.where("bookRecords", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("beId"), be.get("beId")));
        JSONObject last = recs.isEmpty() ? null : recs.get(recs.size() - 1);
        if (last != null && !fresh) return last;
        if (last != null && !last.containsKey("answerInfo")) return last;
        JSONObject c = new JSONObject(true);
        c.put("userId", u.get("studentId"));
        c.put("bookId", be.get("bookId"));
        c.put("beId", be.get("beId"));
        c.put("recordCount", String.valueOf(recs.size() + 1));
        c.put("recordTime", Store.now());
        return db.insert("bookRecords", "id", c);
    }

    /** The questions whose ids are listed with commas. */
    static List<JSONObject> questions(Store db, String ids) {
        List<JSONObject> out = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) {
            JSONObject q = db.find("questions", "questionId", id.trim());
            if (q != null) out.add(q);
        }
        return out;
    }
}
