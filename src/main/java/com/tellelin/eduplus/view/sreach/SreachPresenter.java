/*
 * Presenter for the search screen, adding nothing beyond XBasePresenter.
 */
package com.tellelin.eduplus.view.sreach;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class SreachPresenter extends XBasePresenter<SreachContract.View, SreachModel> implements SreachContract.Presenter {

}
