/*
 * An empty model for the note show screen that only marks the contract's Model interface.
 */
package com.tellelin.eduplus.view.note.noteshow;

public class NoteShowModel implements NoteShowContract.Model {
}
