/*
 * Declares empty view, model and presenter interfaces for the RegisterSuccess classes to
 * implement; none adds methods to its XContract base.
 */
package com.tellelin.eduplus.view.registersuccess;

import io.xujiaji.xmvp.contracts.XContract;

public class RegisterSuccessContract {

    interface View extends XContract.View {

    }

    interface Model extends XContract.Model {

    }

    interface Presenter extends XContract.Presenter {

    }
}
