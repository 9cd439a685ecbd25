/*
 * Presenter pairing the recommend view with its model, adding nothing beyond XBasePresenter.
 */
package com.tellelin.eduplus.view.myrecommend;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class MyRecommendPresenter extends XBasePresenter<MyRecommendContract.View, MyRecommendModel> implements MyRecommendContract.Presenter {
}
