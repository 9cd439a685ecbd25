/*
 * A presenter with no logic, typed on the note View and NewNoteModel.
 */
package com.tellelin.eduplus.view.note.newnote;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class NewNotePresenter extends XBasePresenter<NewNoteContract.View, NewNoteModel> implements NewNoteContract.Presenter {
}
