/*
 * Shows four stacked choice grids, each filled with the children of the item picked in the grid
 * above, and opens the video list for the item picked in the last grid. A request for parent id
 * "0" fills the first grid. Each reply checks its first item and, unless leve is "5", requests
 * that item's children, so a single load cascades down the grids with their first items chosen.
 * Chosen names are written to SPUtils, and a subject change event over EventBus restarts the
 * cascade from the top.
 */
package com.tellelin.eduplus.view.videoweikeselect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.videoweike.videoweikelist.WeiKeVideoListActivity;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeiKeSelectActivity extends XBaseActivity<WeiKeSelectPresenter>
        implements WeiKeSelectContract.View {
    private static final String TAG = "TAG>WeiKeSelect";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.m_ry_nianji)
    RecyclerView m_ry_nianji;
    @BindView(R.id.m_ry_banben)
    RecyclerView mRyBanben;
    @BindView(R.id.m_ry_mokuai)
    RecyclerView mRyMokuai;
    @BindView(R.id.m_ry_fenlei)
    RecyclerView mRyFenlei;
    @BindView(R.id.btn_save)
    RelativeLayout btnSave;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * me is this activity, kept so the anonymous listeners can pass it to dialogs and intents.
     */
    WeiKeSelectActivity me;
    WeiKeSelectAdapterXD njAdapter, bbAdapter, mkAdapter, flAdapter;
    /**
     * leve selects which adapter the next reply fills: "0" njAdapter, "2" bbAdapter, "4"
     * mkAdapter, "5" flAdapter. It is read when a reply arrives, not when the request is sent.
     */
    String leve = "0";
    /**
     * Id of the chosen item in the last grid, which the save button passes on; it stays "" until
     * that grid gets items.
     */
    String idFenLei = "";
    /**
     * Limits the scroll hint toast to once per activity instance.
     */
    boolean firstShow = true;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me = this;
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        njAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        bbAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        mkAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        flAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);


        // Grids inside the NestedScrollView have vertical scrolling turned off so that the outer
        // scroll view moves them all; m_ry_nianji keeps its own scrolling.
        mRyMokuai.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Tablets get six columns instead of three in the first two grids, and two columns instead
        // of one in the last grid.
        if (isTabletDevice(me)) {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 6));
            mRyBanben.setLayoutManager(new GridLayoutManager(this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRyFenlei.setLayoutManager(new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 3));
            mRyBanben.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRyFenlei.setLayoutManager(new GridLayoutManager(this, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }


        m_ry_nianji.setAdapter(njAdapter);
        mRyBanben.setAdapter(bbAdapter);
        mRyMokuai.setAdapter(mkAdapter);
        mRyFenlei.setAdapter(flAdapter);
        njAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking an item saves its name, then reloads the grids below it; leve "2"
                // routes the reply to bbAdapter.
                SPUtils.getInstance().put("SP_SELECT_NJ", njAdapter.getItem(position).getName());
                adapterItemClick(njAdapter, position, "2");
            }
        });

        bbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SPUtils.getInstance().put("SP_SELECT_BB", bbAdapter.getItem(position).getName());
                adapterItemClick(bbAdapter, position, "4");
            }
        });
        mkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SPUtils.getInstance().put("SP_SELECT_MK", mkAdapter.getItem(position).getName());
                adapterItemClick(mkAdapter, position, "5");
                // A one-element array, because the anonymous runnable cannot assign a captured
                // local; it makes the scroll run once per click.
                boolean clickMk[] = new boolean[]{true};
                mScrollView.getViewTreeObserver().
                        addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener is removed at once so that only the first layout
                                // after the click triggers the scroll; post then defers the scroll
                                // until that layout has finished.
                                mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (clickMk[0]) {
                                            // hint once when the save button is not visible
                                            if (firstShow && !btnSave.getLocalVisibleRect(new Rect())) {
                                                ToastUtils.showShort("点击模块，自动滑到底部");
                                                firstShow = false;
                                            }


                                            mScrollView.fullScroll(View.FOCUS_DOWN);
                                            clickMk[0] = false;
                                        }

                                    }
                                });
                            }
                        });
            }
        });
        flAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SPUtils.getInstance().put("SP_SELECT_FL", flAdapter.getItem(position).getName());
                // The last grid only records its choice and sends no request, so leve is left
                // unchanged.
                WeiKeSelect.WeikeVideoListBean item = flAdapter.getData().get(position);
                idFenLei = item.getId();
                // Single selection: only the clicked item stays checked. For example, clicking
                // position 2 of 4 leaves items 0, 1 and 3 unchecked.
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


        njAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_nianji.getParent());
        bbAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyBanben.getParent());
        mkAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyMokuai.getParent());
        flAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyFenlei.getParent());
        classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
        presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
    }

    /**
     * Marks the clicked item, shows the wait dialog and requests the item's children, with
     * leveNext naming the grid the reply should fill. Example: a click at position 1 in bbAdapter
     * sets leve to "4", so the reply fills mkAdapter, and then that reply's first item's children
     * are requested.
     */
    private void adapterItemClick(WeiKeSelectAdapterXD weiKeSelectAdapterXD, int position, String leveNext) {


        // Set before the request so that the reply is routed by the clicked grid, overriding any
        // value left by an earlier cascade step.
        leve = leveNext;


        WeiKeSelect.WeikeVideoListBean item = weiKeSelectAdapterXD.getData().get(position);

        presenter.getWeiKeSelectInfo(item.getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        for (int i = 0; i < weiKeSelectAdapterXD.getItemCount(); i++) {
            if (i == position) {
                weiKeSelectAdapterXD.getItem(i).setCheck(true);
            } else {
                weiKeSelectAdapterXD.getItem(i).setCheck(false);
            }

        }
        weiKeSelectAdapterXD.notifyDataSetChanged();

    }


    @Override
    public int layoutId() {
        return R.layout.activity_weike_select;
    }

    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect) {

        // The first item is checked so the grid matches the cascade, which always continues with
        // list.get(0).
        List<WeiKeSelect.WeikeVideoListBean> list = weiKeSelect.getWeikeVideoList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
        }

        switch (leve) {

            case "0":
                njAdapter.setNewData(list);
                // BaseQuickAdapter.getItem returns null for an index outside the data, so an empty
                // reply writes no name.
                if (njAdapter.getItem(0) != null) {
                    SPUtils.getInstance().put("SP_SELECT_NJ", njAdapter.getItem(0).getName());
                }
                break;
            case "2":
                bbAdapter.setNewData(list);
                if (bbAdapter.getItem(0) != null) {
                    SPUtils.getInstance().put("SP_SELECT_BB", bbAdapter.getItem(0).getName());
                }
                break;
            case "4":
                // An empty list here means no further request follows, so the dialog is closed
                // now; a non-empty list leaves it open for the next reply.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    WaitDialog.dismiss();
                }
                mkAdapter.setNewData(list);
                if (mkAdapter.getItem(0) != null) {
                    SPUtils.getInstance().put("SP_SELECT_MK", mkAdapter.getItem(0).getName());
                }
                break;
            case "5":
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    idFenLei = list.get(0).getId();

                }
                // The last grid ends the cascade, so the dialog is closed whether or not the list
                // is empty.
                WaitDialog.dismiss();
                flAdapter.setNewData(list);
                if (flAdapter.getItem(0) != null) {
                    SPUtils.getInstance().put("SP_SELECT_FL", flAdapter.getItem(0).getName());
                }
                break;
        }

        // Cascade step: for any leve other than "5", a non-empty list triggers a request for its
        // first item's children, and leve becomes that item's level. For example, an njAdapter
        // reply whose first item has level "2" sends the next reply to bbAdapter.
        if (!"5".equals(leve)) {
            if (list != null && list.size() > 0) {
                presenter.getWeiKeSelectInfo(list.get(0).getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                leve = list.get(0).getLevel();
            }

        }
    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect) {
        // A failed or server-error reply only closes the dialog; the grids keep their current
        // data.
        WaitDialog.dismiss();
    }

    @OnClick({R.id.img_back, R.id.class_select, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.class_select:
                // The popup is given the same event type that onGetMessage listens for.
                PopWindowUtil.showPopupWindow(me, classSelect, EventMessageType.SUBJECT_CHANGE_StudyActivity);
                break;
            case R.id.btn_save:
                Intent intent = new Intent(me, WeiKeVideoListActivity.class);
                // idFenLei is passed on as "" if the last grid never received any items.
                intent.putExtra("idFenLei", idFenLei);
                startActivity(intent);
                break;
        }
    }

    private boolean isTabletDevice(Context context) {
        // Masks out the screen size bits; LARGE and XLARGE both count as a tablet, while NORMAL
        // and SMALL fall below LARGE.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only subject changes reload the grids; any other event type is ignored.
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_StudyActivity) {
            classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            // Reloads from the root, and leve is reset to "0" so the reply refills njAdapter and
            // the cascade runs again.
            presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));

            leve = "0";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitCircle so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
