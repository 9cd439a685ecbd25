// Backend replacement: the question dictionary (editions, knowledge points, grades and chapters, question types),
// question picking, collections, papers, tests and training drills, precise practice and exams.
package eduserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import eduserver.EduServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static eduserver.EduServer.fail;

class PaperApi {
    static void register(EduServer s) {
        Store db = s.store;
        // ---- dictionary
        s.on("baseData/getDicUpdateTime", r -> {
            String subject = r.need("subjectId");
            JSONObject o = new JSONObject();
            o.put("subjectArr", Arrays.asList(dicVersion(db, "knowledgePoints", subject, "0"), dicVersion(db, "chapters", subject, "1")));
            return o;
        });
        s.on("baseData/getlistEdition", r -> db.where("editions", "subjectId", r.need("subjectId")));
        s.on("baseData/getKnowledgePointlist", r -> kpTree(db, r.need("subjectId"), 0));
        s.on("baseData/getGradeAndChapterNew", r -> {
            String subject = r.need("subjectId"), edition = r.str("editionId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : db.table("grades").toJavaList(JSONObject.class)) {
                List<JSONObject> chs = chapterTree(db, subject, edition, g.get("gradeId"), 0);
                if (chs.isEmpty()) continue;
                JSONObject o = Store.pick(g, "gradeId", "gradeName");
                o.put("chapterList", chs);
                out.add(o);
            }
            return out;
        });
        EduServer.Handler types = r -> questionTypes(db, pick(db, r.str("subjectId"), r.str("kpIds"), r.str("chIds")));
        s.on("baseData/getQuestionTypeList", types);
        s.on("baseData/getChapterQuestionTypeList", types);
        s.on("baseData/listSuggestQuestionTypeKp", types);
        s.on("baseData/listSuggestQuestionTypeCh", types);
        s.on("handlePaper/getQuestionType", r -> questionTypes(db, pick(db, r.str("subjectId"), r.str("kpId"), r.str("chId"))).stream()
                .map(t -> Store.pick(t, "qtId", "qtName")).collect(Collectors.toList()));
        // ---- collections and papers
        s.on("handlePaper/saveCollectionQuestion", r -> {
            JSONObject u = r.user(), q = question(db, r.need("questionId"));
            if (!collected(db, u, q).isEmpty()) return new EduServer.Reply(EduServer.REPEATED, "已收藏", q.getString("questionId"));
            JSONObject c = new JSONObject();
            c.put("userId", u.get("studentId"));
            c.put("questionId", q.get("questionId"));
            c.put("time", Store.now());
            db.insert("collections", null, c);
            return q.getString("questionId");
        });
        s.on("handlePaper/cancelCollectionQuestion", r -> {
            JSONObject u = r.user(), q = question(db, r.need("questionId"));
            List<JSONObject> l = collected(db, u, q);
            if (l.isEmpty()) throw fail("未收藏该题");
            db.table("collections").removeAll(l);
            return q.getString("questionId");
        });
        s.on("handlePaper/handlePaperDrill", r -> {
            r.user();
            boolean byChapter = "1".equals(r.str("isChapter"));
            List<JSONObject> pool = pick(db, r.need("subjectId"), byChapter ? "" : r.str("knowledgeIds"), byChapter ? r.str("knowledgeIds") : "");
            JSONObject hp = new JSONObject(true);
            List<String> bucket = new ArrayList<>();
            List<Integer> typeList = new ArrayList<>();
            for (JSONObject want : ClassApi.items(r.need("questionList"))) {
                int n = want.getIntValue("count");
                for (JSONObject q : pool) {
                    if (n == 0) break;
                    if (!Store.same(q.get("qtId"), want.get("type"))) continue;
                    bucket.add(q.getString("questionId") + "," + q.getString("kpId") + "," + q.getString("qtId"));
                    n--;
                }
                if (n < want.getIntValue("count")) typeList.add(want.getIntValue("type"));
            }
            hp.put("questionBucketList", bucket);
            hp.put("questionTypeList", typeList);
            return bucket.isEmpty() ? EduServer.none(hp) : hp;
        });
        EduServer.Handler savePaper = r -> String.valueOf(paper(db, r.user(), r.need("paperName"), r.need("subjectId"), ids(r.need("questionList"))).get("paperId"));
        s.on("handlePaper/savePaperByName", savePaper);
        s.on("handlePaper/parentSavePaperByName", savePaper);
        s.on("handlePaper/savePaperByMastery", r -> {
            JSONObject t = ClassApi.teacher(r), st = db.find("users", "studentId", r.need("studentId"));
            JSONObject p = paper(db, t, (st == null ? "" : st.getString("sName")) + "巩固练习", r.need("subjectId"), ids(r.need("questionList")));
            return p.get("paperId") + "," + p.getString("paperName");
        });
        // ---- exams
        s.on("paper/listPaper", r -> {
            JSONObject u = r.student();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : db.table("exams").toJavaList(JSONObject.class)) {
                JSONObject res = examResult(db, u, e), o = new JSONObject(true);
                int status = res == null ? 0 : res.containsKey("checkTime") ? 2 : 1;
                if (!r.str("status").isEmpty() && r.num("status", -1) != status) continue;
                o.putAll(e);
                o.put("isSubmit", res == null ? 0 : 1);
                o.put("isChecked", status == 2);
                if (res != null) o.putAll(Store.pick(res, "score", "submitTime", "checkTime"));
                out.add(o);
            }
            return out;
        });
        s.on("paper/submitPaper", r -> {
            JSONObject u = r.student(), e = db.find("exams", "pcId", r.need("pcId"));
            if (e == null) throw fail("考试不存在");
            if (examResult(db, u, e) != null) return new EduServer.Reply(EduServer.REPEATED, "已交卷", null);
            JSONObject res = ReportApi.grade(db, u, r.str("objective"), "exam", e.get("pcId"));
            res.put("userId", u.get("studentId"));
            res.put("pcId", e.get("pcId"));
            res.put("subjectId", e.get("subjectId"));
            res.put("submitTime", Store.now());
            res.put("score", res.getIntValue("rightCount") * e.getIntValue("questionScore"));
            res.put("totalScore", e.getIntValue("questionCount") * e.getIntValue("questionScore"));
            db.insert("paperResults", "id", res);
            return "交卷成功";
        });
        // ---- drills
        drill(s, "adaptiveDrill", "adQuestionId", "adName", "listAdaptiveDrillQuestions", "saveAdaptivedrillAnswer", "getHistory",
                "getMistakeList", "getNonchoiceSelfBatch");
        drill(s, "autogenicDrill", "autogenicDrillPaperId", "apName", "listAutogenicDrillQuestions", "saveStudentResult", "getHistoryList",
                "getAutogenicDrillMistakeList", "getAutogenicDrillResult");
        // ---- the micro-lesson hosts the test and training screens ask (service=WeiKe.GetKeCheng): a video's play URL by its id
        EduServer.Handler lesson = r -> {
            JSONObject v = db.find("videos", "id", r.need("nid"));
            if (v == null || !v.containsKey("url")) throw fail("视频不存在");
            return v.getString("url");
        };
        for (String host : new String[]{"edu/", "", "school/", "partner/"}) s.on(host, lesson);
        // ---- precise practice: the student's wrong questions of a knowledge point, else its questions
        s.on("accuradrill/getAccuradrillHtml", r -> {
            JSONObject u = r.student();
            String kp = r.need("kpId");
            List<JSONObject> qs = ReportApi.wrongs(db, u, w -> ReportApi.under(db, w.getString("kpId"), kp)).stream()
                    .map(w -> db.find("questions", "questionId", w.get("questionId"))).distinct().collect(Collectors.toList());
            if (qs.isEmpty()) qs = db.where("questions", q -> ReportApi.under(db, q.getString("kpId"), kp));
            if (qs.isEmpty()) return null;
            StringBuilder b = new StringBuilder("<html><head><title>精准推送" + qs.stream().map(q -> q.getString("questionId")).collect(Collectors.joining(",")) + "</title></head><body>");
            for (JSONObject q : qs) b.append("<div class=\"question\" data-id=\"").append(q.getString("questionId")).append("\">").append(q.getString("stem")).append("</div>");
            return b.append("</body></html>").toString();
        });
        s.on("accuradrill/saveAccuradrillAnswer", r -> {
            JSONObject u = r.student(), g = ReportApi.grade(db, u, r.need("answerInfo"), "accuradrill", null);
            g.put("userId", u.get("studentId"));
            g.put("time", Store.now());
            db.insert("accuradrills", "id", g);
            return "提交成功";
        });
        s.on("accuradrill/getAccuradrillResultHtml", r -> {
            JSONObject last = lastAccuradrill(db, r.student());
            List<String> want = Arrays.asList(r.str("qlist").split(","));
            StringBuilder b = new StringBuilder("<html><body>");
            for (Object o : last.getJSONArray("results")) {
                JSONObject x = (JSONObject) o;
                if (!r.str("qlist").isEmpty() && !want.contains(x.getString("questionId"))) continue;
                JSONObject q = db.find("questions", "questionId", x.get("questionId"));
                b.append("<p>").append(q.getString("stem")).append(" ").append("1".equals(x.getString("isRight")) ? "✓" : "0".equals(x.getString("isRight")) ? "✗" : "待批改").append("</p>");
            }
            JSONObject h = new JSONObject(true);
            h.put("bookHtml", b.append("</body></html>").toString());
            h.put("selfChecked", last.containsKey("selfResult"));
            return h;
        });
        s.on("accuradrill/submitSelfBatchAccuradrillResult", r -> {
            JSONObject u = r.student(), last = lastAccuradrill(db, u);
            last.put("selfResult", r.need("result"));
            ReportApi.mark(db, u, last, r.str("result"), "accuradrill", last.get("id"));
            return "保存成功";
        });
    }

    /** The version of a subject's knowledge points ("0") or chapters ("1"): a digest of its rows, so it changes with them. */
    static JSONObject dicVersion(Store db, String table, String subject, String isChapter) {
        JSONObject v = new JSONObject(true);
        v.put("isChapter", isChapter);
        v.put("version", Integer.toHexString(JSON.toJSONString(db.where(table, "subjectId", subject)).hashCode()));
        return v;
    }

    /**
     * One drill kind (adaptive tests / personal training): create with picked questions, save graded answers, history,
     * mistakes, score, per-knowledge-point rates, the report's question list, self-review, and the pass-through
     * question payloads of the H5 pages.
     */
    static void drill(EduServer s, String base, String idKey, String nameKey, String create, String save, String history, String mistakes, String selfBatch) {
        Store db = s.store;
        String kind = base;
        s.on(base + "/" + create, r -> {
            JSONObject u = r.student();
            boolean byChapter = "1".equals(r.str("isChapter"));
            String kps = !r.str("knowledgeIds").isEmpty() ? r.str("knowledgeIds") : r.str("pointIds");
            List<JSONObject> qs = pick(db, r.need("subjectId"), byChapter ? "" : kps, byChapter ? (r.str("chapterIds").isEmpty() ? kps : r.str("chapterIds")) : "");
            if (!r.str("questionList").isEmpty()) qs = byTypes(qs, r.str("questionList"), r.str("difficulty"));
            if (qs.isEmpty()) return EduServer.none(new JSONObject(java.util.Collections.singletonMap("questionList", qs)));
            JSONObject sub = db.find("subjects", "subjectId", r.str("subjectId")), d = new JSONObject(true);
            d.put("kind", kind);
            d.put("userId", u.get("studentId"));
            d.put("subjectId", r.str("subjectId"));
            d.put(nameKey, (sub == null ? "" : sub.getString("subjectName")) + (kind.startsWith("adaptive") ? "专项测试 " : "个性化训练 ") + Store.now().substring(0, 16));
            d.put("isChapter", byChapter ? "1" : "0");
            d.put("createTime", Store.now());
            d.put("questionIds", qs.stream().map(q -> q.getString("questionId")).collect(Collectors.toList()));
            db.insert("drills", idKey, d);
            d.put(idKey, d.getString(idKey));
            JSONObject o = Store.pick(d, idKey, nameKey, "subjectId", "createTime");
            o.put("questionList", qs.stream().map(PaperApi::shown).collect(Collectors.toList()));
            return o;
        });
        s.on(base + "/" + save, r -> {
            JSONObject u = r.student(), d = drillOf(db, r, kind, idKey);
            if (d.containsKey("results")) return new EduServer.Reply(EduServer.REPEATED, "已提交", null);
            d.putAll(ReportApi.grade(db, u, r.need("answerInfo"), kind, d.get(idKey)));
            d.put("files", new ArrayList<>(r.files.keySet()));
            d.put("submitTime", Store.now());
            return "保存成功";
        });
        s.on(base + "/" + history, r -> {
            JSONObject u = r.student();
            List<JSONObject> l = db.where("drills", d -> kind.equals(d.getString("kind")) && Store.same(d.get("userId"), u.get("studentId"))
                    && (r.str("subjectId").isEmpty() || Store.same(d.get("subjectId"), r.str("subjectId"))));
            List<JSONObject> out = l.stream().map(d -> {
                JSONObject o = Store.pick(d, idKey, nameKey, "createTime", "isChapter");
                o.put("apId", d.getString(idKey));
                return o;
            }).collect(Collectors.toList());
            java.util.Collections.reverse(out);
            return ShopApi.page(out, r);
        });
        s.on(base + "/" + mistakes, r -> {
            JSONObject d = drillOf(db, r, kind, idKey);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject x : results(d)) {
                if (!"0".equals(x.getString("isRight"))) continue;
                JSONObject q = db.find("questions", "questionId", x.get("questionId")), c = Store.pick(q, "questionId", "stem"), o = new JSONObject(true);
                if (kind.startsWith("adaptive")) {
                    o.put("questionId", q.getString("questionId"));
                    o.put("questionContentList", java.util.Collections.singletonList(c));
                    JSONObject wrap = new JSONObject();
                    wrap.put("questionList", java.util.Collections.singletonList(o));
                    out.add(wrap);
                } else {
                    o.put("questionContentList", java.util.Collections.singletonList(c));
                    out.add(o);
                }
            }
            return out;
        });
        s.on(base + "/getMistakeQuestion", r -> {
            JSONObject d = drillOf(db, r, kind, idKey), o = Store.pick(d, idKey, nameKey);
            o.put("questionList", results(d).stream().filter(x -> "0".equals(x.getString("isRight")))
                    .map(x -> db.find("questions", "questionId", x.get("questionId"))).collect(Collectors.toList()));
            return o;
        });
        s.on(base + "/" + selfBatch, r -> {
            JSONObject d = drillOf(db, r, kind, idKey), o = Store.pick(d, idKey, nameKey);
            o.put("questionList", results(d).stream().filter(x -> "2".equals(x.getString("isRight")))
                    .map(x -> db.find("questions", "questionId", x.get("questionId")))
                    .filter(q -> r.str("questionType").isEmpty() || Store.same(q.get("qtId"), r.str("questionType"))).collect(Collectors.toList()));
            return o;
        });
        s.on(base + "/getDrillScore", r -> {
            JSONObject d = drillOf(db, r, kind, idKey), o = new JSONObject();
            o.put("score", d.getString("accuracy") == null || d.getString("accuracy").isEmpty() ? "0" : d.getString("accuracy"));
            return d.containsKey("results") ? o : EduServer.none(o);
        });
        s.on(base + "/getKnowledgeDetial", r -> {
            JSONObject d = drillOf(db, r, kind, idKey);
            Map<String, int[]> m = new LinkedHashMap<>();
            for (JSONObject x : results(d)) {
                if ("2".equals(x.getString("isRight"))) continue;
                int[] c = m.computeIfAbsent(ReportApi.kpName(db, question(db, x.getString("questionId")).get("kpId")), k -> new int[2]);
                c[1]++;
                if ("1".equals(x.getString("isRight"))) c[0]++;
            }
            return m.entrySet().stream().map(e -> {
                JSONObject o = new JSONObject(true);
                o.put("kpName", e.getKey());
                o.put("rate", String.valueOf(Math.round(e.getValue()[0] * 100.0 / e.getValue()[1])));
                return o;
            }).collect(Collectors.toList());
        });
        s.on(base + "/getReportQuestionList", r -> {
            JSONObject d = drillOf(db, r, kind, idKey);
            Map<String, JSONObject> byType = new LinkedHashMap<>();
            List<String> qids = d.getJSONArray("questionIds").toJavaList(String.class);
            for (int i = 0; i < qids.size(); i++) {
                JSONObject q = question(db, qids.get(i)), x = null;
                for (JSONObject y : results(d)) if (Store.same(y.get("questionId"), q.get("questionId"))) x = y;
                JSONObject group = byType.computeIfAbsent(q.getString("qtId"), k -> {
                    JSONObject g = new JSONObject(true), t = db.find("questionTypes", "qtId", k);
                    g.put("title", t == null ? "" : t.getString("qtName"));
                    g.put("questionType", k);
                    g.put("questionList", new JSONArray());
                    return g;
                });
                JSONObject o = new JSONObject(true);
                o.put("questionId", q.getString("questionId"));
                o.put("questionType", q.getString("qtId"));
                o.put("number", String.valueOf(i + 1));
                o.put("isCheck", x == null ? "-1" : "2".equals(x.getString("isRight")) ? "0" : "1");
                o.put("isRight", x == null ? "2" : x.getString("isRight"));
                group.getJSONArray("questionList").add(o);
            }
            return new ArrayList<>(byType.values());
        });
        s.on(base + "/saveReviewiInfo", r -> {
            JSONObject u = r.student(), d = drillOf(db, r, kind, idKey);
            if (!d.containsKey("results")) throw fail("请先提交答案");
            ReportApi.mark(db, u, d, r.need("result"), kind, d.get(idKey));
            return "保存成功";
        });
    }

    // ---- helpers

    static JSONObject drillOf(Store db, Req r, String kind, String idKey) {
        JSONObject d = db.find("drills", idKey, r.need(idKey));
        if (d == null || !kind.equals(d.getString("kind")) || !Store.same(d.get("userId"), r.student().get("studentId"))) throw fail("记录不存在");
        return d;
    }

    /** A question as handed out before it is answered: without its answer. */
    static JSONObject shown(JSONObject q) {
        JSONObject o = new JSONObject(true);
        o.putAll(q);
        o.remove("answer");
        return o;
    }

    static List<JSONObject> results(JSONObject d) {
        return d.containsKey("results") ? d.getJSONArray("results").toJavaList(JSONObject.class) : new ArrayList<>();
    }

    static JSONObject question(Store db, String id) {
        JSONObject q = db.find("questions", "questionId", id);
        if (q == null) throw fail("题目不存在");
        return q;
    }

    static List<JSONObject> collected(Store db, JSONObject u, JSONObject q) {
        return db.where("collections", c -> Store.same(c.get("userId"), u.get("studentId")) && Store.same(c.get("questionId"), q.get("questionId")));
    }

    /** Questions of the subject, under any of the knowledge points, or in any of the chapters (ids with commas), or all. */
    static List<JSONObject> pick(Store db, String subject, String kpIds, String chIds) {
        List<String> kps = split(kpIds), chs = split(chIds);
        return db.where("questions", q -> (subject.isEmpty() || Store.same(q.get("subjectId"), subject))
                && (kps.isEmpty() || kps.stream().anyMatch(k -> ReportApi.under(db, q.getString("kpId"), k)))
                && (chs.isEmpty() || chs.contains(q.getString("chapterId"))));
    }

    /** Per wanted type ([{count, type}]), up to count questions of it, those nearest the difficulty (0..1) first. */
    static List<JSONObject> byTypes(List<JSONObject> pool, String questionList, String difficulty) {
        double want = difficulty.isEmpty() ? 0.5 : Double.parseDouble(difficulty);
        List<JSONObject> sorted = new ArrayList<>(pool), out = new ArrayList<>();
        sorted.sort(java.util.Comparator.comparingDouble(q -> Math.abs(q.getDoubleValue("difficulty") - want)));
        for (JSONObject t : ClassApi.items(questionList)) {
            sorted.stream().filter(q -> Store.same(q.get("qtId"), t.get("type")) && !out.contains(q)).limit(t.getIntValue("count")).forEach(out::add);
        }
        return out;
    }

    static List<String> split(String ids) {
        return Arrays.stream(ids.split("[,\\s]+")).filter(x -> !x.isEmpty() && !x.equals("0")).collect(Collectors.toList());
    }

    /** The question ids in a list that is JSON (["qid,x", …]) or comma-separated. */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list.trim().startsWith("[")) {
            for (Object o : JSON.parseArray(list)) out.add(o instanceof JSONObject ? ((JSONObject) o).getString("questionId") : String.valueOf(o).split(",")[0]);
        } else {
            out.addAll(split(list));
        }
        return out;
    }

    /** TrainSetQuestionType rows of the types among these questions. */
    static List<JSONObject> questionTypes(Store db, List<JSONObject> qs) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject q : qs) {
            JSONObject t = db.find("questionTypes", "qtId", q.get("qtId"));
            if (t != null) m.putIfAbsent(t.getString("qtId"), Store.pick(t, "qtId", "qtName", "score"));
        }
        return new ArrayList<>(m.values());
    }

    static JSONObject paper(Store db, JSONObject by, String name, String subject, List<String> qids) {
        if (qids.isEmpty()) throw fail("请选择题目");
        for (String q : qids) question(db, q);
        JSONObject p = new JSONObject(true);
        p.put("paperName", name);
        p.put("subjectId", subject);
        p.put("questionIds", String.join(",", qids));
        p.put("createBy", by.get("studentId"));
        p.put("createTime", Store.now());
        return db.insert("papers", "paperId", p);
    }

    static JSONObject examResult(Store db, JSONObject u, JSONObject e) {
        List<JSONObject> l = db.where("paperResults", x -> Store.same(x.get("userId"), u.get("studentId")) && Store.same(x.get("pcId"), e.get("pcId")));
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject lastAccuradrill(Store db, JSONObject u) {
        List<JSONObject> l = db.where("accuradrills", "userId", u.get("studentId"));
        if (l.isEmpty()) throw fail("暂无精准推送记录");
        return l.get(l.size() - 1);
    }

    static List<JSONObject> kpTree(Store db, String subject, long parent) {
        return db.where("knowledgePoints", k -> Store.same(k.get("subjectId"), subject) && k.getLongValue("parentId") == parent).stream().map(k -> {
            JSONObject o = Store.pick(k, "kpId", "kpName");
            o.put("childList", kpTree(db, subject, k.getLongValue("kpId")));
            return o;
        }).collect(Collectors.toList());
    }

    static List<JSONObject> chapterTree(Store db, String subject, String edition, Object grade, long parent) {
        return db.where("chapters", c -> Store.same(c.get("subjectId"), subject) && Store.same(c.get("gradeId"), grade)
                && (edition.isEmpty() || Store.same(c.get("editionId"), edition)) && c.getLongValue("parentId") == parent).stream().map(c -> {
            JSONObject o = Store.pick(c, "chapterId", "chapterName", "parentId");
            List<JSONObject> kids = chapterTree(db, subject, edition, grade, c.getLongValue("chapterId"));
            o.put("hasChild", kids.isEmpty() ? "0" : "1");
            o.put("level", parent == 0 ? "1" : "2");
            o.put("knowledgeIds", db.where("knowledgePoints", "chapterId", c.get("chapterId")).stream().map(k -> k.getString("kpId")).collect(Collectors.joining(",")));
            o.put("childChapter", kids);
            return o;
        }).collect(Collectors.toList());
    }
}
