/*
 * Holds ten stored values, set together through the full constructor or one by one through
 * setters, plus the check flag; there is no logic beyond field access.
 */
package com.tellelin.eduplus.beans;

/**
 * A knowledge point: a greenDAO entity of table KNOWLEDGE_POINT (see KnowledgePointDao) and a
 * JSON payload.
 * check is a selection flag of the lists and is not stored.
 */
public class KnowledgePoint {
    /**
     * Boxed Long, so a point not yet given an id holds null rather than 0.
     */
    private Long kpId;
    private int hasChild;
    private String kpName;
    private int level;
    private int number;
    /**
     * Unlike kpId, a primitive long, so an unset parent reads 0.
     */
    private long parentId;
    /**
     * A string held as given; its format is not checked here.
     */
    private String parentPath;
    private String remark;
    private long subjectId;
    private String subjectName;

    private boolean check;

    /**
     * Leaves every field at its default: kpId null, numbers 0, strings null and check false.
     */
    public KnowledgePoint() {
    }

    /**
     * Takes the ten stored values in field order and assigns each once; check is not a parameter,
     * so it always starts false here.
     */
    public KnowledgePoint(Long kpId, int hasChild, String kpName, int level, int number, long parentId,
            String parentPath, String remark, long subjectId, String subjectName) {
        this.kpId = kpId;
        this.hasChild = hasChild;
        this.kpName = kpName;
        this.level = level;
        this.number = number;
        this.parentId = parentId;
        this.parentPath = parentPath;
        this.remark = remark;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    /**
     * Read and written only through these two methods; setting it changes no other field.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Long getKpId() {
        return kpId;
    }

    public void setKpId(Long kpId) {
        this.kpId = kpId;
    }

    public int getHasChild() {
        return hasChild;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public String getKpName() {
        return kpName;
    }

    public void setKpName(String kpName) {
        this.kpName = kpName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
