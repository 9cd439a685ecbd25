/*
 * Minimal XMVP contract: the view, model and presenter each declare only a no-argument method().
 */
package com.tellelin.eduplus.view.teacherstudyreport;

import io.xujiaji.xmvp.contracts.XContract;

public class TeacherStudyReportContract {

    interface View extends XContract.View {
        void method();
    }

    interface Model extends XContract.Model {
        void method();

    }

    interface Presenter extends XContract.Presenter {
        void method();
    }
}
