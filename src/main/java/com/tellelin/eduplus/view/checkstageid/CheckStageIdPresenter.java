/*
 * Presenter for the stage picker, typed to its View and to CheckStageIdModel, with no members of
 * its own.
 */
package com.tellelin.eduplus.view.checkstageid;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class CheckStageIdPresenter extends XBasePresenter<CheckStageIdContract.View, CheckStageIdModel> implements CheckStageIdContract.Presenter {

}
