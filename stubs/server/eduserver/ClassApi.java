// Backend replacement: classes (create, join, approve, members, class messages) and homework (publish, list, answers,
// marking, error reports). Answers are graded by ReportApi.
package eduserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import eduserver.EduServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static eduserver.EduServer.fail;

class ClassApi {
    /** Member states: joined, rejected, applied (waiting). */
    static final String JOINED = "1", REJECTED = "2", APPLIED = "3";

    static void register(EduServer s) {
        Store db = s.store;
        // ---- classes
        s.on("user/getClassStudentInfo", r -> {
            List<JSONObject> ms = db.where("classMembers", m -> Store.same(m.get("userId"), r.student().get("studentId")));
            if (ms.isEmpty()) return null;
            JSONObject m = ms.get(ms.size() - 1), c = db.find("classes", "classId", m.get("classId")), o = Store.pick(m, "classId", "status");
            o.put("learningOrder", c.getIntValue("learningOrder"));
            return o;
        });
        s.on("user/getMyClassInfo", r -> {
            r.user();
            JSONObject c = db.find("classes", "classId", r.need("classId"));
            return c == null ? null : info(db, c);
        });
        s.on("user/joinClass", r -> join(db, r.student(), r.need("classNo")));
        s.on("user/teacherJoinClass", r -> join(db, teacher(r), r.need("classNo")));
        s.on("user/getMaterClassInfo", r -> {
            JSONObject c = db.find("classes", "headmasterId", teacher(r).get("studentId"));
            return c == null ? null : info(db, c);
        });
        s.on("user/saveClass", r -> {
            JSONObject t = teacher(r);
            if (db.find("classes", "headmasterId", t.get("studentId")) != null) throw new EduServer.Fail(EduServer.REPEATED, "您已创建过班级");
            JSONObject c = new JSONObject(true);
            c.put("className", r.need("className"));
            c.put("stageName", r.need("stageName"));
            c.put("schoolName", t.getString("stageName"));
            c.put("headmasterId", t.get("studentId"));
            c.put("learningOrder", r.str("stageName").matches(".*[一二三四五六]年级.*") ? 0 : r.str("stageName").startsWith("高") ? 2 : 1);
            c.put("createTime", Store.now());
            db.insert("classes", "classId", c);
            c.put("classNo", String.valueOf(100000 + c.getLongValue("classId")));
            member(db, c.get("classId"), t.get("studentId"), "teacher", JOINED);
            return info(db, c);
        });
        s.on("user/removeClass", r -> {
            JSONObject c = headed(db, r);
            db.table("classes").remove(c);
            db.table("classMembers").removeAll(db.where("classMembers", "classId", c.get("classId")));
            return "班级已解散";
        });
        s.on("user/listTeacherClass", r -> {
            JSONObject t = teacher(r);
            return classesOf(db, t).stream().map(c -> info(db, c)).collect(Collectors.toList());
        });
        s.on("user/listClassStudent", r -> members(db, r, "student"));
        s.on("user/listClassTeacher", r -> members(db, r, "teacher"));
        s.on("user/saveClassStudent", r -> decide(db, r, r.need("studentId")));
        s.on("user/saveClassTeacher", r -> decide(db, r, r.need("teacherId")));
        s.on("informations/sendClassInfromations", r -> {
            JSONObject t = teacher(r), c = db.find("classes", "classId", r.need("classId"));
            if (c == null || !isTeacherOf(db, t, c)) throw fail("您不是该班级的老师");
            List<JSONObject> ss = joined(db, c, "student");
            for (JSONObject m : ss) HomeApi.message(db, m.get("userId"), t.getString("sName"), "班级", r.need("title"), r.need("content"));
            return "已发送给" + ss.size() + "名学生";
        });
        s.on("homework/getClassByTeacher", r -> {
            JSONObject t = teacher(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : classesOf(db, t)) {
                JSONObject o = info(db, c);
                o.put("studentList", joined(db, c, "student").stream().map(m -> userStudent(db, m)).collect(Collectors.toList()));
                out.add(o);
            }
            return out;
        });
        // ---- homework
        s.on("user/countHomeworkToDo", r -> String.valueOf(mine(db, r.student(), -1, "0").size()));
        s.on("homework/gethomeworksubject", r -> {
            JSONObject u = r.student();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sub : db.table("subjects").toJavaList(JSONObject.class)) {
                int n = mine(db, u, sub.getLongValue("subjectId"), "0").size();
                if (n == 0 && mine(db, u, sub.getLongValue("subjectId"), null).isEmpty()) continue;
                JSONObject o = Store.pick(sub, "subjectId", "subjectName");
                o.put("homeworkCount", n);
                out.add(o);
            }
            return out;
        });
        s.on("homework/listMyHomework", r -> {
            JSONObject u = r.student();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : mine(db, u, r.num("subjectId", -1), r.str("status"))) {
                JSONObject o = Store.pick(h, "homeworkId", "homeworkName", "subjectId", "subjectName", "questionCount", "remark", "ceId");
                // the list hands subjectName on as DoHomework's "blankHomework" flag ("1": picture/voice homework)
                if (h.getIntValue("blank") == 1) o.put("subjectName", "1");
                JSONObject res = result(db, h, u);
                o.put("opTime", res != null ? res.getString("submitTime") : h.getString("startTime"));
                o.put("submitTime", res == null ? null : res.getString("submitTime"));
                o.put("checkTime", res == null ? null : res.getString("checkTime"));
                o.put("accuracy", res == null ? "" : res.getString("accuracy"));
                out.add(o);
            }
            return out;
        });
        s.on("homework/saveStudentResult", r -> {
            JSONObject u = r.student(), h = homework(db, r.need("homeworkId"));
            if (!targets(h).contains(u.getString("studentId"))) throw fail("这不是你的练习");
            if (result(db, h, u) != null) return new EduServer.Reply(EduServer.REPEATED, "练习已提交过", null);
            JSONObject res = new JSONObject(true);
            res.put("homeworkId", h.get("homeworkId"));
            res.put("studentId", u.get("studentId"));
            res.put("answerInfo", r.str("answerInfo"));
            res.put("files", new ArrayList<>(r.files.keySet()));
            res.put("submitTime", Store.now());
            res.putAll(ReportApi.grade(db, u, r.str("answerInfo"), "homework", h.get("homeworkId")));
            db.insert("homeworkResults", "id", res);
            return "保存练习结果成功";
        });
        s.on("question/insertMistakeRecord", r -> {
            JSONObject q = new JSONObject(true);
            q.put("userId", r.user().get("studentId"));
            q.put("questionId", r.need("questionId"));
            q.put("remark", r.str("remark"));
            q.put("subjectId", r.str("subjectId"));
            q.put("time", Store.now());
            db.insert("questionErrors", "id", q);
            return "提交成功";
        });
        s.on("homework/listHomework", r -> {
            JSONObject t = r.user();
            long subject = r.num("subjectId", -1), pub = r.num("isPublish", -1);
            List<JSONObject> all = db.where("homework", h -> Store.same(h.get("createBy"), t.get("studentId"))
                    && (subject < 0 || h.getLongValue("subjectId") == subject) && (pub < 0 || h.getIntValue("isPublish") == pub));
            return ShopApi.page(all.stream().map(h -> {
                JSONObject o = new JSONObject(true);
                o.putAll(h);
                o.put("accuracy", accuracy(db.where("homeworkResults", "homeworkId", h.get("homeworkId"))));
                return o;
            }).collect(Collectors.toList()), pageFrom1(r));
        });
        s.on("homework/homeworkPublishByStartdate", r -> {
            JSONObject h = own(db, r);
            if (h.getIntValue("isPublish") == 1) throw fail("练习已发布");
            h.put("isPublish", 1);
            h.put("startTime", Store.now());
            return "练习已发下";
        });
        s.on("homework/selectHomeworkQuestionListByHomeworkId", r -> {
            JSONObject h = own(db, r);
            return paperQuestions(db, h).stream().map(q -> q.getString("questionId") + "," + q.getString("qtId")).collect(Collectors.toList());
        });
        s.on("homework/getClassesByHomeworkId", r -> {
            JSONObject h = own(db, r);
            List<JSONObject> out = new ArrayList<>();
            for (String id : h.getString("classIds").split(",")) {
                JSONObject c = db.find("classes", "classId", id);
                if (c != null) out.add(Store.pick(c, "classId", "className", "classNo"));
            }
            return out;
        });
        s.on("homework/selectStudentByClassIdAndHomeworkId", r -> {
            JSONObject h = own(db, r);
            boolean submitted = r.num("hasSubmit", 1) == 1;
            List<JSONObject> out = new ArrayList<>();
            for (String pair : h.getString("studentIds").split(",")) {
                String[] cs = pair.split("###");
                if (cs.length < 2 || !cs[0].equals(r.need("classId"))) continue;
                JSONObject st = db.find("users", "studentId", cs[1]), res = st == null ? null : result(db, h, st);
                if (st == null || submitted != (res != null)) continue;
                JSONObject o = Store.pick(st, "studentId", "sName", "sUsername");
                o.put("classId", cs[0]);
                o.put("sSex", res == null || res.getString("checkTime") == null ? 0 : 1);
                out.add(o);
            }
            return out;
        });
        s.on("homework/saveStudentReviewi", r -> {
            JSONObject h = own(db, r), st = db.find("users", "studentId", r.need("studentId"));
            if (st != null) st = db.owner(st); // ParentHomeworkMarking sends the parent's own id for the child
            JSONObject res = st == null ? null : result(db, h, st);
            if (res == null) throw fail("该学生尚未提交");
            res.put("formInfo", r.need("formInfo"));
            res.put("checkTime", Store.now());
            ReportApi.mark(db, st, res, r.str("formInfo"), "homework", h.get("homeworkId"));
            return "保存成功";
        });
        s.on("homework/parentGetHomework", r -> {
            JSONObject u = r.student();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : db.where("homework", h -> targets(h).contains(u.getString("studentId"))
                    && (r.str("homeworkId").isEmpty() || Store.same(h.get("homeworkId"), r.str("homeworkId"))))) {
                JSONObject o = new JSONObject(true), res = result(db, h, u);
                o.putAll(h);
                o.put("isSubmit", res == null ? 0 : res.getString("checkTime") == null ? 1 : 2);
                out.add(o);
            }
            return out;
        });
        s.on("homework/createHomework", r -> {
            JSONObject t = teacher(r);
            List<String> pairs = pairs(db, r, t), students = new ArrayList<>();
            for (String pair : pairs) students.add(pair.split("###")[1]);
            return createHomework(db, r, t, r.str("classIds").replaceAll(",$", ""), students, String.join(",", pairs)).get("homeworkId");
        });
        s.on("homework/createHomeworkByParent", r -> {
            JSONObject p = r.user(), child = r.student();
            if (p == child) throw fail("家长账号未关联学生");
            return createHomework(db, r, p, "", Arrays.asList(child.getString("studentId")), "0###" + child.getString("studentId")).get("homeworkId");
        });
        s.on("homework/publishBlankHomework", r -> {
            JSONObject t = teacher(r);
            List<String> pairs = pairs(db, r, t), students = new ArrayList<>();
            for (String pair : pairs) students.add(pair.split("###")[1]);
            JSONObject h = createHomework(db, r, t, r.str("classIds").replaceAll(",$", ""), students, String.join(",", pairs));
            h.put("blank", 1);
            h.put("files", new ArrayList<>(r.files.keySet()));
            return EduServer.ok("练习已成功下发", h.get("homeworkId"));
        });
    }

    // ---- class helpers

    /** Joined classes of an account (as student or teacher). */
    static List<JSONObject> classesOf(Store db, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.where("classMembers", m -> Store.same(m.get("userId"), u.get("studentId")) && JOINED.equals(m.getString("status")))) {
            JSONObject c = db.find("classes", "classId", m.get("classId"));
            if (c != null) out.add(c);
        }
        return out;
    }

    static JSONObject teacher(Req r) {
        JSONObject t = r.user();
        if (!"2".equals(t.getString("type"))) throw fail("仅老师可操作");
        return t;
    }

    static boolean isTeacherOf(Store db, JSONObject t, JSONObject c) {
        return classesOf(db, t).contains(c);
    }

    static JSONObject headed(Store db, Req r) {
        JSONObject c = db.find("classes", "classId", r.need("classId"));
        if (c == null || !Store.same(c.get("headmasterId"), teacher(r).get("studentId"))) throw fail("您不是该班级的班主任");
        return c;
    }

    static void member(Store db, Object classId, Object userId, String role, String status) {
        JSONObject m = new JSONObject(true);
        m.put("classId", classId);
        m.put("userId", userId);
        m.put("role", role);
        m.put("status", status);
        m.put("joinTime", Store.now());
        db.insert("classMembers", null, m);
    }

    static List<JSONObject> joined(Store db, JSONObject c, String role) {
        return db.where("classMembers", m -> Store.same(m.get("classId"), c.get("classId")) && role.equals(m.getString("role")) && JOINED.equals(m.getString("status")));
    }

    static Object join(Store db, JSONObject u, String classNo) {
        JSONObject c = db.find("classes", "classNo", classNo);
        if (c == null) throw fail("班级编号不存在,请重新输入");
        String role = "2".equals(u.getString("type")) ? "teacher" : "student";
        List<JSONObject> ms = db.where("classMembers", m -> Store.same(m.get("classId"), c.get("classId")) && Store.same(m.get("userId"), u.get("studentId")));
        if (!ms.isEmpty() && !REJECTED.equals(ms.get(0).getString("status"))) throw new EduServer.Fail(EduServer.REPEATED, "已申请或已加入该班级");
        db.table("classMembers").removeAll(ms);
        member(db, c.get("classId"), u.get("studentId"), role, APPLIED);
        return "1";
    }

    /** The ClassInfo / HemingClassInfo of a class. */
    static JSONObject info(Store db, JSONObject c) {
        JSONObject o = Store.pick(c, "classId", "classNo", "className", "stageName", "schoolName", "learningOrder");
        JSONObject head = db.find("users", "studentId", c.get("headmasterId"));
        o.put("headmasterName", head == null ? "" : head.getString("sName"));
        o.put("studentNumber", joined(db, c, "student").size());
        o.put("teacherNumber", joined(db, c, "teacher").size());
        return o;
    }

    /** UserStudent rows: sSex 1 member / 3 applicant; sPassword "0" marks student rows, whose sPhone column shows the join time. */
    static Object members(Store db, Req r, String role) {
        JSONObject t = teacher(r), c = db.find("classes", "classId", r.need("classId"));
        if (c == null || !isTeacherOf(db, t, c)) throw fail("您不是该班级的老师");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.where("classMembers", m -> Store.same(m.get("classId"), c.get("classId")) && role.equals(m.getString("role"))
                && !REJECTED.equals(m.getString("status")) && !Store.same(m.get("userId"), c.get("headmasterId")))) {
            JSONObject o = userStudent(db, m);
            o.put("sSex", Integer.parseInt(m.getString("status")));
            o.put("sPassword", role.equals("student") ? "0" : "1");
            if (role.equals("student")) o.put("sPhone", m.getString("joinTime"));
            out.add(o);
        }
        return out;
    }

    static JSONObject userStudent(Store db, JSONObject m) {
        JSONObject u = db.find("users", "studentId", m.get("userId"));
        JSONObject o = Store.pick(u, "studentId", "sUsername", "sName", "sPhone", "stageName");
        o.put("schoolName", u.getString("stageName"));
        o.put("classId", m.get("classId"));
        return o;
    }

    static Object decide(Store db, Req r, String userId) {
        JSONObject c = headed(db, r);
        List<JSONObject> ms = db.where("classMembers", m -> Store.same(m.get("classId"), c.get("classId")) && Store.same(m.get("userId"), userId));
        if (ms.isEmpty()) throw fail("该用户不在班级中");
        String status = r.need("status");
        if (!status.equals(JOINED) && !status.equals(REJECTED)) throw fail("状态有误");
        ms.get(0).put("status", status);
        return status.equals(JOINED) ? "已通过" : "已移除";
    }

    // ---- homework helpers

    /** "classId###studentId" of the students picked one by one (studentIds) and of every member of the whole classes picked (classIds). */
    static List<String> pairs(Store db, Req r, JSONObject t) {
        List<String> out = new ArrayList<>();
        for (String pair : r.str("studentIds").split(",")) {
            if (pair.isEmpty()) continue;
            String[] cs = pair.split("###");
            JSONObject c = cs.length == 2 ? db.find("classes", "classId", cs[0]) : null;
            if (c == null || !isTeacherOf(db, t, c)) throw fail("班级有误");
            if (!out.contains(pair)) out.add(pair);
        }
        for (String id : r.str("classIds").split(",")) {
            if (id.isEmpty()) continue;
            JSONObject c = db.find("classes", "classId", id);
            if (c == null || !isTeacherOf(db, t, c)) throw fail("班级有误");
            for (JSONObject m : joined(db, c, "student")) {
                String pair = id + "###" + m.getString("userId");
                if (!out.contains(pair)) out.add(pair);
            }
        }
        return out;
    }

    static List<String> targets(JSONObject h) {
        return h.getJSONArray("students").toJavaList(String.class);
    }

    static JSONObject homework(Store db, String id) {
        JSONObject h = db.find("homework", "homeworkId", id);
        if (h == null) throw fail("练习不存在");
        return h;
    }

    /** A homework the requesting teacher/parent gave. */
    static JSONObject own(Store db, Req r) {
        JSONObject h = homework(db, r.need("homeworkId"));
        if (!Store.same(h.get("createBy"), r.user().get("studentId"))) throw fail("这不是您布置的练习");
        return h;
    }

    static JSONObject result(Store db, JSONObject h, JSONObject u) {
        List<JSONObject> l = db.where("homeworkResults", x -> Store.same(x.get("homeworkId"), h.get("homeworkId")) && Store.same(x.get("studentId"), u.get("studentId")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A student's started homework; status "0" to do, "1" submitted, "2" marked, null any. */
    static List<JSONObject> mine(Store db, JSONObject u, long subject, String status) {
        String now = Store.now();
        return db.where("homework", h -> {
            if (!targets(h).contains(u.getString("studentId")) || h.getIntValue("isPublish") != 1 && ReportApi.time(h.getString("startTime"), "").compareTo(now) > 0) return false;
            if (subject >= 0 && h.getLongValue("subjectId") != subject) return false;
            JSONObject res = result(db, h, u);
            String st = res == null ? "0" : res.getString("checkTime") == null ? "1" : "2";
            return status == null || status.isEmpty() || status.equals(st);
        });
    }

    static JSONObject createHomework(Store db, Req r, JSONObject by, String classIds, List<String> students, String studentIds) {
        if (students.isEmpty()) throw fail("请选择学生");
        JSONObject paper = r.str("paperId").isEmpty() ? null : db.find("papers", "paperId", r.str("paperId"));
        if (!r.str("paperId").isEmpty() && paper == null) throw fail("试卷不存在");
        JSONObject sub = db.find("subjects", "subjectId", r.need("subjectId"));
        JSONObject h = new JSONObject(true);
        h.put("homeworkName", r.need("homeworkName"));
        h.put("subjectId", r.str("subjectId"));
        h.put("subjectName", sub == null ? "" : sub.getString("subjectName"));
        h.put("paperId", paper == null ? null : paper.get("paperId"));
        h.put("questionCount", paper == null ? 0 : paper.getString("questionIds").split(",").length);
        String start = r.str("startDate").isEmpty() ? Store.now() : r.str("startDate");
        h.put("startTime", start);
        h.put("endTime", r.str("endDate"));
        h.put("isNoEndTime", r.str("isNoEndTime"));
        h.put("isPublish", ReportApi.time(start, "").compareTo(Store.now()) <= 0 ? 1 : 0);
        h.put("classIds", classIds);
        h.put("studentIds", studentIds);
        h.put("students", new JSONArray(new ArrayList<>(students)));
        h.put("createBy", by.get("studentId"));
        h.put("createTime", Store.now());
        db.insert("homework", "homeworkId", h);
        h.put("ceId", h.get("paperId"));
        return h;
    }

    static List<JSONObject> paperQuestions(Store db, JSONObject h) {
        JSONObject p = h.get("paperId") == null ? null : db.find("papers", "paperId", h.get("paperId"));
        return p == null ? new ArrayList<>() : BookApi.questions(db, p.getString("questionIds"));
    }

    static Req pageFrom1(Req r) {
        if (r.num("page", 1) >= 1) r.params.put("page", String.valueOf(r.num("page", 1) - 1));
        return r;
    }

    // ---- grading

    /** The items of an answer/mark list: a JSON array, or the first array inside a JSON object; empty when not JSON. */
    static List<JSONObject> items(String json) {
        try {
            Object o = JSON.parse(json);
            if (o instanceof JSONObject) for (Object v : ((JSONObject) o).values()) if (v instanceof JSONArray) o = v;
            List<JSONObject> out = new ArrayList<>();
            if (o instanceof JSONArray) for (Object e : (JSONArray) o) if (e instanceof JSONObject) out.add((JSONObject) e);
            return out;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Mean accuracy over results that have one, "" when none. */
    static String accuracy(List<JSONObject> results) {
        int n = 0;
        double sum = 0;
        for (JSONObject x : results) {
            if (x.getString("accuracy") == null || x.getString("accuracy").isEmpty()) continue;
            n++;
            sum += Double.parseDouble(x.getString("accuracy"));
        }
        return n == 0 ? "" : String.valueOf(Math.round(sum / n));
    }
}
