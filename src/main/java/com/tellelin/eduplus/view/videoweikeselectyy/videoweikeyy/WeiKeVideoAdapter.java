/*
 * Fills one list row per WeikeVideoListBean from a WeiKeSelect: the name, the play count and a
 * price or status area chosen from the item's isPay code. A play icon replaces the status text on
 * checked items. Taps on the cart icon are registered as child clicks for the adapter's
 * child-click listener.
 */
package com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.WeiKeSelect;

public class WeiKeVideoAdapter extends BaseQuickAdapter<WeiKeSelect.WeikeVideoListBean, BaseViewHolder> {
    public WeiKeVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiKeSelect.WeikeVideoListBean item) {
        helper.addOnClickListener(R.id.img_shop_car);
        helper.setText(R.id.tv_stage, item.getName());
        // An empty play count shows as "0", so "" or null becomes "0次播放".
        helper.setText(R.id.tvplaybackVolume,(StringUtils.isEmpty(item.getPlaybackVolume()) ? "0" : item.getPlaybackVolume()) + "次播放");

        //购物车、荷豆先隐藏
        helper.setVisible(R.id.img_shop_car, false);
        // Rows reuse view holders, so every row is reset to these defaults first: cart hidden,
        // coin price removed, status text shown, price hidden. setGone(false) frees the view's
        // space, while setVisible(false) keeps it.
        helper.setGone(R.id.tv_price_wadou, false);
        helper.setVisible(R.id.tv_price1, true);
        helper.setVisible(R.id.tv_price, false);
//        0免费   1需要购买  2已购买 3VIP
        switch (item.getIsPay()) {
            case "0": //免费
                helper.setText(R.id.tv_price1, "免费视频");
                break;
            case "1": //需要购买
                helper.setVisible(R.id.img_shop_car, true);
                // The price is shown as the plain concatenated value, so a price of 9.9 shows as
                // "9.9".
                helper.setText(R.id.tv_price, item.getPrice() + "");
                helper.setVisible(R.id.tv_price1, false);
                helper.setVisible(R.id.tv_price, true);
                helper.setGone(R.id.tv_price_wadou, true);
                break;
            case "2": //已购买
                helper.setText(R.id.tv_price1, "已购买");
                break;
            case "3": //已VIP
                helper.setText(R.id.tv_price1, "VIP");
                break;
        }

        // This runs after the switch and overrides it: a checked row hides the status text and
        // shows the play icon instead.
        if (item.isCheck() == true) {
            helper.setVisible(R.id.tv_price1, false);
            helper.setGone(R.id.img_bofang, true);
            helper.setBackgroundRes(R.id.img_bofang, R.drawable.ic_bofang);
        } else {
            helper.setGone(R.id.img_bofang, false);
        }
    }
}
