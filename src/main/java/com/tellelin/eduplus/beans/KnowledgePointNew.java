/*
 * A knowledge point with a string id and name whose childList holds more of the same type, so
 * points nest to any depth.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * A knowledge point with its sub-points, as the test assembly screens pick them.
 */
public class KnowledgePointNew {
    private String kpId;
    private String kpName;
    /**
     * A null list and an empty one both mean no sub-points; code walking the tree needs a null
     * test before iterating.
     */
    private List<KnowledgePointNew> childList;

    public String getKpId() {
        return kpId;
    }

    public void setKpId(String kpId) {
        this.kpId = kpId;
    }

    public String getKpName() {
        return kpName;
    }

    public void setKpName(String kpName) {
        this.kpName = kpName;
    }

    public List<KnowledgePointNew> getChildList() {
        return childList;
    }

    public void setChildList(List<KnowledgePointNew> childList) {
        this.childList = childList;
    }
}
