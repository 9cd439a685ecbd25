/*
 * An empty model for the note list screen that only marks the contract's Model interface.
 */
package com.tellelin.eduplus.view.note.notelist;

public class notelistModel implements notelistContract.Model {
}
