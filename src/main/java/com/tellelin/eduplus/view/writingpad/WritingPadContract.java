/*
 * Empty view, presenter and model interfaces that connect the writing-pad screen to the base MVP
 * contracts.
 */
package com.tellelin.eduplus.view.writingpad;

import io.xujiaji.xmvp.contracts.XContract;

public class WritingPadContract {
    interface View extends XContract.View {

    }

    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model {

    }
}
