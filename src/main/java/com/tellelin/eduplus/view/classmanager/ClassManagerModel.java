/*
 * Fetches and changes class-management data over HTTP with OkGo, one method per server action.
 * Every method builds an HttpParams set from the same three session values: the stored student's
 * id as userId, the stored token, and the saved login_type, which defaults to "2". It then adds
 * its own arguments and sends the request asynchronously, tagged with this model. Results come
 * back only through the supplied listener: the parsed EduResponse envelope goes to requestSuccess,
 * and a failure is converted by ExceptionUtils.error and passed to requestErr. The class keeps no
 * fields, so the methods can be called in any order, but a student record and token must already
 * be stored before any call.
 */
package com.tellelin.eduplus.view.classmanager;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Every request is tagged with this instance, so a single OkGo cancelTag call on this object
 * cancels all of its pending requests at once.
 */
public class ClassManagerModel implements ClassManagerContract.Model {

    /**
     * Sends only the three session values and no class id; the reply is parsed as a single
     * HemingClassInfo envelope rather than a list.
     */
    @Override
    public void findMyClassInfo(RequestListenerImpl<HemingClassInfo> listener) {
        HttpParams params = new HttpParams();
        // The token and login_type are read again on every call, so a value saved later is used by
        // the next request but not by one already in flight.
        String token = SP4Obj.getToken();

        // userId always comes from the stored student record, including in the teacher-side calls
        // further down.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        // If no login_type was ever saved, the literal "2" is sent in its place.
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));

        // retryCount(3) lets OkGo resend a failed request up to three more times before onError
        // runs, so the listener is told of a failure only once.
        OkGo.<EduResponse<HemingClassInfo>>post("http://api.school-server.example:8020/user/getMaterClassInfo")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<HemingClassInfo>>() {
            @Override
            public void onSuccess(Response<EduResponse<HemingClassInfo>> response) {
                // The superclass handler runs before the listener is notified, so JsonCallback's
                // own success handling always happens first.
                super.onSuccess(response);
                // The listener receives the whole envelope, not just its payload, and must read
                // any server-side status from it itself.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<HemingClassInfo>> response) {
                super.onError(response);
                // The raw exception is passed through ExceptionUtils.error, and only its result
                // reaches requestErr.
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Same session values plus the class id; the reply is parsed as a list of UserStudent.
     */
    @Override
    public void findStudentListInClass(Long classId, RequestListenerImpl<List<UserStudent>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        // classId must be non-null, because longValue() unboxes it and a null throws before any
        // request is built or sent.
        params.put("classId", classId.longValue());

        OkGo.<EduResponse<List<UserStudent>>>post("http://api.school-server.example:8020/user/listClassStudent")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<List<UserStudent>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<UserStudent>>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Same parameters as the student list but sent to the teacher endpoint; the teachers are
     * parsed into the same UserStudent bean type.
     */
    @Override
    public void findTeacherInfoInClass(Long classId, RequestListenerImpl<List<UserStudent>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("classId", classId.longValue());

        OkGo.<EduResponse<List<UserStudent>>>post("http://api.school-server.example:8020/user/listClassTeacher")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<List<UserStudent>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<UserStudent>>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Like findMyClassInfo it sends no class id, but here the reply is parsed as a list of
     * HemingClassInfo instead of a single one.
     */
    @Override
    public void findTeachingClassInfo(RequestListenerImpl<List<HemingClassInfo>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));

        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.school-server.example:8020/user/listTeacherClass")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Creates a class from a stage name and a class name, and hands the created class back as a
     * HemingClassInfo envelope.
     */
    @Override
    public void createMyClass(String stageName, String className, RequestListenerImpl<HemingClassInfo> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("stageName", stageName);
        params.put("className", className);

        // This is the only method that uses GET, so every parameter, including the token, travels
        // in the query string. retryCount(0) means exactly one attempt is made: a failure goes
        // straight to onError and the create request is not sent again.
        OkGo.<EduResponse<HemingClassInfo>>get("http://api.school-server.example:8020/user/saveClass")
                .tag(this)
                .retryCount(0)
                .params(params).execute(new JsonCallback<EduResponse<HemingClassInfo>>() {
            @Override
            public void onSuccess(Response<EduResponse<HemingClassInfo>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<HemingClassInfo>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Changes one student's status in a class. classId, studentId and status are all boxed, and
     * each must be non-null because it is unboxed while the parameters are built.
     */
    @Override
    public void updateStudentStatus(Long classId, Long studentId, Byte status, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("classId", classId.longValue());
        params.put("studentId", studentId.longValue());
        // The status goes out as a single byte value, so only codes from -128 to 127 can be
        // expressed.
        params.put("status", status.byteValue());

        OkGo.<EduResponse<String>>post("http://api.school-server.example:8020/user/saveClassStudent")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Same shape as updateStudentStatus, but it sends teacherId instead of studentId and posts to
     * the teacher endpoint.
     */
    @Override
    public void updateTeacherStatus(Long classId, Long teacherId, Byte status, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("classId", classId.longValue());
        params.put("teacherId", teacherId.longValue());
        params.put("status", status.byteValue());

        OkGo.<EduResponse<String>>post("http://api.school-server.example:8020/user/saveClassTeacher")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Removes a class by id. Unlike the create and join calls, it keeps retryCount(3), so a failed
     * delete is retried before the listener hears of it.
     */
    @Override
    public void deleteClass(Long classId, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("classId", classId.longValue());

        OkGo.<EduResponse<String>>post("http://api.school-server.example:8020/user/removeClass")
                .tag(this)
                .retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Joins a class by its classNo string rather than by the numeric classId used elsewhere; the
     * reply is a plain String envelope.
     */
    @Override
    public void joinClassForTeacher(String classNo, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("classNo", classNo);

        // retryCount(0) means the join request is made once, and any failure is reported
        // immediately.
        OkGo.<EduResponse<String>>post("http://api.school-server.example:8020/user/teacherJoinClass")
                .tag(this)
                .retryCount(0)
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Posts a titled message to a class. Its arguments are added after the session values in the
     * same order as the other methods, and classId must be non-null.
     */
    @Override
    public void sendMessageTeacher(String title, String content, Long classId, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "2"));
        params.put("title", title);
        params.put("content", content);
        params.put("classId", classId.longValue());

        // This is the only endpoint outside the user path. retryCount(0) means the client sends
        // the message once, even if the first attempt fails.
        OkGo.<EduResponse<String>>post("http://api.school-server.example:8020/informations/sendClassInfromations")
                .tag(this)
                .retryCount(0)
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                // Errors take the same route as in every other method, which keeps the listener
                // contract uniform across the class.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

}
