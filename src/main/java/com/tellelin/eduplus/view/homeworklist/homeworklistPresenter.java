/*
 * Empty presenter that binds the homework list view and model types.
 */
package com.tellelin.eduplus.view.homeworklist;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class homeworklistPresenter extends XBasePresenter<homeworklistContract.View, homeworklistModel> implements homeworklistContract.Presenter {
}
