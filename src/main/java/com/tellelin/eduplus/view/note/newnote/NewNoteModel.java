/*
 * An empty model that exists only to satisfy the presenter's model type.
 */
package com.tellelin.eduplus.view.note.newnote;

public class NewNoteModel implements NewNoteContract.Model {
}
