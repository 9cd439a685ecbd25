/*
 * The note list presenter, typed to its contract view and model, with no logic of its own.
 */
package com.tellelin.eduplus.view.note.notelist;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class notelistPresenter extends XBasePresenter<notelistContract.View, notelistModel> implements notelistContract.Presenter {

}
