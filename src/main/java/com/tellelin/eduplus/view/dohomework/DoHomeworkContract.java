/*
 * Defines the homework-saving contract. The Presenter receives the answer text, images grouped by
 * key, the homework id and the subject id. The Model posts them and reports back through a
 * RequestListenerImpl. The View is notified through one of three outcome methods.
 */
package com.tellelin.eduplus.view.dohomework;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class DoHomeworkContract {

    interface Model extends XContract.Model {
        /**
         * The result comes back through the listener rather than a return value, so the call is
         * asynchronous.
         */
        void saveHomeWorkResult(String params, Map<String, List<String>> imgList, String pcId, long subjectId, RequestListenerImpl<String> listener);
    }

    interface View extends XContract.View {
        void saveTestResultSuccess(String string);
        /**
         * Fail and no-data outcomes each carry a message string.
         */
        void saveTestResultFail(String errMsg);
        void saveTestResultNoData(String errMsg);
    }

    interface Presenter extends XContract.Presenter {
        void saveHomeWorkResult(String answerInfo, Map<String, List<String>> imgList, String homeworkId, long subjectId);
    }
}
