/*
 * Declares empty View, Model and Presenter roles for the video screen on top of the XMVP base
 * contracts.
 */
package com.tellelin.eduplus.view.video;

import io.xujiaji.xmvp.contracts.XContract;

public class VideoContract
{
    interface View extends XContract.View {

    }

    interface Model extends XContract.Model {

    }

    interface Presenter extends XContract.Presenter {

    }
}
