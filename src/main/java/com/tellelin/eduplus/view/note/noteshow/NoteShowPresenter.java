/*
 * The note show presenter, typed to its contract view and model, with no logic of its own.
 */
package com.tellelin.eduplus.view.note.noteshow;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class NoteShowPresenter extends XBasePresenter<NoteShowContract.View, NoteShowModel> implements NoteShowContract.Presenter {

}
