/*
 * Empty presenter that only links the homework result view and model types through XBasePresenter.
 */
package com.tellelin.eduplus.view.homeworkresult;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class HomeworkResultPresenter extends XBasePresenter<HomeworkResultContract.View, HomeworkResultModel> implements HomeworkResultContract.Presenter{

}
