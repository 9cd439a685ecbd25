/*
 * Lists Bluetooth devices, each shown as its name with the last three characters removed, a tab,
 * and its MAC address.
 */
package com.tellelin.eduplus.adapter;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

public class WritingBoardAdapter extends BaseQuickAdapter<BluetoothDevice,BaseViewHolder> {
    public WritingBoardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        String name = item.getName();
        // For example, the name "Board-123" becomes "Board-". substring needs a non-null name of
        // at least three characters.
        helper.setText(R.id.textView,name.substring(0,name.length()-3)+"\tmac："+item.getAddress());
    }
}
