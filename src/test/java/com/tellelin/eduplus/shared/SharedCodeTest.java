/*
 * Checks shared code under Robolectric without the test server. It covers how
 * RequestSuccessListenerImpl routes a reply code to one hook, and how JsonCallback turns an OkHttp
 * response into the type named by its anonymous subclass. It also covers SP4Obj's login store in
 * the default SharedPreferences and the DAO helpers for knowledge points and notes. Each test
 * builds its own input and checks the result directly.
 */
package com.tellelin.eduplus.shared;

import android.content.Context;

import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Note;
import com.tellelin.eduplus.db.KnowledgePointDaoUtils;
import com.tellelin.eduplus.db.NoteDaoUtils;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the reply-code dispatch, reply parsing, the login store and the note database. */
@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {

    /**
     * Builds a reply with the given code and records which hook fires; only the constructor runs
     * on the instance, so dispatch happens there.
     */
    private static String dispatched(String code) {
        EduResponse<String> reply = new EduResponse<>();
        reply.code = code;
        reply.msg = "m";
        final StringBuilder hook = new StringBuilder();
        new RequestSuccessListenerImpl<String>(reply) {
            protected void onSuccess(String msg, String data) { hook.append("success"); }
            protected void onFail_0(String msg, String data) { hook.append("fail"); }
            protected void onBackgroundProgramError_2(String msg, String data) { hook.append("error"); }
            protected void onNoData_4(String msg, String data) { hook.append("nodata"); }
            protected void onAuthenticationFailed_1(String msg, String data) { hook.append("auth"); }
            protected void onRepeatOperation_207(String msg, String data) { hook.append("repeat"); }
        };
        // An empty result would mean no hook ran; each case below expects exactly one.
        return hook.toString();
    }

    @Test
    public void replyCodesReachTheirHooks() {
        assertEquals("success", dispatched("1"));
        assertEquals("fail", dispatched("0"));
        assertEquals("error", dispatched("2"));
        assertEquals("nodata", dispatched("4"));
        assertEquals("repeat", dispatched("207"));
        // The authentication hook answers to 401, not to 1, which is success.
        assertEquals("auth", dispatched("401"));
        // Unlisted codes such as -1 and a null code both fall back to onFail_0, so a null code
        // does not throw.
        assertEquals("fail", dispatched("-1"));
        assertEquals("fail", dispatched(null));
    }

    private static <T> T parse(JsonCallback<T> callback, String body) throws Throwable {
        // A minimal 200 response with a JSON body; the URL only fills the request the builder
        // requires.
        Response response = new Response.Builder().request(new Request.Builder().url("http://h:8020/p").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        // Each caller passes an anonymous subclass ({}), which keeps its full generic type
        // available through reflection.
        return callback.convertResponse(response);
    }

    @Test
    public void repliesParseIntoTheTypeTheCallbackNames() throws Throwable {
        EduResponse<List<BaseDataBean.StageListBean>> list = parse(new JsonCallback<EduResponse<List<BaseDataBean.StageListBean>>>() {
        }, "{\"code\":\"1\",\"msg\":\"ok\",\"data\":[{\"stageId\":2,\"stageName\":\"初中\"}]}");
        assertEquals("初中", list.getData().get(0).getStageName());
        // stageId comes back as the long 2.
        assertEquals(2L, list.getData().get(0).getStageId());

        EduResponse<String> text = parse(new JsonCallback<EduResponse<String>>() {
        }, "{\"code\":\"1\",\"data\":{\"a\":1}}");
        // With data typed as String, an object in data comes back as its JSON text.
        assertEquals("{\"a\":1}", text.getData());

        EduResponse<Map<String, String>> map = parse(new JsonCallback<EduResponse<Map<String, String>>>() {
        }, "{\"code\":\"0\",\"msg\":\"no\",\"data\":{\"url\":\"x\"}}");
        assertEquals("x", map.getData().get("url"));
        // A code of 0 still parses; the code is left for the listener to dispatch.
        assertEquals("0", map.getCode());

        // With String as the whole type, the body is returned as is.
        assertEquals("plain", parse(new JsonCallback<String>() {
        }, "plain"));
    }

    @Test
    public void loginStoreKeepsTokenAndStudentUntilLogout() {
        LoginBean login = new LoginBean();
        login.setToken("t-1");
        LoginBean.StudentBean student = new LoginBean.StudentBean();
        student.setStudentId("7");
        student.setIsVip("0");
        login.setStudent(student);
        SP4Obj.saveLoginInfo(login);
        // what was saved is read back from the stored preferences, not from memory
        Context app = RuntimeEnvironment.getApplication();
        // The token shows up in the contents of the default preferences.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getAll().toString().contains("t-1"));
        assertTrue(SP4Obj.isLogin());
        assertEquals("t-1", SP4Obj.getToken());
        assertEquals("7", SP4Obj.getStudent().getStudentId());
        SP4Obj.removeLoginInfo();
        assertFalse(SP4Obj.isLogin());
        // After logout, getStudent returns a student whose id is "-1".
        assertEquals("-1", SP4Obj.getStudent().getStudentId());
    }

    @Test
    public void notesAreFoundBySubjectKnowledgePointAndTime() {
        Context app = RuntimeEnvironment.getApplication();
        KnowledgePointDaoUtils points = new KnowledgePointDaoUtils(app);
        points.insertMultKnowledgePoint(Arrays.asList(
                new KnowledgePoint(11L, 0, "函数", 0, 1, 0, "", "", 22, "初中数学"),
                new KnowledgePoint(12L, 0, "古诗", 0, 1, 0, "", "", 21, "初中语文")));
        NoteDaoUtils notes = new NoteDaoUtils(app);
        // The notes are dated 40 days ago, 1 day ago and now.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        notes.insertNote(new Note(null, 1L, 11, "math old", "", new Date(now - 40 * day)));
        notes.insertNote(new Note(null, 1L, 11, "math new", "", new Date(now - day)));
        notes.insertNote(new Note(null, 1L, 12, "poem", "", new Date(now)));

        assertEquals(2, points.count());
        assertEquals("函数", points.querySubjectBySubjectId(Arrays.asList(22L)).get(0).getKpName());
        assertEquals(2, notes.queryNoteBySubject(22).size());
        // Subject -1 matches all three notes.
        assertEquals(3, notes.queryNoteBySubject(-1).size());
        // From 30 days ago to now in subject 22, only math new qualifies: math old is 40 days back
        // and poem is in subject 21.
        List<Note> lastMonth = notes.queryNoteByTimeAndNameOrderDesc(new Date(now - 30 * day), new Date(now), 22, -1);
        assertEquals(1, lastMonth.size());
        assertEquals("math new", lastMonth.get(0).getNoteName());
        // With null dates, the text "po" still finds the poem note first.
        assertEquals("poem", notes.queryNoteByTimeAndNameOrderDesc(null, null, "po").get(0).getNoteName());
    }
}
