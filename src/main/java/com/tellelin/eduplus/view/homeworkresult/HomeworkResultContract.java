/*
 * Declares empty view, presenter and model contracts that only tie the homework result screen into
 * the XContract MVP types.
 */
package com.tellelin.eduplus.view.homeworkresult;

import io.xujiaji.xmvp.contracts.XContract;

public class HomeworkResultContract {
    interface View extends XContract.View {

    }
    interface Presenter extends XContract.Presenter {

    }
    interface Model extends XContract.Model {

    }
}
