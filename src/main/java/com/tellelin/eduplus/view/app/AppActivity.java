/*
 * Lists apps from the presenter's getApks in a RecyclerView, with an empty view while the adapter
 * holds no data. A tap checks by package name whether the app is installed. If it is, the app
 * launches; if not, its apk path goes to an ACTION_VIEW intent. A failed request leaves the list
 * as it was, since getApksFail does nothing.
 */
package com.tellelin.eduplus.view.app;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.AppAdapter;
import com.tellelin.eduplus.beans.ApkModel;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

//更多应用: 已安装的打开, 未安装的下载
public class AppActivity extends XBaseActivity<AppPresenter> implements AppContract.View {

    private AppAdapter mAdapter;

    @Override
    public int layoutId() {
        return R.layout.activity_app;
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ((SimpleToolBar) findViewById(R.id.toolbar)).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppAdapter();
        recyclerView.setAdapter(mAdapter);
        // The empty layout is inflated with the RecyclerView's parent as its layout parent, and it
        // shows whenever the data list is empty.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData replaces as a
                // whole.
                ApkModel apk = mAdapter.getData().get(position);
                if (AppUtils.isAppInstalled(apk.getPackageName())) {
                    AppUtils.launchApp(apk.getPackageName());
                } else {
                    // The apk path is passed as a URI to any app that handles ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk.getApkPath())));
                }
            }
        });
        // The listener is set before the request, so rows can be tapped as soon as they fill.
        presenter.getApks();
    }

    @Override
    public void getApksSuccess(List<ApkModel> apks) {
        // Replaces the list rather than appending to it.
        mAdapter.setNewData(apks);
    }

    @Override
    public void getApksFail() {
    }
}
