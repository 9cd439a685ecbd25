/*
 * Loads the data for a mistake-detail screen: each of the four public methods hands its arguments
 * to the model along with a request listener, and on a response builds a
 * RequestSuccessListenerImpl around it whose overrides forward the result to the view. The view
 * and model fields come from XBasePresenter. Every non-success branch here (onFail_0,
 * onBackgroundProgramError_2, onNoData_4) passes only the message to the same failure callback, so
 * the view cannot tell those cases apart. The two detail requests share SuccessGetDetail and
 * FailGetDetail, so whichever answers last decides what the view shows.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetail;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class MistakeDetailPresenter extends XBasePresenter<MistakeDetailContract.View, MistakeDetailModel> implements MistakeDetailContract.Presenter{

    @Override
    public void getClassStudents(Long classId) {
        // The listener is given this presenter; only its onSuccess override is supplied here, and
        // it receives the whole EduResponse before the response is sorted by outcome.
        model.getClassStudents(classId, new RequestListenerImpl<List<UserStudent>>(this){
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                // The wrapper is neither stored nor called afterwards here; the response goes in
                // through its constructor, and the four overrides below are the only ways its
                // outcome reaches the view.
                new RequestSuccessListenerImpl<List<UserStudent>>(response){

                    @Override
                    protected void onSuccess(String msg, List<UserStudent> obj) {
                        // obj is passed on as received, with no null or empty check, so an empty
                        // list is the view's to handle.
                        view.SuccessGetClassStudents(obj);
                    }

                    @Override
                    protected void onFail_0(String msg, List<UserStudent> obj) {
                        view.FailGetClassStudents(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<UserStudent> obj) {
                        view.FailGetClassStudents(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<UserStudent> obj) {
                        view.FailGetClassStudents(msg);
                    }
                };
            }
        });
    }

    @Override
    public void getTeacherClasses() {
        // Takes no arguments and follows getClassStudents step for step, only with class info
        // items and the teacher-class view callbacks.
        model.getTeacherClasses(new RequestListenerImpl<List<HemingClassInfo>>(this){
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response){

                    @Override
                    protected void onSuccess(String msg, List<HemingClassInfo> obj) {
                        view.SuccessGetTeacherClasses(obj);
                    }

                    @Override
                    protected void onFail_0(String msg, List<HemingClassInfo> obj) {
                        // All three failure kinds land here with only msg; obj is dropped.
                        view.FailGetGetTeacherClasses(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<HemingClassInfo> obj) {
                        view.FailGetGetTeacherClasses(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<HemingClassInfo> obj) {
                        view.FailGetGetTeacherClasses(msg);
                    }
                };
            }
        });
    }

    @Override
    public void getMistakeDetail(Long reportId, Long knowledgeId) {
        // reportId and knowledgeId go to the model unchanged; the detail comes back as a
        // string-to-string map that is handed to the view whole.
        model.getMistakeDetail(reportId, knowledgeId, new RequestListenerImpl<Map<String, String>>(this){
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                new RequestSuccessListenerImpl<Map<String, String>>(response){

                    @Override
                    protected void onSuccess(String msg, Map<String, String> obj) {
                        view.SuccessGetDetail(obj);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }
                };
            }
        });
    }

    @Override
    public void getClassMistakeDetail(Long classId, Long knowledgePoint) {
        // Same flow as getMistakeDetail but keyed by class instead of report, and it reports
        // through the same two view callbacks, so a screen that fires both must track which one it
        // asked for last.
        model.getClassMistakeDetail(classId, knowledgePoint, new RequestListenerImpl<Map<String, String>>(this){
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                new RequestSuccessListenerImpl<Map<String, String>>(response){

                    @Override
                    protected void onSuccess(String msg, Map<String, String> obj) {
                        view.SuccessGetDetail(obj);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> obj) {
                        view.FailGetDetail(msg);
                    }
                };
            }
        });
    }
}
