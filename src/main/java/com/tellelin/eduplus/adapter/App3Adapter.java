/*
 * Binds app entries to item_app3 rows. Each row gets a Glide-loaded icon with a placeholder, the
 * app name, two promotional lines for one specific entry, and action labels chosen by whether the
 * package is installed on the device. The FragmentMain reference supplies the context for that
 * install check.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.utils.ApkUtils;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;

public class App3Adapter extends BaseQuickAdapter<ApkModel, BaseViewHolder> {

    /**
     * Built once in the constructor and shared by every row's image load.
     */
    RequestOptions options;

    FragmentMain me;

    public App3Adapter(FragmentMain me) {
        super(R.layout.item_app3);
        this.me = me;
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcherrr)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApkModel item) {
        Glide.with(mContext)
                .load(item.getIconPath())
                .apply(options)
                .into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.text, item.getAppName());

        // Only an entry whose name matches exactly gets these two promotional lines; the others
        // are emptied, since rows are reused.
        boolean ai = "AI蛙课堂".equals(item.getAppName());
        helper.setText(R.id.text_mark, ai ? "师生多屏互动解决方案！" : "");
        helper.setText(R.id.text_intro, ai ? "以学生为中心的课堂改革，提升自学能力！\n帮助教师自如应对信息化教学的挑战！" : "");

        //判断是否安装
        boolean installed = ApkUtils.isAvailable(me.getContext(), item.getPackageName());
        // setGone(id, true) makes a view visible. An installed package shows the uninstall and
        // open labels with download hidden; otherwise only download shows.
        helper.setGone(R.id.text_unload, installed);
        helper.setGone(R.id.text_down, !installed);
        helper.setGone(R.id.text_open, installed);

        // Only the uninstall label is registered, so only its clicks reach the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.text_unload);
    }
}
