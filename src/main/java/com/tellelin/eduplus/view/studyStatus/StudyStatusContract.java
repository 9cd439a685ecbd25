/*
 * Groups the MVP interfaces for the study-status screen. The presenter fetches a report for a
 * subject and an optional date, year and month, and hands the parsed response to the view.
 */
package com.tellelin.eduplus.view.studyStatus;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyStatus;

import io.xujiaji.xmvp.contracts.XContract;

public class StudyStatusContract {
    interface View extends XContract.View{
        void getStudyStatusSuccess(EduResponse<StudyStatus> studyStatus);
    }

    interface Model extends XContract.Model {

    }

    interface Presenter extends XContract.Presenter{
        void getStudyStatus(String subjectId,String dateId,String yearId,String monthId);
    }
}
