/*
 * Empty presenter that ties the base presenter to this screen's view and model.
 */
package com.tellelin.eduplus.view.writingpad;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WritingPadPresenter extends XBasePresenter<WritingPadContract.View, WritingPadModel> implements WritingPadContract.Presenter {
}
