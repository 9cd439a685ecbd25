/*
 * Empty marker interfaces tying the recommend screen's view, presenter and model to the base XMVP
 * contracts.
 */
package com.tellelin.eduplus.view.myrecommend;

import io.xujiaji.xmvp.contracts.XContract;

public class MyRecommendContract {
  interface View extends XContract.View {
  }

  interface Presenter extends  XContract.Presenter {
  }

  interface Model extends XContract.Model {
  }
}
