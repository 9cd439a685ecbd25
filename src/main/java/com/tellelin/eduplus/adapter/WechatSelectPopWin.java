/*
 * A full-screen PopupWindow offering three share targets and showing an image loaded from the des
 * string. All three buttons share the caller's click listener, so the caller tells them apart by
 * view id. A release above the pop_layout panel dismisses the window. The background is a
 * translucent black drawable, and clipping is turned off.
 */
package com.tellelin.eduplus.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.tellelin.eduplus.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

public class WechatSelectPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    private LinearLayout btn_qq;
    private LinearLayout btn_pyq;
    private LinearLayout btn_wechat;
    ImageView img_share;

    /**
     * des is loaded by Glide as the image source. itemsOnClick receives clicks from btn_qq,
     * btn_pyq and btn_wechat.
     */
    public WechatSelectPopWin(String des,Context context, View.OnClickListener itemsOnClick) {
        view = LayoutInflater.from(context).inflate(R.layout.wechat_select, null);
        btn_qq = (LinearLayout) view.findViewById(R.id.btn_qq);
        btn_pyq = (LinearLayout) view.findViewById(R.id.btn_pyq);
        btn_wechat = (LinearLayout) view.findViewById(R.id.btn_wechat);
        // This debug line borrows the video player library's log tag.
        Log.d(JCMediaManager.TAG, "WechatSelectPopWin: "+des);
        img_share=view.findViewById(R.id.img_share);
        Glide.with(context).load(des).into(img_share);
        // 发送到朋友圈
        btn_pyq.setOnClickListener(itemsOnClick);
        btn_wechat.setOnClickListener(itemsOnClick);

        btn_qq.setOnClickListener(itemsOnClick);
        // 设置外部可点击
        this.setOutsideTouchable(true);
        // 在弹窗内容区域上方松手时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge and the touch y are both in the root view's coordinates.
                // For example, with the panel top at 800px, a release at y=300 dismisses the
                // window and a release at y=900 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes ACTION_DOWN, which is needed for this listener to
                // receive the later ACTION_UP. It also keeps touches from reaching what lies
                // beneath.
                return true;
            }
        });
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的高和宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions, together with the translucent background, dims the
        // whole screen behind the panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // With clipping off, the window may extend past the screen bounds, for example under the
        // status bar.
        this.setClippingEnabled(false);

        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.wechat_select_anim);

    }
}
