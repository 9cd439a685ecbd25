/*
 * Empty view, presenter and model roles for the guide screen, tied to XContract's base types.
 */
package com.tellelin.eduplus.view.recommendguide;

import io.xujiaji.xmvp.contracts.XContract;

public class RecommendGuideContract {
   interface View extends XContract.View{}
   interface Presenter extends XContract.Presenter{}
   interface Model extends XContract.Model{}
}
