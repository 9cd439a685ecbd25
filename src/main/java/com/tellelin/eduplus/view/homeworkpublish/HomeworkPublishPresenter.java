/*
 * Presenter for the homework publish screen that starts each model request and turns the reply
 * into exactly one View callback. For every call, a RequestListenerImpl gets the parsed
 * EduResponse, then a throwaway RequestSuccessListenerImpl picks which of four hooks runs. The
 * success hook passes the data to the matching View success method. The three failure hooks pass
 * only the message to the matching fail method. The model and view fields come from
 * XBasePresenter, so both must be attached before these methods are called.
 */
package com.tellelin.eduplus.view.homeworkpublish;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * 作业发布P
 */
public class HomeworkPublishPresenter extends XBasePresenter<HomeworkPublishContract.View, HomeworkPublishModel> implements
        HomeworkPublishContract.Presenter{

    /**
     * Fetches the current teacher's classes; the View gets either the list or a message.
     */
    @Override
    public void getClassByTeacherId() {
        // The listener gets a reference to this presenter; only onSuccess is overridden, so
        // requestErr from the model is left to RequestListenerImpl's own handling.
        model.getClassByTeacherId(new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                // The instance is never stored, so any hook it calls must run while it is being
                // constructed with this response.
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
                    @Override
                    protected void onSuccess(String message, List<HemingClassInfo> hemingClassInfos) {
                        // 请求数据成功
                        HomeworkPublishPresenter.this.view.getClassInfoSuccess(hemingClassInfos);
                    }

                    // This hook and the next two all call getClassInfoFail, so the View cannot
                    // tell which kind of failure happened from the callback alone.
                    @Override
                    protected void onFail_0(String message, List<HemingClassInfo> hemingClassInfos) {
                        // 数据请求失败,可能调接口错误或者登录信息失效
                        HomeworkPublishPresenter.this.view.getClassInfoFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HemingClassInfo> hemingClassInfos) {
                        // 数据可能有错误
                        HomeworkPublishPresenter.this.view.getClassInfoFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, List<HemingClassInfo> hemingClassInfos) {
                        // 没数据
                        HomeworkPublishPresenter.this.view.getClassInfoFail(message);
                    }
                };
            }
        });
    }

    /**
     * Same flow as getClassByTeacherId; arguments go to the model unchanged.
     */
    @Override
    public void saveHomework(String isNoEndTime, String homeworkName, String startDate, String endDate, Long paperId, String classIds, String studentIds, Long subjectId) {
        model.saveHomework(isNoEndTime, homeworkName, startDate, endDate, paperId, classIds, studentIds, subjectId, new RequestListenerImpl<Long>(this) {
            @Override
            protected void onSuccess(EduResponse<Long> response) {
                new RequestSuccessListenerImpl<Long>(response) {
                    @Override
                    protected void onSuccess(String msg, Long data) {
                        // 请求数据成功
                        HomeworkPublishPresenter.this.view.saveHomeworkSuccess(data.toString());
                    }

                    // Every failure kind goes to saveHomeworkFail with the server's message; the
                    // returned data is ignored.
                    @Override
                    protected void onFail_0(String msg, Long data) {
                        // 数据请求失败,可能调接口错误或者登录信息失效
                        HomeworkPublishPresenter.this.view.saveHomeworkFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Long data) {
                        // 数据可能有错误
                        HomeworkPublishPresenter.this.view.saveHomeworkFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Long data) {
                        // 没数据
                        HomeworkPublishPresenter.this.view.saveHomeworkFail(msg);
                    }
                };
            }
        });
    }

    /**
     * Publishes the homework with this id; the success String goes to the View as is.
     */
    @Override
    public void publishHomework(Long homeworkId) {
        model.publishHomework(homeworkId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // 请求数据成功
                        HomeworkPublishPresenter.this.view.publishHomeworkSuccess(data);
                    }

                    // All three failure hooks call publishHomeworkFail with just the message.
                    @Override
                    protected void onFail_0(String msg, String data) {
                        // 数据请求失败,可能调接口错误或者登录信息失效
                        HomeworkPublishPresenter.this.view.publishHomeworkFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        // 数据可能有错误
                        HomeworkPublishPresenter.this.view.publishHomeworkFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // 没数据
                        HomeworkPublishPresenter.this.view.publishHomeworkFail(msg);
                    }
                };
            }
        });
    }

    /**
     * Asks the server for its current time and passes the SysTimestamp to the View unchanged.
     */
    @Override
    public void getSysTime() {
        model.getSysTime(new RequestListenerImpl<SysTimestamp>(this) {
            @Override
            protected void onSuccess(EduResponse<SysTimestamp> response) {
                new RequestSuccessListenerImpl<SysTimestamp>(response) {
                    @Override
                    protected void onSuccess(String message, SysTimestamp sysTimestamp) {
                        // 请求数据成功
                        HomeworkPublishPresenter.this.view.getSysTimeSuccess(sysTimestamp);
                    }

                    // All three failure hooks report to getSysTimeFail, so the View gets a message
                    // but no timestamp.
                    @Override
                    protected void onFail_0(String message, SysTimestamp sysTimestamp) {
                        // 数据请求失败,可能调接口错误或者登录信息失效
                        HomeworkPublishPresenter.this.view.getSysTimeFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, SysTimestamp sysTimestamp) {
                        // 数据可能有错误
                        HomeworkPublishPresenter.this.view.getSysTimeFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, SysTimestamp sysTimestamp) {
                        // 没数据
                        HomeworkPublishPresenter.this.view.getSysTimeFail(message);
                    }
                };
            }
        });
    }

}
