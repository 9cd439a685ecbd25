/*
 * Holds one node of a tree: its own id, its parent's id, a display name and a grade id, plus the
 * checked and expanded flags and the parent and child links that TreeRecyclerAdapter fills in when
 * it links the flat list.
 */
package com.tellelin.eduplus.view.testing;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点 / 章节树的一个节点. pId 为父节点 id (根为 "0"), gID 为章节所属年级 id (其余为 "").
 */
public class Node {

    private String id;
    private String pId;
    private String name;
    private String gID;
    private boolean checked;
    private boolean expand;
    /**
     * Set only through the package-private setParent, so only code in this package links nodes;
     * null marks a root.
     */
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name, String gID) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.gID = gID;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getgID() {
        return gID;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Counts ancestors by walking parent links, so a root is 0, its child 1 and a grandchild 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
