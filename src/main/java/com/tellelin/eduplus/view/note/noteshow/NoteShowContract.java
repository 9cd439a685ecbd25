/*
 * Declares empty MVP view, presenter and model interfaces for the note show screen, each built on
 * XContract.
 */
package com.tellelin.eduplus.view.note.noteshow;

import io.xujiaji.xmvp.contracts.XContract;

public class NoteShowContract {
    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }

    interface Model extends XContract.Model {
    }
}
