/*
 * Fetches lists of training-set question types and passes them to the view, in four variants: a
 * general list, a list for a chapter id, and suggestions for a kpid or for a chapter string. Each
 * public method gives the model a RequestListenerImpl. When a response comes back, that listener
 * builds a RequestSuccessListenerImpl whose status-named hooks pass the list to the matching
 * Success or Fail method on the view. The success and no-data hooks both report success, and the
 * fail and server-error hooks report failure. The view and model fields are inherited from
 * XBasePresenter.
 */
package com.tellelin.eduplus.view.trainsetquestiontype;

import android.util.Log;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TrainSetQuestionTypePresenter extends XBasePresenter<TrainSetQuestionTypeContract.View, TrainSetQuestionTypeModel> implements TrainSetQuestionTypeContract.Presenter
{

    @Override
    public void getQuestionTypeList()
    {
        // The listener is given this presenter. When the model delivers a response, only the
        // onSuccess override below is used, and it defers the status handling to a second
        // listener.
        model.getQuestionTypeList(new RequestListenerImpl<List<TrainSetQuestionType>>(this)
        {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> eduResponse)
            {
                // This instance is not stored anywhere, so its overrides run only through work
                // started when it is built from the response.
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(eduResponse)
                {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data)
                    {
                        view.getQuestionTypeListSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data)
                    {
                        // Failure callbacks receive the response data, not msg, so the view never
                        // sees the server's message text.
                        view.getQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data)
                    {
                        view.getQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data)
                    {
                        // This override only calls super, so authentication failures get the base
                        // listener's handling and the view gets no callback from this presenter.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        // A no-data result goes to the success callback, so the view must accept
                        // whatever list this status carries.
                        view.getQuestionTypeListSuccess(trainSetQuestionTypes);
                    }
                };
            }
        });
    }

    @Override
    public void getChapterQuestionTypeList(Integer chapterId)
    {
        // Same status routing as getQuestionTypeList, except the request is scoped to chapterId
        // and the Chapter-named view callbacks are used.
        model.getChapterQuestionTypeList(chapterId, new RequestListenerImpl<List<TrainSetQuestionType>>(this)
        {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> eduResponse)
            {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(eduResponse)
                {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data)
                    {
                        view.getChapterQuestionTypeListSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data)
                    {
                        view.getChapterQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data)
                    {
                        view.getChapterQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data)
                    {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        // As in the general list, no-data counts as success for the chapter view
                        // callback.
                        view.getChapterQuestionTypeListSuccess(trainSetQuestionTypes);
                    }
                };
            }
        });
    }

    @Override
    public void listSuggestQuestionTypeKp(String kpid) {
        // The kpid string goes to the model as given. Unlike the two methods above, these handlers
        // also write debug logs under the "TrainSet" tag.
        model.listSuggestQuestionTypeKp(kpid,new RequestListenerImpl<List<TrainSetQuestionType>>(this){
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> eduResponse)
            {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(eduResponse){

                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        view.listSuggestQuestionTypeKpSuccess(trainSetQuestionTypes);
                        // The list is logged after the view has been updated, so logging never
                        // delays the view callback.
                        Log.d("TrainSet", "onSuccess: "+trainSetQuestionTypes);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        view.listSuggestQuestionTypeKpFail(trainSetQuestionTypes);
                        Log.d("TrainSet", "onFail_0: "+msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        super.onAuthenticationFailed_1(msg, trainSetQuestionTypes);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        // The server-error message is logged here because the view callback that
                        // follows receives only the data.
                        Log.d("TrainSet", "onBackgroundProgramError_2: msg"+msg);
                        view.listSuggestQuestionTypeKpFail(trainSetQuestionTypes);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        // No-data also counts as success for suggestions, so the view's Success
                        // path must handle this status's list.
                        view.listSuggestQuestionTypeKpSuccess(trainSetQuestionTypes);
                    }
                };
            }
        });
    }

    @Override
    public void listSuggestQuestionTypeCh(String chapter) {
        // Mirrors listSuggestQuestionTypeKp with a chapter string and the Ch-named view callbacks.
        // The routing and logging are the same.
        model.listSuggestQuestionTypeCh(chapter,new RequestListenerImpl<List<TrainSetQuestionType>>(this){
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> eduResponse)
            {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(eduResponse){

                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        view.listSuggestQuestionTypeChSuccess(trainSetQuestionTypes);
                        Log.d("TrainSet", "onSuccess: "+trainSetQuestionTypes);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        view.listSuggestQuestionTypeChFail(trainSetQuestionTypes);
                        Log.d("TrainSet", "onFail_0: "+msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        super.onAuthenticationFailed_1(msg, trainSetQuestionTypes);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        Log.d("TrainSet", "onBackgroundProgramError_2: msg"+msg);
                        view.listSuggestQuestionTypeChFail(trainSetQuestionTypes);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> trainSetQuestionTypes) {
                        view.listSuggestQuestionTypeChSuccess(trainSetQuestionTypes);
                    }
                };
            }
        });
    }



}
