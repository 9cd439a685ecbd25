/*
 * Empty XMVP view, presenter and model interfaces that type this screen's base classes.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetchoose;

import io.xujiaji.xmvp.contracts.XContract;

public class ForgetChooseContract {
    interface Presenter extends XContract.Presenter{}
    interface View extends XContract.View{}
    interface Model extends XContract.Model{}
}
