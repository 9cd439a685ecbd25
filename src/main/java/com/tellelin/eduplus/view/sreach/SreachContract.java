/*
 * Empty MVP contract types linking the search view, model and presenter.
 */
package com.tellelin.eduplus.view.sreach;

import io.xujiaji.xmvp.contracts.XContract;

public class SreachContract {

    interface View extends XContract.View{
    }

    interface Model extends XContract.Model{
    }

    interface Presenter extends XContract.Presenter{
    }
}
