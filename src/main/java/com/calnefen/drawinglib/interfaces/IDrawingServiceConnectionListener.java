// Part of the plain stand-in for the smart-pen SDK (see RyDrawingManager): written from the app's calls.
package com.calnefen.drawinglib.interfaces;

/**
 * Receives the pen connection's state and errors.
 */
public interface IDrawingServiceConnectionListener {
    void onDrawingServiceStateChange(int resultCode, int state);

    void onDrawingServiceConnectError(int errorCode);

    void onConnectDeviceByNameTimeout(String name);

    void onDrawingServiceNotFoundError();

    void onNoDeviceFoundByMacError(String mac);
}
