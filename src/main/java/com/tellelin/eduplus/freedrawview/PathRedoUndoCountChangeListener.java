package com.tellelin.eduplus.freedrawview;

/**
 * Hears how many strokes FreeDrawView can undo and redo.
 */
public interface PathRedoUndoCountChangeListener {
    void onUndoCountChanged(int undoCount);

    void onRedoCountChanged(int redoCount);
}
