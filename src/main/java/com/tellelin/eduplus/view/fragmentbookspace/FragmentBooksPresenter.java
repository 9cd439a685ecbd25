/*
 * Presenter with no methods, typed to the contract's view and FragmentBooksModel for the XMVP
 * base.
 */
package com.tellelin.eduplus.view.fragmentbookspace;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class FragmentBooksPresenter extends XBasePresenter<FragmentBooksContract.View, FragmentBooksModel> implements FragmentBooksContract.Presenter {
}
