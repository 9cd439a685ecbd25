/*
 * Presenter for the parent publish screen that sends three requests to the model (save, publish
 * and system time) and turns each reply into one view callback. Every method follows the same
 * path: the model call gets a RequestListenerImpl bound to this presenter, and its onSuccess wraps
 * the EduResponse in a RequestSuccessListenerImpl whose overridden branches pick the success or
 * fail view method. In each flow the fail, background program error and no-data branches all
 * report the response message the same way. Branches not overridden here keep the base listener's
 * behaviour. No state is kept between calls, so publishHomework needs the homework id passed back
 * in by its caller.
 */
package com.tellelin.eduplus.view.homeworkpublish.parentpublish;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ParentPublishPresenter extends XBasePresenter<ParentPublishContract.View, ParentPublishModel> implements ParentPublishContract.Presenter {

    /**
     * 保存作业
     *
     * @param title        标题
     * @param content      内容
     * @param deadline     时间
     * @param attachments  附件
     * @param subjectId
     * @param gradeClassId
     */
    @Override
    public void saveHomework(String title, String content, String deadline, String attachments, Long subjectId, Long gradeClassId) {
        // The listener is built with this presenter and overrides only onSuccess, so requestErr
        // outcomes stay with RequestListenerImpl's own handling.
        model.saveHomework(title, content, deadline, attachments, subjectId, gradeClassId, new RequestListenerImpl<Long>(this) {
            @Override
            protected void onSuccess(EduResponse<Long> eduResponse) {
                // The wrapper is never stored. Constructing it with the response is what routes
                // the response to one of the overrides below, and each override receives the
                // response message and its typed data.
                new RequestSuccessListenerImpl<Long>(eduResponse) {
                    @Override
                    protected void onSuccess(String msg, Long data) {
                        // The Long returned by the save is passed to the view as its decimal text,
                        // so 1024L becomes "1024".
                        view.saveHomeworkSuccess(data.toString());
                    }

                    @Override
                    protected void onFail_0(String msg, Long data) {
                        // Fail, background program error and no-data all end in saveHomeworkFail
                        // with the server message, so the view cannot tell these outcomes apart.
                        view.saveHomeworkFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Long data) {
                        view.saveHomeworkFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Long data) {
                        view.saveHomeworkFail(msg);
                    }
                };

            }
        });

    }

    /**
     * 布置作业
     *
     * @param homeworkId 作业ID
     */
    @Override
    public void publishHomework(Long homeworkId) {
        // Uses the same wiring as saveHomework, but the payload is a String and goes to the view
        // unchanged on success.
        model.publishHomework(homeworkId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.publishHomeworkSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.publishHomeworkFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.publishHomeworkFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.publishHomeworkFail(msg);
                    }
                };
            }
        });
    }

    /**
     * Fetches the server's SysTimestamp and passes it to the view unchanged. Each overridden
     * failure branch reports only the message.
     */
    @Override
    public void getSysTime() {

        model.getSysTime(new RequestListenerImpl<SysTimestamp>(this) {
            @Override
            protected void onSuccess(EduResponse<SysTimestamp> sysTimestampEduResponse) {
                new RequestSuccessListenerImpl<SysTimestamp>(sysTimestampEduResponse) {
                    @Override
                    protected void onSuccess(String msg, SysTimestamp data) {
                        view.getSysTimeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, SysTimestamp data) {
                        view.getSysTimeFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, SysTimestamp data) {
                        view.getSysTimeFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, SysTimestamp data) {
                        view.getSysTimeFail(msg);
                    }
                };
            }
        });

    }
}
