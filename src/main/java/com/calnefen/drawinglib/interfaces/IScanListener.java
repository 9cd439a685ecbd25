// Part of the plain stand-in for the smart-pen SDK (see RyDrawingManager): written from the app's calls.
package com.calnefen.drawinglib.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * Receives the course of a scan for pens.
 */
public interface IScanListener {
    void onLeScanStart();

    void onLeScanEnd();

    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBluetoothConnectionStateChange(int status, int newState);
}
