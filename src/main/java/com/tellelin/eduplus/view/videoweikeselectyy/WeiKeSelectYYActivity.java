/*
 * Shows a six-level cascading filter, one grid per level, and opens WeiKeVideoActivityy with the
 * id chosen at the last level. The field leve sends each presenter reply to one adapter. The
 * reply's first item is pre-checked and its children are requested at once, so a single tap can
 * refill the levels below it until level "5". Tapping in levels 0–4 restarts the cascade from that
 * item, while tapping in flAdapter only records idFenLei, which the save button passes on. A wait
 * dialog covers each cascade.
 */
package com.tellelin.eduplus.view.videoweikeselectyy;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.view.videoweikeselect.WeiKeSelectAdapterXD;
import com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy.WeiKeVideoActivityy;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 * 微课选择
 */
public class WeiKeSelectYYActivity extends XBaseActivity<WeiKeSelectPresenter> implements WeiKeSelectContract.View {

    /**
     * Self-reference used as the Context for dialogs and the Intent inside anonymous listeners.
     */
    WeiKeSelectYYActivity me;
    private final static String TAG = "TAG>WeiKeSelect";
    /**
     * One adapter per level, each filled by replies for the matching leve value: xd→"0", nj→"1",
     * xk→"2", bb→"3", mk→"4", fl→"5".
     */
    WeiKeSelectAdapterXD xdAdapter;
    WeiKeSelectAdapterXD njAdapter;
    WeiKeSelectAdapterXD xkAdapter;
    WeiKeSelectAdapterXD bbAdapter;
    WeiKeSelectAdapterXD mkAdapter;
    WeiKeSelectAdapterXD flAdapter;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.m_ry_xueduan)
    RecyclerView m_ry_xueduan;
    @BindView(R.id.m_ry_nianji)
    RecyclerView m_ry_nianji;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.m_ry_xueke)
    RecyclerView mRyXueke;
    @BindView(R.id.tv_xueke)
    TextView tvXueke;
    @BindView(R.id.m_ry_banben)
    RecyclerView mRyBanben;
    @BindView(R.id.tv_xueduan)
    TextView tvXueduan;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.m_ry_mokuai)
    RecyclerView mRyMokuai;
    @BindView(R.id.tv_mokuai)
    TextView tvMokuai;
    @BindView(R.id.m_ry_fenlei)
    RecyclerView mRyFenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_save)
    RelativeLayout btnSave;

    /**
     * Level that the next reply fills, as a string from "0" to "5". Taps set it in
     * adapterItemClick, and during a cascade it comes from the first item's getLevel(). It starts
     * at "0" so the first reply fills xdAdapter.
     */
    String leve = "0";
    /**
     * Id sent to WeiKeVideoActivityy. It stays empty until a level-5 reply has items or an
     * flAdapter item is tapped.
     */
    String idFenLei = "";

    @Override
    public int layoutId() {
        return R.layout.activity_weike_selectyy;
    }


    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must happen before any use of the @BindView fields below.
        ButterKnife.bind(this);
        me = this;
        // Dismissed by the failure callback or by the dismissing branches of
        // getWeiKeSelectInfoSuccess; setCanCancel(true) lets the user close it otherwise.
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);
        xdAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        njAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        xkAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        bbAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        mkAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);
        flAdapter = new WeiKeSelectAdapterXD(R.layout.item_weike);

        m_ry_xueduan.setLayoutManager(new GridLayoutManager(this, 3));
        // Grids that return false from canScrollVertically leave vertical scroll gestures to the
        // outer NestedScrollView.
        mRyMokuai.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Large and extra-large screens get wider grids: 6 columns instead of 3 for levels 1–3,
        // and 2 instead of 1 for level 5. Levels 0 and 4 stay at 3 columns either way.
        if (isTabletDevice(me)) {
            m_ry_nianji.setLayoutManager(new GridLayoutManager(this, 6));
            mRyXueke.setLayoutManager(new GridLayoutManager(this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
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
            mRyXueke.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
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
        m_ry_xueduan.setAdapter(xdAdapter);
        m_ry_nianji.setAdapter(njAdapter);
        mRyXueke.setAdapter(xkAdapter);
        mRyBanben.setAdapter(bbAdapter);
        mRyMokuai.setAdapter(mkAdapter);
        mRyFenlei.setAdapter(flAdapter);
        // Each tap passes the level its reply will fill, one above the tapped list: xdAdapter
        // (level 0) asks for "1", up to mkAdapter asking for "5".
        xdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(xdAdapter, position, "1");
            }
        });
        njAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(njAdapter, position, "2");
            }
        });
        xkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(xkAdapter, position, "3");
            }
        });
        bbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(bbAdapter, position, "4");
            }
        });
        mkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterItemClick(mkAdapter, position, "5");
                // A one-element array lets the anonymous runnable clear the flag, which limits the
                // scroll to one run per tap.
                boolean[] clickMk = {true};
                // Waits for the next layout pass and then posts the scroll so it works on the
                // laid-out content. The listener removes itself so it fires only once.
                mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (clickMk[0]) {
                                    if (firstShow) {
                                        // getLocalVisibleRect returns false when no part of
                                        // btnSave is on screen; only then is the hint toast shown.
                                        boolean visible = btnSave.getLocalVisibleRect(new Rect());
                                        if (!visible) {
                                            ToastUtils.showShort("点击模块，自动滑到底部");
                                            firstShow = false;
                                        }
                                    }
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN); //上下左右焦点定位到最大范围位置，滚动到底部
                                    clickMk[0] = false;
                                }
                            }
                        });
                    }
                });

            }
        });
        // The level-5 list ends the cascade: a tap records its id and moves the check mark, with
        // no request and no change to leve.
        flAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiKeSelect.WeikeVideoListBean weikeVideoListBean = (WeiKeSelect.WeikeVideoListBean) flAdapter.getData().get(position);
                idFenLei = weikeVideoListBean.getId();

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

        // Each grid shows empty_view inside its RecyclerView's parent while its adapter has no
        // data.
        xdAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_xueduan.getParent());
        njAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_nianji.getParent());
        xkAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyXueke.getParent());
        bbAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyBanben.getParent());
        mkAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyMokuai.getParent());
        flAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyFenlei.getParent());

        // Starts the cascade at level 0 with parent fid "0". The id comes from preferences and
        // defaults to "21".
        presenter.getWeiKeSelectInfo("0", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
    }

    /**
     * Restarts the cascade below the tapped item: it sets leve, requests the item's children,
     * shows the wait dialog and moves the check mark. Example: tapping position 2 in njAdapter
     * sets leve to "2", requests the children of item 2, and leaves only item 2 checked.
     */
    private void adapterItemClick(WeiKeSelectAdapterXD adapter, int position, String leve) {
        this.leve = leve;
        WeiKeSelect.WeikeVideoListBean weikeVideoListBean = (WeiKeSelect.WeikeVideoListBean) adapter.getData().get(position);
        presenter.getWeiKeSelectInfo(weikeVideoListBean.getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);


        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i == position) {
                adapter.getItem(i).setCheck(true);
            } else {
                adapter.getItem(i).setCheck(false);
            }
        }
        // Redraws the whole grid so the single checked item shows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the adapter named by leve, labels its heading with the first item's name, then
     * continues the cascade. Null or empty data at levels 2–4 clears that level's heading and
     * those below it and dismisses the dialog, because no further request will follow.
     */
    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect response) {
        List<WeiKeSelect.WeikeVideoListBean> data = response.getWeikeVideoList();

        // The first item is pre-checked because it is the one the cascade follows next.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(i).setCheck(true);
                } else {
                    data.get(i).setCheck(false);
                }
            }
        }

        // Trace: a tap in njAdapter sets leve to "2", and the reply lands in case "2" and fills
        // xkAdapter. The block below then requests the children of its first item and sets leve to
        // that item's level, for example "3", so the next reply fills bbAdapter.
        switch (leve) {
            case "0":
                xdAdapter.setNewData(data);
                break;
            case "1":
                if (null != data && data.size() > 0 && null != data.get(0)) {
                    tvNianji.setText("（" + data.get(0).getName() + "）");
                }
                njAdapter.setNewData(data);
                break;
            case "2":
                //选择学科
                if (null != data && data.size() > 0 && null != data.get(0)) {
                    tvXueke.setText("（" + data.get(0).getName() + "）");
                } else {
                    tvXueke.setText("");
                    tvBanben.setText("");
                    tvMokuai.setText("");
                    tvFenlei.setText("");
                    WaitDialog.dismiss();
                }

                xkAdapter.setNewData(data);
                break;
            case "3":
                //选择版本
                if (null != data && data.size() > 0 && null != data.get(0)) {
                    tvBanben.setText("（" + data.get(0).getName() + "）");
                } else {
                    tvBanben.setText("");
                    tvMokuai.setText("");
                    tvFenlei.setText("");
                    WaitDialog.dismiss();
                }

                bbAdapter.setNewData(data);
                break;
            case "4":
                //选择模块
                if (null != data && data.size() > 0 && null != data.get(0)) {
                    tvMokuai.setText("（" + data.get(0).getName() + "）");
                } else {
                    tvMokuai.setText("");
                    tvFenlei.setText("");
                    WaitDialog.dismiss();
                }
                mkAdapter.setNewData(data);
                break;
            case "5":
                //选择分类
                if (null != data && data.size() > 0 && null != data.get(0)) {
                    tvFenlei.setText("（" + data.get(0).getName() + "）");
                    // Picks the first level-5 id by default so save works without a tap.
                    idFenLei = data.get(0).getId();
                } else {
                    tvFenlei.setText("");
                }
                flAdapter.setNewData(data);
                // Level 5 always ends the cascade, so the dialog closes here whatever the data.
                WaitDialog.dismiss();
                break;
        }

        // Level 5 has no children to fetch. For lower levels the request goes out before leve is
        // reassigned, which relies on the reply arriving after this method returns.
        if (!"5".equals(leve)) {
            if (null != data && data.size() > 0) {
                //获取下一级课程
                presenter.getWeiKeSelectInfo(data.get(0).getId(), SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                // The next level comes from the server item itself, not from leve plus one.
                leve = data.get(0).getLevel();
            }
        }

    }

    /**
     * A failure only closes the dialog; the lists keep their previous contents.
     */
    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect response) {
        WaitDialog.dismiss();
    }

    /**
     * Cleared after the first auto-scroll hint, so the toast appears at most once per activity
     * instance.
     */
    boolean firstShow = true;

    /**
     * True for large and extra-large screens: masking screenLayout keeps only the size bits, and
     * the larger size constants compare higher.
     */
    private boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @OnClick({R.id.img_back, R.id.btn_save, R.id.class_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // Passes idFenLei under the extra "idFenLei"; it is still an empty string if no
                // level-5 id was ever set.
                Intent intent = new Intent(me, WeiKeVideoActivityy.class);
                intent.putExtra("idFenLei", idFenLei);
                startActivity(intent);
                break;
            case R.id.class_select:
                break;
        }
    }
}
