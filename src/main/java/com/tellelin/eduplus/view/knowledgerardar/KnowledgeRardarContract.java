/*
 * Declares the radar screen's MVP contract. The presenter has two requests for one subject, a
 * chart overview and a list overview, and each delivers its result to its own view method. The
 * model declares nothing.
 */
package com.tellelin.eduplus.view.knowledgerardar;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyInfoList;
import com.tellelin.eduplus.beans.StudyReportRadar;

import io.xujiaji.xmvp.contracts.XContract;

public class KnowledgeRardarContract {
    interface Model extends XContract.Model {

    }

    interface View extends XContract.View {
        void getRadarKpAccuracySuccess(EduResponse<StudyReportRadar> studyInfoList);

        /**
         * In the shown presenter this is called only when the list request succeeds.
         */
        void getStudyListKpAccuracySuccess(EduResponse<StudyInfoList> studyInfoList);

    }

    interface Presenter extends XContract.Presenter {
        void getRadarKpAccuracy(String subjectType);

        void getStudyListAccuracy(String subjectType);
    }
}
