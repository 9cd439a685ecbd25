/*
 * Shows a two-column grid of selectable categories for the stored subject and opens
 * WeiKeVideoXlActivity for the chosen one. onInitCircle binds the views, registers with EventBus,
 * shows a wait dialog and requests level "0". The success callback fills the adapter and
 * preselects the first entry, and either callback dismisses the dialog. idFenLei holds the shared
 * selection: it is reset on each load, overwritten by a tap and read when save is pressed. A
 * subject-change event reloads the list, and onDestroy unregisters from the bus.
 */
package com.tellelin.eduplus.view.videoweikeselectxc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.view.videoweikeselect.WeiKeSelectAdapterXD;
import com.tellelin.eduplus.view.videoweikexl.WeiKeVideoXlActivity;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeiKeSelectxcActivity extends XBaseActivity<WeiKeSelectPresenter> implements WeiKeSelectContract.View {

    private static final String TAG = "TAG>" + "WeiKeSelect";
    @BindView(R.id.img_back)
    ImageView imgBack;

    WeiKeSelectxcActivity me;
    @BindView(R.id.m_ry_nianji)
    RecyclerView m_ry_nianji;

    @BindView(R.id.btn_save)
    RelativeLayout btnSave;

    /**
     * Level of the most recent selection; taps and subject changes both set it to "0".
     */
    String leve="0";
    /**
     * Id of the selected category that is passed to the next screen; it stays empty until a load
     * returns at least one item.
     */
    String idFenLei = "";

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    WeiKeSelectAdapterXD njAdapter;
    boolean firstShow = true;


    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);

        me = this;
        // The isRegistered check stops a repeated onInitCircle from registering twice, which
        // EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The dialog can be cancelled, and otherwise it stays open until one of the presenter
        // callbacks dismisses it.
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);

        njAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);

        if (isTabletDevice(me)) {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 2));
        }
        m_ry_nianji.setAdapter(njAdapter);
        njAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection id is read before the checkmarks are redrawn.
                idFenLei = njAdapter.getItem(position).getId();
                adapterItemClick(njAdapter, position, "0");

            }
        });
        // The empty view is attached under the RecyclerView's parent and appears whenever the
        // adapter has no rows.
        njAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_nianji.getParent());
        // The subject id defaults to "21" when none is stored.
        presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));

    }

    /**
     * 选中效果
     *
     * @param adapter
     * @param position
     * @param level    当前是几级目录
     */
    private void adapterItemClick(WeiKeSelectAdapterXD adapter, int position, String level) {
        leve = level;
        // Checks only the tapped row. For example, tapping position 2 of 4 unchecks rows 0, 1 and
        // 3, and then every row is redrawn.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i == position) {
                adapter.getItem(i).setCheck(true);
            } else {
                adapter.getItem(i).setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect) {
        List<WeiKeSelect.WeikeVideoListBean> weikeFenleiList = weiKeSelect.getWeikeVideoList();
        idFenLei = "";
        // A null or empty list leaves idFenLei empty. Otherwise the first item is checked and
        // becomes the selection, just as a tap on position 0 would do.
        if(weikeFenleiList!=null && weikeFenleiList.size()>0){
            for (int i = 0; i < weikeFenleiList.size(); i++) {
                if(i==0){
                    weikeFenleiList.get(i).setCheck(true);
                }else{
                    weikeFenleiList.get(i).setCheck(false);
                }
            }
            idFenLei = weikeFenleiList.get(0).getId();
        }
        njAdapter.setNewData(weikeFenleiList);
        WaitDialog.dismiss();
    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect) {
        WaitDialog.dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_weike_selectxc;
    }

    @OnClick({R.id.img_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Sends the current selection together with the tag "xc"; idFenLei is empty if the
            // last load produced no items.
            case R.id.btn_save:
                Intent intent = new Intent(me, WeiKeVideoXlActivity.class);
                intent.putExtra("idFenLei",idFenLei);
                intent.putExtra("tag","xc");
                startActivity(intent);
                break;
        }
    }

    private boolean isTabletDevice(Context mContext) {
        // True for the large and xlarge screen size classes, read from the masked size bits of
        // screenLayout.
        return (mContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage messageEvent) {
        // Only subject-change messages are handled. The list reloads for the newly stored subject,
        // and idFenLei keeps its old value until the reload's success callback replaces it.
        if(messageEvent.getMessage() == EventMessageType.SUBJECT_CHANGE_StudyActivity){
            String subjectId = SPUtils.getInstance().getString("sp_subject_id_info");
            presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
            leve = "0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onInitCircle, so the bus stops delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
