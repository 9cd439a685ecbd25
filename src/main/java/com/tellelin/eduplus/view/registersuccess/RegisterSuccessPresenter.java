/*
 * Presenter that links the RegisterSuccess view and model types, with no behaviour beyond
 * XBasePresenter.
 */
package com.tellelin.eduplus.view.registersuccess;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class RegisterSuccessPresenter extends XBasePresenter<RegisterSuccessContract.View, RegisterSuccessModel> implements RegisterSuccessContract.Presenter {

}
