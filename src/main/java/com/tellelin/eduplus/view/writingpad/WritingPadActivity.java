/*
 * Lets the user scan for drawing-pad devices over Bluetooth LE, pick one from a list to connect,
 * and then see its battery level, device number and version. Setup asks for location permission
 * and builds the list. Listener setup builds three callback objects and hands them to the shared
 * RyDrawingManager singleton in initManager, which either shows an existing connection or starts a
 * scan. Scan results collect in mDevDataList, which also serves list clicks, while connection
 * callbacks toggle the info panel, the search button and a toolbar disconnect action. Battery and
 * version replies arrive later through the business listener.
 */
package com.tellelin.eduplus.view.writingpad;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WritingBoardAdapter;
import com.tellelin.eduplus.utils.DialogUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingBusinessListener;
import com.calnefen.drawinglib.interfaces.IDrawingServiceConnectionListener;
import com.calnefen.drawinglib.interfaces.IScanListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Setting;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写板搜索与连接
 */
public class WritingPadActivity extends XBaseActivity<WritingPadPresenter> implements WritingPadContract.View {

    @BindView(R.id.toolBar)
    SimpleToolBar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_battery_level)
    TextView tvBatteryLevel;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_versions)
    TextView tvVersions;
    @BindView(R.id.m_layout_dev_info)
    LinearLayout mLayoutDevInfo;

    /**
     * Shows the contents of mDevDataList; its positions are used to index that same list on click.
     */
    WritingBoardAdapter mWritingBoardAdapter;
    //设备列表
    private ArrayList<BluetoothDevice> mDevDataList = new ArrayList<>(8);

    @Override
    public void onInitCircle() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);

        mWritingBoardAdapter = new WritingBoardAdapter(R.layout.item_writingboard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view appears while no device is listed, including right after a search clears
        // the list.
        mWritingBoardAdapter.setEmptyView(R.layout.empty_view_pad, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(mWritingBoardAdapter);
        mWritingBoardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while a pad is connected, so a second device is never
                // connected over the first.
                if (mRyDrawingManager.getRyConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                    return;
                }
                WaitDialog.show(WritingPadActivity.this, "正在连接");
                // The position indexes mDevDataList, the list last passed to the adapter. The wait
                // dialog is closed by the connection listener on connect, on disconnect or on a
                // connect error.
                BluetoothDevice devInfo = mDevDataList.get(position);
                mRyDrawingManager.connectDevice(devInfo);

            }
        });
        //申请权限
        requestPermission(Permission.Group.LOCATION);
    }

    /**
     * Requests runtime permissions and, once they are granted, restarts a device scan. On a
     * permanent denial it offers to open the app's settings page.
     */
    private void requestPermission(String... permission) {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, Object data, final RequestExecutor executor) {
                        // The rationale step re-requests at once, without showing any explanation.
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The null check skips scanning when initManager has not yet assigned the
                        // manager. A scan starts only with Bluetooth on and no pad connected, and
                        // any scan already running is stopped first.
                        if (mRyDrawingManager != null && mRyDrawingManager.isBluetoothEnable()
                                && mRyDrawingManager.getRyConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                            if (mRyDrawingManager.isLeScanning()) {
                                mRyDrawingManager.stopLeScan();
                            }
                            mRyDrawingManager.startScanRyDrawingDevice(10 * 1000);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 这些权限被用户总是拒绝。
                        if (AndPermission.hasAlwaysDeniedPermission(WritingPadActivity.this, permissions)) {
                            // Only permanently denied permissions get this dialog; after an
                            // ordinary denial nothing further happens here.
                            DialogUtils.getInstance().getDialog(WritingPadActivity.this, "提示", "请在设置中给我们获取定位权限",
                                    "取消", null, "去设置", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // 那么我们可以跳到设置页面
                                            AndPermission.with(WritingPadActivity.this)
                                                    .runtime()
                                                    .setting()
                                                    .onComeback(new Setting.Action() {
                                                        // Coming back from settings does nothing, so no scan
                                                        // starts automatically even if the permission was
                                                        // granted there.
                                                        @Override
                                                        public void onAction() {
                                                        }
                                                    })
                                                    .start();
                                        }
                                    })
                                    .setCancelable(false);
                        }
                    }
                })
                .start();
    }

    @Override
    public void onListenerCircle() {
        // The left toolbar button closes the screen.
        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // Scan callbacks: a wait dialog covers the scan and is closed by the first newly found
        // device or by the end of the scan.
        iScanListener = new IScanListener() {
            @Override
            public void onLeScanStart() {

                // With system location off, this shows a dialog that sends the user to the
                // location settings instead of the searching dialog. It has only a confirm button
                // and cannot be cancelled.
                if (!isOPen(WritingPadActivity.this)) {
                    //打开位置开关
                    DialogUtils.getInstance().getDialog(WritingPadActivity.this, "设置", "请打开位置开关", null, null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 887);
                        }
                    }).setCancelable(false);
                } else {
                    WaitDialog.show(WritingPadActivity.this, "正在搜索");
                }

            }

            @Override
            public void onLeScanEnd() {
                WaitDialog.dismiss();
            }

            @Override
            public void onDeviceFound(BluetoothDevice scanDevInfo, int rssi, byte[] scanRecord) {

                LogUtils.d(scanDevInfo);
                // Devices already listed are skipped by BluetoothDevice equality, which compares
                // hardware addresses, so repeated advertisements from one pad add only one row.
                if (mDevDataList.contains(scanDevInfo)) {
                    return;
                } else {
                    mDevDataList.add(scanDevInfo);
                    // The whole list is passed again after each addition so the adapter shows the
                    // new row.
                    mWritingBoardAdapter.setNewData(mDevDataList);
                }
                // Closing the dialog here lets the user pick a device while the scan is still
                // running.
                WaitDialog.dismiss();

            }

            @Override
            public void onBluetoothConnectionStateChange(int status, int newState) {

            }
        };

        // Connection callbacks that keep the search button, the info panel and the toolbar in step
        // with the pad's state.
        iDrawingServiceConnectionListener = new IDrawingServiceConnectionListener() {
            @Override
            public void onDrawingServiceStateChange(int resultCode, int state) {
                // On connect it stops scanning, prepares the device and then requests battery and
                // description info; the answers come back through drawingBusinessListener.
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    ToastUtils.showShort("连接成功！");
                    WaitDialog.dismiss();
                    if (mRyDrawingManager.isLeScanning()) {
                        mRyDrawingManager.stopLeScan();
                    }

                    mRyDrawingManager.prepareDevice();
                    mRyDrawingManager.getBatteryInfo();
                    mRyDrawingManager.getDeviceDescInfo();

                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ToastUtils.showShort("设备断开！");
                    WaitDialog.dismiss();
                    mLayoutDevInfo.setVisibility(View.GONE);
                }

                // Search is disabled only while a pad is connected and is enabled again for every
                // other state.
                btnSearch.setEnabled(!(state == BluetoothProfile.STATE_CONNECTED));

                if (state == BluetoothProfile.STATE_CONNECTED) {
                    mLayoutDevInfo.setVisibility(View.VISIBLE);
                    toolBar.setRightIconAndText(0, "断开连接");

                    toolBar.setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mRyDrawingManager.disconnectDevice();

                        }
                    });
                }else {
                    // Any state other than connected clears the right-hand text and replaces the
                    // listener with a no-op, so the old disconnect action can no longer fire.
                    toolBar.setRightIconAndText(0, "");
                    toolBar.setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });
                }

            }

            @Override
            public void onDrawingServiceConnectError(int errorCode) {
                // A connect error only closes the wait dialog, and the list stays, so the user can
                // tap a device again.
                WaitDialog.dismiss();

            }

            @Override
            public void onConnectDeviceByNameTimeout(String name) {

            }

            @Override
            public void onDrawingServiceNotFoundError() {

            }

            @Override
            public void onNoDeviceFoundByMacError(String mac) {

            }
        };

        // Handles the replies to the battery and device-info requests made after a connection or
        // in initManager.
        drawingBusinessListener = new IDrawingBusinessListener() {
            @Override
            public void onGetBatteryInfoResponse(int code, int electric, int batteryState) {

                //code 为 -10000 时重新请求

                if (code == -10000) {
                    mRyDrawingManager.getBatteryInfo();
                } else {

                    // For example, an electric value of 85 is shown as "85%".
                    tvBatteryLevel.setText(electric + "%");

                }

            }

            @Override
            public void onGetDeviceVersionResponse(int code, String devName,
                                                   String versionNum,
                                                   int batteryState,
                                                   int batteryPowerBar) {
                // Follows the same retry rule as the battery reply: the request is simply sent
                // again.
                if (code == -10000) {

                    mRyDrawingManager.getDeviceDescInfo();
                } else {

                    // Drops the last three characters of the device name; for example, "ABCD123"
                    // is shown as "ABCD".
                    String s = devName.substring(0, devName.length() - 3);
                    tvDeviceNumber.setText(s);
                    tvVersions.setText(versionNum);
                }

            }

        };


        // The listeners must exist before initManager registers them with the manager.
        initManager();
    }

    IScanListener iScanListener;

    /*
     * 驱动库设备连接状态监听
     */
    IDrawingServiceConnectionListener iDrawingServiceConnectionListener;

    /*
     * 驱动库设备业务回调(电量、版本信息)
     */
    IDrawingBusinessListener drawingBusinessListener;

    /**
     * Search button handler: it needs Bluetooth on and otherwise only shows a toast.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        if (!mRyDrawingManager.isBluetoothEnable()) {
            ToastUtils.showLong("请打开android设备蓝牙功能");
            return;
        }
        //清空上次搜索结果
        mDevDataList.clear();
        // Passing the emptied list makes the adapter show the empty view until new devices arrive.
        mWritingBoardAdapter.setNewData(mDevDataList);
        mRyDrawingManager.startScanRyDrawingDevice(10 * 1000);
    }

    /**
     * 驱动库管理类
     */
    RyDrawingManager mRyDrawingManager;

    /**
     * Gets the manager singleton, initialises it with the application context, registers the three
     * listeners and then matches the UI to the current connection state.
     */
    private void initManager() {

        mRyDrawingManager = RyDrawingManager.getInstance();
        mRyDrawingManager.init(getApplication());

        mRyDrawingManager.setLeScanListener(iScanListener);
        mRyDrawingManager.setRyDrawingServiceConnectionListener(iDrawingServiceConnectionListener);
        mRyDrawingManager.setDrawingBusinessListener(drawingBusinessListener);

        /**
         * 驱动库当前状态:
         *
         * 0---STATE_DISCONNECTED
         * 1---STATE_CONNECTING
         * 2---STATE_CONNECTED
         */
        int ryConnectionState = mRyDrawingManager.getRyConnectionState();

        // With Bluetooth off it returns before the panel and toolbar are set up, so they keep
        // their layout defaults.
        if (!mRyDrawingManager.isBluetoothEnable()) {
            ToastUtils.showLong("请打开android设备蓝牙功能");
            return;
        }

        // BluetoothAdapter.STATE_CONNECTED and BluetoothProfile.STATE_CONNECTED are both 2, so
        // this agrees with the check in the connection listener.
        if (ryConnectionState == BluetoothAdapter.STATE_CONNECTED){

            mLayoutDevInfo.setVisibility(View.VISIBLE);

            // An existing connection is shown at once, and its battery and version are requested
            // without scanning.
            mRyDrawingManager.getBatteryInfo();
            mRyDrawingManager.getDeviceDescInfo();

            toolBar.setRightIconAndText(0, "断开连接");
            toolBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRyDrawingManager.disconnectDevice();
                }
            });

        }else {

            mLayoutDevInfo.setVisibility(View.GONE);

            toolBar.setRightIconAndText(0, "");
            toolBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // When not connected, a scan starts right away; the permission-grant callback stops
            // and restarts any scan that is already running.
            mRyDrawingManager.startScanRyDrawingDevice(10 * 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, including the return from the location settings screen. It only
        // shows a toast and retries nothing.
        if (!isOPen(this)) {
            ToastUtils.showLong("请打开android设备定位功能");

        }
    }

    /**
     * Returns true when system location is on. From API 19 it reads LOCATION_MODE, where any mode
     * other than OFF counts as on and a missing setting gives false. Below API 19 a non-empty
     * allowed-providers string counts as on.
     */
    public final boolean isOPen(final Context context) {

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

        } else {
            String locationProvidersAllowed = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            return !TextUtils.isEmpty(locationProvidersAllowed);
        }
    }


    @Override
    public int layoutId() {
        return R.layout.activity_writing_pad;
    }
}
