/*
 * Shows either the recharge records or the consumption records of a Mywallet handed over in the
 * starting intent, with no network request. onIntentHandle stores the flag and the wallet, and
 * onInitCircle then builds the list from them.
 */
package com.tellelin.eduplus.view.walletrecord;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WalletRecordAdapter;
import com.tellelin.eduplus.beans.Mywallet;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class WalletRecordActivity extends XBaseActivity<WalletRecordPresenter> implements WalletRecordContract.View {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 1：充值记录；2：消费记录；
     */
    private int flag;
    private Mywallet mywallet;
    WalletRecordAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // A missing flag defaults to 1, which shows recharge records. Any other value selects
        // consumption records.
        flag = intent.getIntExtra("flag", 1);
        // The starter must put a Mywallet under "recordList", because onInitCircle reads from it
        // without a null check.
        mywallet = (Mywallet) intent.getSerializableExtra("recordList");
    }

    @Override
    public void onInitCircle() {
        // Binding has to happen before toolbar and recyclerView are used below, since they stay
        // null until then.
        ButterKnife.bind(this);
        adapter = new WalletRecordAdapter();
        toolbar.setTitle(flag == 1 ? "充值记录" : "消费记录");

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The empty view is attached to the list's parent, so it appears whenever the chosen
        // record list has no items.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());

        adapter.setNewData(flag == 1 ? mywallet.getRechargeRecordList() : mywallet.getConsumptionRecordList());
    }
}
