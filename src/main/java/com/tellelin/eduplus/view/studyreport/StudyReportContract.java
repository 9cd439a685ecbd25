/*
 * Declares the study report screen's MVP roles. The presenter requests two reports by subject id,
 * and the view receives each raw response through its matching callback; the model role has no
 * methods.
 */
package com.tellelin.eduplus.view.studyreport;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyReport;
import com.tellelin.eduplus.beans.TestEvaluationReport;

import io.xujiaji.xmvp.contracts.XContract;

public class StudyReportContract {
    interface View extends XContract.View {
        void getPerHomeworkAccuracySuccess(EduResponse<StudyReport> homeworkAccuracyResponse);
        void getTestEvaluationReportSuccess(EduResponse<TestEvaluationReport> response);
    }

    interface Model extends XContract.Model {

    }

    interface Presenter extends XContract.Presenter {
        void getPerHomeworkAccuracy(String subjectId);
        void getTestEvaluationReport(String subjectId);
    }
}
