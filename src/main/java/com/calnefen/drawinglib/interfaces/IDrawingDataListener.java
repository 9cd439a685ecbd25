// Part of the plain stand-in for the smart-pen SDK (see RyDrawingManager): written from the app's calls.
package com.calnefen.drawinglib.interfaces;

/**
 * Receives the points the pen writes.
 */
public interface IDrawingDataListener {
    void onDrawingDataChange(int action, int x, int y, long time);
}
