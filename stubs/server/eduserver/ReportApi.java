// Backend replacement: grading, study reports (student and teacher) and the wrong-question book, all computed from
// the answers the server has graded and the wrong-question records it keeps.
package eduserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import eduserver.EduServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static eduserver.EduServer.fail;

class ReportApi {
    static void register(EduServer s) {
        Store db = s.store;
        // ---- student reports
        s.on("studyReport/kpReportOverview", r -> radar(db, r.student(), r.need("subjectId")));
        s.on("studyReport/kpListOverview", r -> {
            List<JSONObject> as = answers(db, r.student(), r.need("subjectId"));
            if (as.isEmpty()) return null;
            String rate = rate(as);
            JSONObject o = new JSONObject(true);
            o.put("dts", String.valueOf(as.size()));
            o.put("zql", rate);
            o.put("ksyg", rate);
            o.put("jzyg", rate);
            return o;
        });
        s.on("studyReport/studyReportOverview", r -> {
            JSONObject u = r.student();
            String subject = r.need("subjectId");
            List<JSONObject> as = answers(db, u, subject);
            if (as.isEmpty()) return null;
            JSONObject o = new JSONObject(true);
            o.put("answerCount", String.valueOf(as.size()));
            o.put("accurateCorrectRate", rate(as));
            o.put("fastCorrectRate", rate(as));
            List<String> x = new ArrayList<>();
            List<Double> data = new ArrayList<>();
            JSONArray trend = new JSONArray();
            for (JSONObject h : db.where("homework", h -> Store.same(h.get("subjectId"), subject))) {
                JSONObject res = ClassApi.result(db, h, u);
                if (res == null || res.getString("accuracy") == null || res.getString("accuracy").isEmpty()) continue;
                x.add(res.getString("submitTime"));
                data.add(Double.parseDouble(res.getString("accuracy")));
                JSONObject t = new JSONObject(true);
                t.put("time", res.getString("submitTime"));
                t.put("accuracy", res.getString("accuracy"));
                trend.add(t);
            }
            JSONObject series = new JSONObject();
            series.put("data", data);
            o.put("xAxis", x);
            o.put("series", Collections.singletonList(series));
            o.put("accurateCorrectRateTrend", trend);
            o.put("fastCorrectRateTrend", trend);
            JSONArray kps = new JSONArray();
            for (Map.Entry<String, Integer> e : wrongByKp(db, Collections.singletonList(u), subject).entrySet()) {
                JSONObject d = new JSONObject(true);
                d.put("name", e.getKey());
                d.put("value", (double) e.getValue());
                kps.add(d);
            }
            o.put("seriesData", kps);
            return o;
        });
        s.on("studyReport/testEvaluationReportOverview", r -> {
            JSONObject u = r.student();
            List<JSONObject> l = db.where("paperResults", p -> Store.same(p.get("userId"), u.get("studentId")) && Store.same(p.get("subjectId"), r.str("subjectId")));
            if (l.isEmpty()) return null;
            JSONObject o = new JSONObject();
            o.put("studentExamStatisticsThisTurm", l.stream().map(p -> Store.pick(p, "score", "totalScore")).collect(Collectors.toList()));
            return o;
        });
        s.on("studyReport/studyStatus", r -> {
            JSONObject u = r.student();
            long year = r.num("yearId", -1), month = r.num("monthId", -1), by = r.num("dateId", 1);
            // one bar per day (dateId 1), week (2, "yyyy-Www") or month (3), over the year and month chosen (-1: all)
            Map<String, List<JSONObject>> days = answers(db, u, r.need("subjectId")).stream()
                    .filter(a -> (year <= 0 || a.getString("time").startsWith(year + "-")) && (month <= 0 || Integer.parseInt(a.getString("time").substring(5, 7)) == month))
                    .collect(Collectors.groupingBy(a -> period(a.getString("time"), by), java.util.TreeMap::new, Collectors.toList()));
            if (days.isEmpty()) return null;
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
                JSONObject d = new JSONObject(true);
                long right = e.getValue().stream().filter(a -> a.getBooleanValue("right")).count();
                d.put("doTitleTime", e.getKey());
                d.put("doTitleSum", e.getValue().size());
                d.put("correctNum", right);
                d.put("correctRate", right * 1.0 / e.getValue().size());
                out.add(d);
            }
            JSONObject o = new JSONObject();
            o.put("studyStatusBeanList", out);
            return o;
        });
        // ---- teacher reports
        s.on("teacherStudyReport/getTeacherClasses", r -> ClassApi.classesOf(db, ClassApi.teacher(r)).stream().map(c -> ClassApi.info(db, c)).collect(Collectors.toList()));
        s.on("teacherStudyReport/getStudentInClass", r -> students(db, r).stream().map(u -> {
            JSONObject o = Store.pick(u, "studentId", "sName", "sUsername");
            o.put("classId", r.str("classId"));
            return o;
        }).collect(Collectors.toList()));
        s.on("teacherStudyReport/getQuestionErrorRecord", r -> joinMap(wrongByKp(db, one(db, r), r.need("subjectId"))));
        s.on("teacherStudyReport/getClassQuestionErrorRecord", r -> joinMap(wrongByKp(db, students(db, r), r.need("subjectId"))));
        s.on("teacherStudyReport/getPerHomeworkAccuracy", r -> accuracyMap(db, one(db, r), r.need("subjectId"), r.str("classId")));
        s.on("teacherStudyReport/getClassHomeworkAvgAccuracy", r -> accuracyMap(db, students(db, r), r.need("subjectId"), r.need("classId")));
        s.on("teacherStudyReport/showClassRank", r -> {
            List<JSONObject> cls = students(db, r);
            JSONObject me = one(db, r).get(0);
            Map<String, String> m = new LinkedHashMap<>();
            for (JSONObject h : classHomework(db, r.need("classId"), r.need("subjectId"))) {
                JSONObject mine = ClassApi.result(db, h, me);
                if (mine == null || mine.getString("accuracy") == null || mine.getString("accuracy").isEmpty()) continue;
                double acc = Double.parseDouble(mine.getString("accuracy"));
                int rank = 1;
                for (JSONObject o : cls) {
                    JSONObject res = ClassApi.result(db, h, o);
                    if (res != null && res.getString("accuracy") != null && !res.getString("accuracy").isEmpty() && Double.parseDouble(res.getString("accuracy")) > acc) rank++;
                }
                m.put(String.valueOf(rank), h.getString("homeworkName"));
            }
            return joinMap(m);
        });
        s.on("teacherStudyReport/knowledgePointAnalysis", r -> kpAnalysis(db, one(db, r), r.need("subjectId")));
        s.on("teacherStudyReport/knowledgePointErrorRateInfoList", r -> kpAnalysis(db, students(db, r), r.need("subjectId")));
        s.on("teacherStudyReport/knowledgePointAnalysisNew", r -> radar(db, one(db, r).get(0), r.need("subjectId")));
        // ---- wrong-question book
        s.on("wrongQuestion/getWrongItem", r -> {
            JSONObject u = r.student();
            String from = time(r.str("startTime"), "0000"), to = time(r.str("endTime"), "9999");
            return wrongs(db, u, w -> Store.same(w.get("subjectId"), r.str("subjectId")) && (r.str("wrongType").isEmpty() || r.str("wrongType").equals(kind(w)))
                    && w.getString("createTime").compareTo(from) >= 0 && w.getString("createTime").compareTo(to) <= 0).stream().map(w -> {
                JSONObject o = new JSONObject(true);
                o.put("id", w.getString("id"));
                o.put("name", stem(db, w));
                o.put("type", kind(w));
                o.put("subjectId", w.getString("subjectId"));
                o.put("orderTime", w.getString("createTime"));
                return o;
            }).collect(Collectors.toList());
        });
        s.on("wrongQuestion/listQuestionErrorRecord", r -> wrongs(db, r.student(), w -> Store.same(w.get("subjectId"), r.str("subjectId"))
                && (r.str("kpId").isEmpty() || Store.same(w.get("kpId"), r.str("kpId"))) && (r.str("chId").isEmpty() || Store.same(w.get("chapterId"), r.str("chId")))
                && (r.str("qtId").isEmpty() || Store.same(w.get("qtId"), r.str("qtId")))).stream().map(w -> errorRecord(db, w)).collect(Collectors.toList()));
        EduServer.Handler byKp = r -> {
            Map<String, JSONObject> m = new LinkedHashMap<>();
            for (JSONObject w : wrongs(db, r.student(), w -> Store.same(w.get("subjectId"), r.str("subjectId")))) m.putIfAbsent(w.getString("kpId"), errorRecord(db, w));
            return new ArrayList<>(m.values());
        };
        s.on("wrongQuestion/listWrongQuestionPoint", byKp);
        s.on("wrongQuestion/listWrongQuestionPointKpid", byKp);
        s.on("wrongQuestion/getqttypelist", r -> {
            Map<String, JSONObject> m = new LinkedHashMap<>();
            for (JSONObject w : wrongs(db, r.student(), w -> Store.same(w.get("subjectId"), r.str("subjectId")))) {
                m.putIfAbsent(w.getString("qtId"), Store.pick(errorRecord(db, w), "qtId", "qtName"));
            }
            return new ArrayList<>(m.values());
        });
        s.on("wrongQuestion/haveMastered", r -> {
            List<JSONObject> l = wrongs(db, r.student(), w -> Store.same(w.get("questionId"), r.need("questionId")));
            if (l.isEmpty()) return new EduServer.Reply(EduServer.REPEATED, "已掌握", null);
            for (JSONObject w : l) w.put("mastered", 1);
            return "已掌握";
        });
        s.on("wrongQuestion/getWrongQuestionHtml", r -> {
            JSONObject q = db.find("questions", "questionId", r.need("questionId"));
            if (q == null) throw fail("题目不存在");
            List<JSONObject> l = db.where("wrongRecords", w -> Store.same(w.get("userId"), r.student().get("studentId")) && Store.same(w.get("questionId"), q.get("questionId")));
            return "<html><body><p>" + q.getString("stem") + "</p><p>正确答案：" + q.getString("answer") + "</p>"
                    + (l.isEmpty() ? "" : "<p>你的答案：" + l.get(l.size() - 1).getString("answer") + "</p>") + "</body></html>";
        });
        s.on("wrongQuestion/saveStudentResultWrong", r -> {
            JSONObject u = r.student();
            if (r.files.isEmpty()) throw fail("请上传作答图片");
            // files keyed "questionId,n": each is kept on its wrong record; the reply lists their URLs (a JSON text)
            JSONArray urls = new JSONArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = "upload/wrong" + db.newId() + ".jpg";
                s.uploads.put(name, f.getValue());
                urls.add("http://" + r.host + "/" + name);
                for (JSONObject w : wrongs(db, u, w -> Store.same(w.get("questionId"), f.getKey().split(",")[0]))) w.put("image", name);
            }
            return urls.toJSONString();
        });
        EduServer.Handler recommend = r -> {
            r.user();
            JSONObject q = db.find("questions", "questionId", r.str("questionId"));
            String subject = q != null ? q.getString("subjectId") : r.str("subjectId"), kp = q != null ? q.getString("kpId") : r.str("kpId");
            JSONObject o = new JSONObject(true);
            o.put("videoRecommendList", db.where("videos", v -> Store.same(v.get("subjectId"), subject) && v.containsKey("url")
                    && (kp.isEmpty() || !v.containsKey("kpId") || Store.same(v.get("kpId"), kp))).stream().map(v -> {
                JSONObject x = Store.pick(v, "name", "url");
                x.put("videoId", v.getString("id"));
                return x;
            }).collect(Collectors.toList()));
            o.put("bookRecommendList", db.where("books", b -> Store.same(b.get("subjectId"), subject)).stream()
                    .map(b -> Store.pick(b, "id", "bookName", "coverPath", "subjectId", "learningOrder")).collect(Collectors.toList()));
            return o;
        };
        s.on("weiKeVideo/weiKeRecommend", recommend);
        s.on("wrongQuestion/getVideoIdByQuestionId", recommend);
        // the micro-lesson host's lookup (service=WeiKe.GetKeCheng): a video's play URL by its id (nid)
        s.on("eduplatform/", r -> {
            JSONObject v = db.find("videos", "id", r.need("nid"));
            if (v == null || !v.containsKey("url")) throw fail("视频不存在");
            return v.getString("url");
        });
    }

    // ---- grading

    /**
     * Grades an answer list (JSON: [{questionId, answer}], or an object holding such a list) against the store's
     * questions; records each answer and each wrong one. Gives {rightCount, questionTotal, accuracy, results}.
     */
    static JSONObject grade(Store db, JSONObject u, String answerInfo, String source, Object sourceId) {
        JSONArray results = new JSONArray();
        for (JSONObject a : ClassApi.items(answerInfo)) {
            JSONObject q = db.find("questions", "questionId", a.getString("questionId"));
            if (q == null) continue;
            String given = a.containsKey("answer") ? a.getString("answer") : a.getString("userAnswer");
            JSONObject x = new JSONObject(true);
            x.put("questionId", q.getString("questionId"));
            x.put("answer", given);
            if (given == null || q.getString("answer") == null) x.put("isRight", "2");
            else x.put("isRight", q.getString("answer").trim().equalsIgnoreCase(given.trim()) ? "1" : "0");
            results.add(x);
            if (!"2".equals(x.getString("isRight"))) answered(db, u, q, "1".equals(x.getString("isRight")), given, source, sourceId);
        }
        JSONObject g = new JSONObject(true);
        g.put("results", results);
        tally(g);
        return g;
    }

    /** Applies marks ([{questionId, isRight 1/0}]) to a graded result, recording the newly marked answers. */
    static void mark(Store db, JSONObject u, JSONObject g, String marks, String source, Object sourceId) {
        JSONArray results = g.getJSONArray("results") == null ? new JSONArray() : g.getJSONArray("results");
        for (JSONObject m : ClassApi.items(marks)) {
            JSONObject q = db.find("questions", "questionId", m.getString("questionId"));
            if (q == null) continue;
            boolean right = "1".equals(m.getString("isRight")) || "true".equals(m.getString("isRight"));
            JSONObject x = null;
            for (Object o : results) if (Store.same(((JSONObject) o).get("questionId"), q.get("questionId"))) x = (JSONObject) o;
            if (x == null) results.add(x = Store.pick(m, "questionId", "answer"));
            if (!"2".equals(x.getString("isRight")) && x.containsKey("isRight")) continue;
            x.put("isRight", right ? "1" : "0");
            x.put("isCheck", "1");
            answered(db, u, q, right, x.getString("answer"), source, sourceId);
        }
        g.put("results", results);
        tally(g);
    }

    static void tally(JSONObject g) {
        int right = 0, total = 0;
        for (Object o : g.getJSONArray("results")) {
            String ok = ((JSONObject) o).getString("isRight");
            if ("2".equals(ok)) continue;
            total++;
            if ("1".equals(ok)) right++;
        }
        g.put("rightCount", right);
        g.put("questionTotal", total);
        g.put("accuracy", total == 0 ? "" : String.valueOf(Math.round(right * 100.0 / total)));
    }

    static void answered(Store db, JSONObject u, JSONObject q, boolean right, String given, String source, Object sourceId) {
        JSONObject a = new JSONObject(true);
        a.put("userId", u.get("studentId"));
        for (String k : new String[]{"questionId", "subjectId", "kpId", "chapterId", "qtId"}) a.put(k, q.get(k));
        a.put("right", right);
        a.put("source", source);
        a.put("sourceId", sourceId);
        a.put("time", Store.now());
        db.insert("answers", null, a);
        if (!right) wrong(db, u, q, source, given);
    }

    /** Records a wrong answer of a student to a question (its wrong-question book). */
    static void wrong(Store db, JSONObject u, JSONObject q, String source, String given) {
        JSONObject w = new JSONObject(true);
        w.put("userId", u.get("studentId"));
        for (String k : new String[]{"questionId", "subjectId", "kpId", "chapterId", "qtId"}) w.put(k, q.get(k));
        w.put("source", source);
        w.put("answer", given);
        w.put("createTime", Store.now());
        w.put("mastered", 0);
        db.insert("wrongRecords", "id", w);
    }

    // ---- report helpers

    static List<JSONObject> answers(Store db, JSONObject u, String subject) {
        return db.where("answers", a -> Store.same(a.get("userId"), u.get("studentId")) && Store.same(a.get("subjectId"), subject));
    }

    static String rate(List<JSONObject> as) {
        return as.isEmpty() ? "0" : String.valueOf(Math.round(as.stream().filter(a -> a.getBooleanValue("right")).count() * 100.0 / as.size()));
    }

    /** StudyReportRadar: mastery (zwcd, % right) per top knowledge point, with its children. */
    static JSONObject radar(Store db, JSONObject u, String subject) {
        List<JSONObject> tops = db.where("knowledgePoints", k -> Store.same(k.get("subjectId"), subject) && k.getIntValue("parentId") == 0);
        if (tops.isEmpty()) return null;
        List<JSONObject> as = answers(db, u, subject), list = tops.stream().map(k -> radarOne(db, k, as)).collect(Collectors.toList());
        JSONObject o = new JSONObject(true);
        o.put("studyReportRadar", list);
        o.put("studyListFast", list);
        return o;
    }

    static JSONObject radarOne(Store db, JSONObject kp, List<JSONObject> as) {
        List<JSONObject> mine = as.stream().filter(a -> under(db, a.getString("kpId"), kp.getString("kpId"))).collect(Collectors.toList());
        long right = mine.stream().filter(a -> a.getBooleanValue("right")).count();
        JSONObject o = new JSONObject(true);
        o.put("dicKnowledgePoint", kp);
        o.put("count", (double) mine.size());
        o.put("number", String.valueOf(mine.size() - right));
        o.put("zwcd", mine.isEmpty() ? 0.0 : Math.round(right * 1000.0 / mine.size()) / 10.0);
        o.put("kpSonList", db.where("knowledgePoints", "parentId", kp.get("kpId")).stream().map(k -> radarOne(db, k, as)).collect(Collectors.toList()));
        return o;
    }

    /** Whether knowledge point kp is top or lies under it. */
    static boolean under(Store db, String kp, String top) {
        for (JSONObject k = db.find("knowledgePoints", "kpId", kp); k != null; k = db.find("knowledgePoints", "kpId", k.get("parentId"))) {
            if (Store.same(k.get("kpId"), top)) return true;
        }
        return false;
    }

    static Map<String, Integer> wrongByKp(Store db, List<JSONObject> us, String subject) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JSONObject u : us) {
            for (JSONObject w : db.where("wrongRecords", w -> Store.same(w.get("userId"), u.get("studentId")) && Store.same(w.get("subjectId"), subject))) {
                m.merge(kpName(db, w.get("kpId")), 1, Integer::sum);
            }
        }
        return m;
    }

    static String kpName(Store db, Object kpId) {
        JSONObject k = db.find("knowledgePoints", "kpId", kpId);
        return k == null ? "其他" : k.getString("kpName");
    }

    /** The reply maps the teacher charts read: one entry, "k1,k2,…" → "v1,v2,…"; no data when empty. */
    static Map<String, String> joinMap(Map<String, ?> m) {
        if (m.isEmpty()) return null;
        Map<String, String> out = new LinkedHashMap<>();
        out.put(String.join(",", m.keySet()), m.values().stream().map(String::valueOf).collect(Collectors.joining(",")));
        return out;
    }

    static List<JSONObject> students(Store db, Req r) {
        JSONObject c = db.find("classes", "classId", r.need("classId"));
        if (c == null || !ClassApi.isTeacherOf(db, ClassApi.teacher(r), c)) throw fail("您不是该班级的老师");
        return ClassApi.joined(db, c, "student").stream().map(m -> db.find("users", "studentId", m.get("userId"))).collect(Collectors.toList());
    }

    /** The one student asked about, who must be in a class of the teacher. */
    static List<JSONObject> one(Store db, Req r) {
        JSONObject t = ClassApi.teacher(r), st = db.find("users", "studentId", r.need("studentId"));
        if (st == null || ClassApi.classesOf(db, st).stream().noneMatch(c -> ClassApi.isTeacherOf(db, t, c))) throw fail("该学生不在您的班级");
        return Collections.singletonList(st);
    }

    static List<JSONObject> classHomework(Store db, String classId, String subject) {
        return db.where("homework", h -> Store.same(h.get("subjectId"), subject)
                && (classId.isEmpty() || ("," + h.getString("classIds") + ",").contains("," + classId + ",")));
    }

    /** Homework accuracy this month (mean over the students given): "a1,a2" → "date1 12:00:00,date2 12:00:00". */
    static Map<String, String> accuracyMap(Store db, List<JSONObject> us, String subject, String classId) {
        String month = new SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        List<String> acc = new ArrayList<>(), dates = new ArrayList<>();
        for (JSONObject h : classHomework(db, classId, subject)) {
            List<JSONObject> rs = us.stream().map(u -> ClassApi.result(db, h, u)).filter(x -> x != null && x.getString("submitTime").startsWith(month)).collect(Collectors.toList());
            String a = ClassApi.accuracy(rs);
            if (a.isEmpty()) continue;
            acc.add(a);
            dates.add(rs.get(0).getString("submitTime").substring(0, 10) + " 12:00:00");
        }
        if (acc.isEmpty()) return null;
        Map<String, String> m = new LinkedHashMap<>();
        m.put(String.join(",", acc), String.join(",", dates));
        return m;
    }

    /** Per knowledge point "wrong/total/wrong%" over the students given. */
    static Map<String, String> kpAnalysis(Store db, List<JSONObject> us, String subject) {
        Map<String, int[]> m = new LinkedHashMap<>();
        for (JSONObject u : us) {
            for (JSONObject a : answers(db, u, subject)) {
                int[] c = m.computeIfAbsent(kpName(db, a.get("kpId")), k -> new int[2]);
                c[1]++;
                if (!a.getBooleanValue("right")) c[0]++;
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> e : m.entrySet()) {
            int[] c = e.getValue();
            out.put(e.getKey(), c[0] + "/" + c[1] + "/" + Math.round(c[0] * 100.0 / c[1]));
        }
        return joinMap(out);
    }

    static List<JSONObject> wrongs(Store db, JSONObject u, Predicate<JSONObject> p) {
        return db.where("wrongRecords", w -> Store.same(w.get("userId"), u.get("studentId")) && w.getIntValue("mastered") == 0 && p.test(w));
    }

    /** The app's kind of a wrong record's source: ce test, zuoye homework, shu bookstore, lian any practice. */
    static String kind(JSONObject w) {
        String src = w.getString("source");
        return "exam".equals(src) ? "ce" : "homework".equals(src) ? "zuoye" : "book".equals(src) ? "shu" : "lian";
    }

    static String stem(Store db, JSONObject w) {
        JSONObject q = db.find("questions", "questionId", w.get("questionId"));
        return q == null ? "" : q.getString("stem");
    }

    /** QuestionErrorRecord of a wrong record. */
    static JSONObject errorRecord(Store db, JSONObject w) {
        JSONObject o = new JSONObject(true), qt = db.find("questionTypes", "qtId", w.get("qtId"));
        o.put("qustionId", w.getString("questionId"));
        o.put("stem", stem(db, w));
        o.put("kpId", w.getString("kpId"));
        o.put("kpName", kpName(db, w.get("kpId")));
        o.put("qtId", w.getString("qtId"));
        o.put("qtName", qt == null ? "" : qt.getString("qtName"));
        o.put("joinTime", w.getString("createTime"));
        return o;
    }

    /** The day, week or month (dateId 1, 2, 3) a store time falls in. */
    static String period(String time, long by) {
        if (by == 3) return time.substring(0, 7);
        if (by != 2) return time.substring(0, 10);
        java.time.LocalDate d = java.time.LocalDate.parse(time.substring(0, 10));
        return String.format("%d-W%02d", d.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR), d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    /** A time the app sends ("y-M-d H:m:00", unpadded) in the store's form; the fallback when empty. */
    static String time(String t, String dflt) {
        if (t.isEmpty()) return dflt;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("y-M-d H:m:s").parse(t));
        } catch (ParseException e) {
            throw fail("时间格式有误");
        }
    }
}
