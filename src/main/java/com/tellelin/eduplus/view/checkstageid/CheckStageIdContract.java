/*
 * Empty MVP contract for the stage picker; View, Presenter and Model add nothing to the XContract
 * base types.
 */
package com.tellelin.eduplus.view.checkstageid;

import io.xujiaji.xmvp.contracts.XContract;

public class CheckStageIdContract {

    interface View extends XContract.View {

    }
    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model {

    }

}
