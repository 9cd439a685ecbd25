/*
 * Declares empty view, presenter and model roles for the exam list screen; none of them adds
 * methods.
 */
package com.tellelin.eduplus.view.examination;

import io.xujiaji.xmvp.contracts.XContract;

public class examinationContract {
    interface View extends XContract.View{
    }

    interface Presenter extends XContract.Presenter{
    }

    interface Model extends XContract.Model{
    }
}
