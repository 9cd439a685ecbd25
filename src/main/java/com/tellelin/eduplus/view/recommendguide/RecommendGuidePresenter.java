/*
 * Presenter for the guide screen; it adds nothing to the base presenter.
 */
package com.tellelin.eduplus.view.recommendguide;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class RecommendGuidePresenter extends XBasePresenter<RecommendGuideContract.View, RecommendGuideModel> implements RecommendGuideContract.Presenter {

}
