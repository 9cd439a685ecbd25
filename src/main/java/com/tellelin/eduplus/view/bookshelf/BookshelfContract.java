/*
 * Declares empty view, presenter and model roles for the bookshelf screen, so its MVP classes
 * carry no extra methods.
 */
package com.tellelin.eduplus.view.bookshelf;

import io.xujiaji.xmvp.contracts.XContract;

public class BookshelfContract {

    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model {

    }
}
