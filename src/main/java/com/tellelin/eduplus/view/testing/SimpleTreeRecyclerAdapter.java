/*
 * Binds each visible tree node to a row built in code: an expand icon, a check box and the name,
 * indented by the node's depth. Tapping the row asks the base adapter to expand or collapse the
 * node. Ticking the box checks the node and all its descendants, then redraws the list.
 */
package com.tellelin.eduplus.view.testing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 树形列表的行: 展开图标、勾选框、名称, 按层级缩进. 点行展开/收起, 点勾选框勾选.
 */
public class SimpleTreeRecyclerAdapter<T extends Node> extends TreeRecyclerAdapter<T> {

    public SimpleTreeRecyclerAdapter(RecyclerView tree, Context context, List<T> datas, int defaultExpandLevel,
                                     int iconExpand, int iconNoExpand) {
        super(tree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /**
     * Converts dp to pixels by the screen density and truncates, so 44 dp at density 2.75 gives
     * 121.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        // onBindViewHolder finds the icon, check box and name by child index 0, 1 and 2, so this
        // order must stay.
        row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(dp(24), dp(24)));
        row.addView(new CheckBox(mContext));
        row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T node = mVisibleNodes.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // Indents 8 dp plus 20 dp per level, so a level-2 node starts 48 dp in.
        row.setPadding(dp(8 + 20 * node.getLevel()), 0, dp(8), 0);
        ImageView icon = (ImageView) row.getChildAt(0);
        // INVISIBLE rather than GONE keeps the icon's space, so leaf names line up with their
        // siblings.
        icon.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        icon.setImageResource(node.isExpand() ? iconExpand : iconNoExpand);
        CheckBox checkBox = (CheckBox) row.getChildAt(1);
        // Drops the listener that a recycled row kept from its previous node before setting the
        // state, otherwise setChecked would fire it and check that other node's subtree.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(node.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(node, isChecked);
                // Redraws every row so the descendants' boxes show the new state.
                notifyDataSetChanged();
            }
        });
        ((TextView) row.getChildAt(2)).setText(node.getName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(node);
            }
        });
    }
}
