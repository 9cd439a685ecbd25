/*
 * Declares the list screen's MVP contract. The presenter requests the overview for one subject,
 * and the view receives it through getRadarKpAccuracySuccess on both success and failure. The
 * model declares nothing.
 */
package com.tellelin.eduplus.view.knowledgelist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyReportRadar;

import io.xujiaji.xmvp.contracts.XContract;

public class KnowledgeListContract {
    interface Model extends XContract.Model {

    }

    interface View extends XContract.View {
        void getRadarKpAccuracySuccess(EduResponse<StudyReportRadar> studyInfoList);


    }

    interface Presenter extends XContract.Presenter {
        void getRadarKpAccuracy(String subjectType);


    }
}
