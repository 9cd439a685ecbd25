/*
 * Presenter for the bookshelf screen; it ties the view to BookshelfModel but adds no behavior of
 * its own.
 */
package com.tellelin.eduplus.view.bookshelf;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class BookshelfPresenter extends XBasePresenter<BookshelfContract.View, BookshelfModel> implements BookshelfContract.Presenter {

}
