/*
 * Presenter with no logic beyond XBasePresenter, linking the screen's view and model types.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetchoose;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ForgetChoosePresenter extends XBasePresenter<ForgetChooseContract.View, ForgetChooseModel>
        implements ForgetChooseContract.Presenter {
}
