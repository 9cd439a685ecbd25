/*
 * Declares empty view, model and presenter contracts that tie the newcomer screens to the
 * XContract base types.
 */
package com.tellelin.eduplus.view.newComer;

import io.xujiaji.xmvp.contracts.XContract;

public class NewComeContract {
    interface Model extends XContract.Model {
    }
    interface View extends XContract.View {

    }
    interface Presenter extends XContract.Presenter {

    }
}
