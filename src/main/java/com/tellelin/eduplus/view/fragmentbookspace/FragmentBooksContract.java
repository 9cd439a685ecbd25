/*
 * Groups the empty view, presenter and model interfaces that tie this book screen into the XMVP
 * base classes.
 */
package com.tellelin.eduplus.view.fragmentbookspace;

import io.xujiaji.xmvp.contracts.XContract;

public class FragmentBooksContract {
    interface View extends XContract.View {

    }

    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model {

    }
}
