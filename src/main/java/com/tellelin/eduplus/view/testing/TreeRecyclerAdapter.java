/*
 * Keeps every node in input order, plus a second list of those whose ancestors are all expanded,
 * which is what the RecyclerView shows. addDataAll links the nodes into a tree by parent id and
 * sets the starting expansion. refresh rebuilds the visible list after any change to expansion.
 * Subclasses create and bind the rows and call toggleExpand and setChecked from them.
 */
package com.tellelin.eduplus.view.testing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可展开、可勾选的树形列表. 节点按先父后子的顺序平铺给出, 由 pId 连成树;
 * 勾选一个节点时其下所有节点一并勾选.
 */
public abstract class TreeRecyclerAdapter<T extends Node> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected int iconExpand;
    protected int iconNoExpand;
    private final List<T> mAllNodes = new ArrayList<>();
    protected final List<T> mVisibleNodes = new ArrayList<>();

    public TreeRecyclerAdapter(RecyclerView tree, Context context, List<T> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addDataAll(datas, defaultExpandLevel);
    }

    /** 所有节点, 含未展开的 */
    public List<T> getAllNodes() {
        return mAllNodes;
    }

    /** 用 nodes 替换整棵树, 层级小于 defaultExpandLevel 的节点展开 */
    public void addDataAll(List<T> nodes, int defaultExpandLevel) {
        // Copies first because a caller may pass getAllNodes() itself, which the clear below would
        // empty.
        List<T> copy = new ArrayList<>(nodes);
        mAllNodes.clear();
        mAllNodes.addAll(copy);
        Map<String, Node> seen = new HashMap<>();
        for (T node : mAllNodes) {
            node.getChildren().clear();
            // A parent is found only if it came earlier in the list, so a node whose pId is
            // unknown or appears later becomes a root. With duplicate ids, the later node takes
            // over as parent for the nodes after it.
            Node parent = seen.get(node.getpId());
            node.setParent(parent);
            if (parent != null) {
                parent.getChildren().add(node);
            }
            seen.put(node.getId(), node);
        }
        for (T node : mAllNodes) {
            // Runs after all links are set, since getLevel walks them. With defaultExpandLevel 1
            // only roots start expanded, so the roots and their children show.
            node.setExpand(node.getLevel() < defaultExpandLevel);
        }
        refresh();
    }

    protected void refresh() {
        mVisibleNodes.clear();
        for (T node : mAllNodes) {
            boolean visible = true;
            // One collapsed ancestor anywhere up the chain hides the node.
            for (Node p = node.getParent(); p != null; p = p.getParent()) {
                visible &= p.isExpand();
            }
            if (visible) {
                mVisibleNodes.add(node);
            }
        }
        notifyDataSetChanged();
    }

    protected void toggleExpand(Node node) {
        // Leaves are left alone, since expanding them would show nothing.
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refresh();
        }
    }

    protected void setChecked(Node node, boolean checked) {
        node.setChecked(checked);
        // Only goes downward and leaves the parent's flag unchanged; callers must notify the view
        // themselves.
        for (Node child : node.getChildren()) {
            setChecked(child, checked);
        }
    }

    @Override
    public int getItemCount() {
        return mVisibleNodes.size();
    }
}
