/*
 * Loads the teacher's classes and the server time, and saves a blank homework, for a view that
 * follows BlankHomeWorkContract. Each presenter method hands the request to the model with a
 * RequestListenerImpl tied to this presenter. That listener's onSuccess wraps the response in a
 * RequestSuccessListenerImpl, whose overridden hooks call one success callback or one failure
 * callback on the view. The view and model come from XBasePresenter, so a call is only meaningful
 * while a view is attached.
 */
package com.tellelin.eduplus.view.blankhomework;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class BlankHomeWorkPresenter extends XBasePresenter<BlankHomeWorkContract.View, BlankHomeWorkModel> implements BlankHomeWorkContract.Presenter {
    @Override
    public void getClassByTeacherId() {
        // The model reports back through this listener; only onSuccess is overridden here, so any
        // other outcome is left to RequestListenerImpl's own handling.
        model.getClassByTeacherId(new RequestListenerImpl<List<HemingClassInfo>>(BlankHomeWorkPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                // The wrapper is built with the response and never stored, so its overridden hooks
                // below are the only way the result reaches the view.
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
                    @Override
                    protected void onSuccess(String requestMess, List<HemingClassInfo> data) {
                        view.getClassInfoSuccess(data);
                    }

                    // The failure, background-error and no-data hooks all call the same failure
                    // callback with the server message, so the view cannot tell these three cases
                    // apart.
                    @Override
                    protected void onFail_0(String requestMess, List<HemingClassInfo> data) {
                        view.getClassInfoFail(requestMess);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String requestMess, List<HemingClassInfo> data) {
                        view.getClassInfoFail(requestMess);
                    }

                    @Override
                    protected void onNoData_4(String requestMess, List<HemingClassInfo> data) {
                        view.getClassInfoFail(requestMess);
                    }
                };
            }
        });
    }

    @Override
    public void getSysTime() {
        // Same flow as the class request: a SysTimestamp on success, or the server message on any
        // of the three failure hooks.
        model.getSysTime(new RequestListenerImpl<SysTimestamp>(BlankHomeWorkPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<SysTimestamp> response) {
                new RequestSuccessListenerImpl<SysTimestamp>(response) {
                    @Override
                    protected void onSuccess(String requestMess, SysTimestamp data) {
                        view.getSysTimeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String requestMess, SysTimestamp data) {
                        view.getSysTimeFail(requestMess);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String requestMess, SysTimestamp data) {
                        view.getSysTimeFail(requestMess);
                    }

                    @Override
                    protected void onNoData_4(String requestMess, SysTimestamp data) {
                        view.getSysTimeFail(requestMess);
                    }
                };
            }
        });
    }

    @Override
    public void saveBlankHomeWork(Long classId, String openTime, String deadline, Integer attachTextStatus, String examRoomId, Integer without, String attachIds, String remarks, String safeState, Map<String, List<String>> contentMap) {
        // Every form value is passed to the model unchanged and in the same order, so the
        // presenter adds no checks of its own.
        model.saveBlankHomeWork(classId, openTime, deadline, attachTextStatus, examRoomId, without, attachIds, remarks, safeState, contentMap, new RequestListenerImpl<String>(BlankHomeWorkPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String requestMess, String data) {
                        // Success hands the view the server message rather than the returned
                        // string data.
                        view.saveBlankHomeWorkSuccess(requestMess);
                    }

                    @Override
                    protected void onFail_0(String requestMess, String data) {
                        view.saveBlankHomeWorkFail(requestMess);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String requestMess, String data) {
                        view.saveBlankHomeWorkFail(requestMess);
                    }

                    @Override
                    protected void onNoData_4(String requestMess, String data) {
                        view.saveBlankHomeWorkFail(requestMess);
                    }
                };
            }
        });
    }
}
