/*
 * Declares empty MVP view, presenter and model interfaces for the note list screen, each built on
 * XContract.
 */
package com.tellelin.eduplus.view.note.notelist;

import io.xujiaji.xmvp.contracts.XContract;

public class notelistContract {
    interface View extends XContract.View {
    }

    interface Presenter extends XContract.Presenter {
    }

    interface Model extends XContract.Model {
    }
}
