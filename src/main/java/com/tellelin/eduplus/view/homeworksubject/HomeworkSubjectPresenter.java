/*
 * Asks the model for the subject list and routes the EduResponse through a
 * RequestSuccessListenerImpl that is built inside the listener's onSuccess. The success and
 * no-data branches both hand the data to getHomeworkSubjectListSuccess, so an empty result
 * refreshes the grid in the same way a full one does. The authentication-failed override only
 * defers to the base class.
 */
package com.tellelin.eduplus.view.homeworksubject;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HomeWork4subject;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class HomeworkSubjectPresenter extends XBasePresenter<HomeworkSubjectContract.View, HomeworkSubjectModel> implements HomeworkSubjectContract.Presenter{

    @Override
    public void getHomeworkSubjectList() {
        model.getHomeworkSubjectList(new RequestListenerImpl<List<HomeWork4subject>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HomeWork4subject>> eduResponse) {

                 new RequestSuccessListenerImpl<List<HomeWork4subject>>(eduResponse){
                     @Override
                     protected void onBackgroundProgramError_2(String msg, List<HomeWork4subject> data) {

                     }

                     @Override
                     protected void onAuthenticationFailed_1(String msg, List<HomeWork4subject> data) {
                         super.onAuthenticationFailed_1(msg, data);
                     }

                     @Override
                     protected void onSuccess(String msg, List<HomeWork4subject> data) {
                         view.getHomeworkSubjectListSuccess(data);
                     }

                     @Override
                     protected void onNoData_4(String msg, List<HomeWork4subject> data) {
                         // No-data is treated as success so that the adapter is reset and its
                         // empty view can appear.
                         view.getHomeworkSubjectListSuccess(data);
                     }

                     @Override
                     protected void onFail_0(String msg, List<HomeWork4subject> data) {

                     }
                 };

            }
        });

    }
}
