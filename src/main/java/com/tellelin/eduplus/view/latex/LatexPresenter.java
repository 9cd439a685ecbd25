/*
 * Latex presenter that adds nothing to XBasePresenter's view-and-model wiring.
 */
package com.tellelin.eduplus.view.latex;

import io.xujiaji.xmvp.presenters.XBasePresenter;

class LatexPresenter extends XBasePresenter<LatexContract.View, LatexModel> implements LatexContract.Presenter {
}
