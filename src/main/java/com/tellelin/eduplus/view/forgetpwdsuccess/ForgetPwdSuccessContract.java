/*
 * Empty XMVP view, presenter and model interfaces giving this screen's base classes their type
 * parameters.
 */
package com.tellelin.eduplus.view.forgetpwdsuccess;

import io.xujiaji.xmvp.contracts.XContract;

public class ForgetPwdSuccessContract {

    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }
    interface Model extends XContract.Model {
    }
}
