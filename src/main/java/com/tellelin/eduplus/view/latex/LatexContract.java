/*
 * Groups empty Model, View and Presenter interfaces that extend XContract's base MVP roles.
 */
package com.tellelin.eduplus.view.latex;

import io.xujiaji.xmvp.contracts.XContract;

public class LatexContract {
    interface Model extends XContract.Model {

    }

    interface View extends XContract.View {

    }

    interface Presenter extends XContract.Presenter {

    }
}
