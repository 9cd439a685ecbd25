// Plain stand-in for the smart-pen SDK (the pen's Bluetooth driver, which can't be had): it lets the
// app's pen screens run. A scan runs for the time asked and finds no pen, so nothing ever connects and
// no pen points arrive; each call is answered through its listener on the main looper, as "not
// connected". Written from the app's calls.
package com.calnefen.drawinglib;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.calnefen.drawinglib.interfaces.IDrawingBusinessListener;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;
import com.calnefen.drawinglib.interfaces.IDrawingServiceConnectionListener;
import com.calnefen.drawinglib.interfaces.IScanListener;

public class RyDrawingManager {
    /** The code answers carry while no pen is connected. */
    private static final int CODE_NOT_CONNECTED = -1;
    private static final RyDrawingManager INSTANCE = new RyDrawingManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IScanListener scanListener;
    private IDrawingServiceConnectionListener connectionListener;
    private IDrawingBusinessListener businessListener;
    private IDrawingDataListener dataListener;
    private boolean scanning;
    private final Runnable endScan = new Runnable() {
        @Override
        public void run() {
            scanning = false;
            if (scanListener != null) {
                scanListener.onLeScanEnd();
            }
        }
    };

    public static RyDrawingManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void setLeScanListener(IScanListener listener) {
        scanListener = listener;
    }

    public void setRyDrawingServiceConnectionListener(IDrawingServiceConnectionListener listener) {
        connectionListener = listener;
    }

    public void setDrawingBusinessListener(IDrawingBusinessListener listener) {
        businessListener = listener;
    }

    /** Kept for the pen points, which never come. */
    public void setDrawingDataListener(IDrawingDataListener listener) {
        dataListener = listener;
    }

    public boolean isBluetoothEnable() {
        return true;
    }

    public void startScanRyDrawingDevice(int timeoutMs) {
        handler.removeCallbacks(endScan);
        scanning = true;
        if (scanListener != null) {
            scanListener.onLeScanStart();
        }
        handler.postDelayed(endScan, timeoutMs);
    }

    public void stopLeScan() {
        if (scanning) {
            handler.removeCallbacks(endScan);
            endScan.run();
        }
    }

    public boolean isLeScanning() {
        return scanning;
    }

    public void prepareDevice() {
    }

    /** No pen answers, so the connection stays down. */
    public void connectDevice(BluetoothDevice device) {
        stateChanged();
    }

    public void disconnectDevice() {
        stateChanged();
    }

    private void stateChanged() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onDrawingServiceStateChange(CODE_NOT_CONNECTED, BluetoothProfile.STATE_DISCONNECTED);
                }
            }
        });
    }

    public void getDeviceDescInfo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (businessListener != null) {
                    businessListener.onGetDeviceVersionResponse(CODE_NOT_CONNECTED, "", "", 0, 0);
                }
            }
        });
    }

    public void getBatteryInfo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (businessListener != null) {
                    businessListener.onGetBatteryInfoResponse(CODE_NOT_CONNECTED, 0, 0);
                }
            }
        });
    }

    public int getRyConnectionState() {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
