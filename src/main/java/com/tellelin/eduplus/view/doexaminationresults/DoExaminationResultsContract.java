/*
 * Declares empty Model, View and Presenter interfaces for the results screen, each extending its
 * XContract base.
 */
package com.tellelin.eduplus.view.doexaminationresults;

import io.xujiaji.xmvp.contracts.XContract;

public class DoExaminationResultsContract {

    interface Model extends XContract.Model {
    }

    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }
}
