/*
 * A two-level picker: it fills the upper grid with top-level items, then fills the lower grid with
 * the children of the checked upper item. The save button opens the video list with the checked
 * child's id. The field leve decides which grid a response fills. With "0", the response fills the
 * upper grid and at once requests the first item's children. With "1", it fills the lower grid.
 * Each response marks its first item as checked, and idFenLei tracks the checked lower item. A
 * subject-change event restarts the chain from "0". The wait dialog is dismissed when a chain ends
 * or a request fails.
 */
package com.tellelin.eduplus.view.videoweikeselectjp;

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

public class WeiKeSelectjpActivity extends XBaseActivity<WeiKeSelectPresenter> implements WeiKeSelectContract.View {
    private static final String TAG = "TAG>WeiKeSelect";
    WeiKeSelectjpActivity me;

    @BindView(R.id.m_ry_nianji)
    RecyclerView m_ry_nianji;
    @BindView(R.id.m_ry_fenlei)
    RecyclerView mRyFenlei;

    @BindView(R.id.btn_save)
    RelativeLayout btnSave;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    WeiKeSelectAdapterXD njAdapter;
    WeiKeSelectAdapterXD flAdapter;
    /**
     * Routing state for the next response. "0" targets the upper grid and "1" the lower grid. Any
     * other value makes getWeiKeSelectInfoSuccess change neither grid.
     */
    String leve = "0";
    /**
     * Id passed to the video list screen. It stays empty while no lower item is checked.
     */
    String idFenLei = "";
    boolean firstShow = true;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me = this;
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        njAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        flAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        // On tablets the upper grid has 3 columns instead of 2. The lower grid always has 2
        // columns and cannot scroll vertically, so it scrolls with the enclosing NestedScrollView
        // instead of inside it.
        if (isTabletDevice(me)) {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 3));
            mRyFenlei.setLayoutManager(new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 2));
            mRyFenlei.setLayoutManager(new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                } //禁止滑动

            });
        }


        m_ry_nianji.setAdapter(njAdapter);
        mRyFenlei.setAdapter(flAdapter);
        // Tapping an upper item loads its children with leve "1", so the reply lands in the lower
        // grid.
        njAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(njAdapter, position, "1");
            }
        });
        flAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a lower item sends no request. It only records the item's id and checks
                // that item alone.
                WeiKeSelect.WeikeVideoListBean bean = (WeiKeSelect.WeikeVideoListBean) flAdapter.getData().get(position);
                idFenLei = bean.getId();
                for (int i = 0; i < flAdapter.getItemCount(); i++) {
                    if (i == position) {
                        flAdapter.getItem(i).setCheck(true);
                    } else {
                        flAdapter.getItem(i).setCheck(false);
                    }
                }
                flAdapter.notifyDataSetChanged();
            }
        });
        // Each empty view is inflated against its list's parent and shown while that adapter has
        // no data.
        njAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_nianji.getParent());
        flAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyFenlei.getParent());

        // Starts the chain at parent "0" with the stored subject id, or "21" when none is stored.
        // leve is still "0" here, so the reply fills the upper grid.
        presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
    }

    /**
     * leve is set before the request so the reply is routed by the new value. Then only the tapped
     * item stays checked.
     */
    private void adapterItemClick(WeiKeSelectAdapterXD adapter, int position, String leve) {
        WeiKeSelectjpActivity.this.leve = leve;
        WeiKeSelect.WeikeVideoListBean bean = (WeiKeSelect.WeikeVideoListBean) adapter.getData().get(position);

        presenter.getWeiKeSelectInfo(bean.getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));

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
    public void getWeiKeSelectInfoSuccess(final WeiKeSelect info) {
        List<WeiKeSelect.WeikeVideoListBean> info1 = info.getWeikeVideoList();
        // Cleared first so that an empty lower list cannot leave a stale child id for the save
        // button.
        idFenLei = "";
        if (info1 == null || info1.size() <= 0) {

        } else {
            // The first item is checked. For example, with the list [A, B], A is checked and B is
            // not.
            for (int i = 0; i < info1.size(); i++) {
                if (i == 0) {
                    info1.get(i).setCheck(true);
                } else {
                    info1.get(i).setCheck(false);
                }
            }
        }

        switch (leve) {
            case "0":
                njAdapter.setNewData(info1);
                if (info1 != null && info1.size() > 0) {
                    // The upper list [A, B] leads to a request for A's children. leve then takes
                    // A's level from the server, so the reply fills the lower grid only if that
                    // level is "1".
                    presenter.getWeiKeSelectInfo(info1.get(0).getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                    leve = info1.get(0).getLevel();
                } else {
                    // An empty upper list ends the chain here, so the dialog is closed.
                    WaitDialog.dismiss();
                }
                break;
            case "1":
                // The null check guards against a list whose first element is null.
                if (info1 != null && info1.size() > 0 && info1.get(0) != null) {
                    idFenLei = info1.get(0).getId();
                }
                WaitDialog.dismiss();
                flAdapter.setNewData(info1);
                break;
        }
    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect info) {
        // Failure only closes the dialog; both grids keep their previous data.
        WaitDialog.dismiss();
    }

    @OnClick({R.id.btn_save, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_save:
                // Opens the video list with the checked child id and tag "jp". The id is empty if
                // the lower grid has no items.
                Intent intent = new Intent(me, WeiKeVideoXlActivity.class);
                intent.putExtra("idFenLei", idFenLei);
                intent.putExtra("tag", "jp");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 平板设备检测
     *
     * @param ctx
     * @return true：平板设备    false：手机
     */
    private boolean isTabletDevice(Context ctx) {
        // Compares the size bits of screenLayout with LARGE. An XLARGE screen (4) is at least
        // LARGE (3) and counts as a tablet, while a NORMAL screen (2) counts as a phone.
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_weike_selectjp;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage type) {
        // On a subject change, reloads the upper grid for the newly stored subject. leve is reset
        // to "0" so the reply is routed to the upper grid.
        if (type.getMessage() == EventMessageType.SUBJECT_CHANGE_StudyActivity) {
            String sp_subject_id_info_a = SPUtils.getInstance().getString("sp_subject_id_info");
            presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
            leve = "0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInitCircle, so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

}
