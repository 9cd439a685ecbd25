/*
 * Empty presenter that ties the video view and model together.
 */
package com.tellelin.eduplus.view.video;

import io.xujiaji.xmvp.presenters.XBasePresenter;

class VideoPresenter extends XBasePresenter<VideoContract.View, VideoModel> implements VideoContract.Presenter {
}
