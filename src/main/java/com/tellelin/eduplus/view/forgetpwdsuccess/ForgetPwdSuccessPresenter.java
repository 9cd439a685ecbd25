/*
 * Presenter with no behaviour of its own, binding the view and model types for XBasePresenter.
 */
package com.tellelin.eduplus.view.forgetpwdsuccess;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ForgetPwdSuccessPresenter extends XBasePresenter<ForgetPwdSuccessContract.View, ForgetPwdSuccessModel>
        implements ForgetPwdSuccessContract.Presenter {
}
