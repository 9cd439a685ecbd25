/*
 * Declares the three MVP roles of the drill screen. Model fetches drill data and uploads answers,
 * reporting back through a RequestListenerImpl. Presenter exposes the same two operations without
 * a listener. View receives one success and one failure callback per operation.
 */
package com.tellelin.eduplus.view.dotrain;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class DoTrainContract {

    interface View extends XContract.View{
        void getAccuradrillDataSuccess(String result);
        void getAccuradrillDataFail(String message);
        void saveAccuradrillAnswerSuccess();
        void saveAccuradrillAnswerFail();
    }

    interface Model extends XContract.Model {
        void getAccuradrillData(String subjectId, String kpId, RequestListenerImpl<String> listener);
        /**
         * In DoTrainModel each string in answerMap's lists is a local file path that is uploaded
         * as one file part.
         */
        void saveAccuradrillAnswer(String answerInfo,Map<String, List<String>> answerMap,RequestListenerImpl<String> listener);
    }

    interface Presenter extends XContract.Presenter {
        void getAccuradrillData(String subjectId, String kpId);
        void saveAccuradrillAnswer(String answerInfo,Map<String, List<String>> answerMap);
    }

}
