/*
 * Declares empty View, Presenter and Model contracts for the note screen on top of the XMVP base
 * contracts.
 */
package com.tellelin.eduplus.view.note.newnote;

import io.xujiaji.xmvp.contracts.XContract;

public class NewNoteContract {
    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }

    interface Model extends XContract.Model {
    }
}
