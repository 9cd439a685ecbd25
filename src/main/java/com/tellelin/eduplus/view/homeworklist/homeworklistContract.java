/*
 * Empty view, presenter and model contracts that only type the homework list screen's MVP wiring.
 */
package com.tellelin.eduplus.view.homeworklist;

import io.xujiaji.xmvp.contracts.XContract;

public class homeworklistContract {
    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }

    interface Model extends XContract.Model {
    }
}
