// Part of the plain stand-in for the smart-pen SDK (see RyDrawingManager): written from the app's calls.
package com.calnefen.drawinglib.interfaces;

/**
 * Receives the answers to the battery and device-info requests.
 */
public interface IDrawingBusinessListener {
    void onGetBatteryInfoResponse(int code, int electric, int batteryState);

    void onGetDeviceVersionResponse(int code, String devName, String versionNum, int batteryState, int batteryPowerBar);
}
