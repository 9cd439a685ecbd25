/*
 * Declares empty view, presenter and model roles for the study-report screen on the XMVP base
 * contracts.
 */
package com.tellelin.eduplus.view.mystudyreprot;

import io.xujiaji.xmvp.contracts.XContract;

public class MyStudyReportContract {


    interface View extends XContract.View {
    }


    interface Presenter extends XContract.Presenter {
    }


    interface Model extends XContract.Model {
    }

}
