/*
 * Holds one question record as plain strings, so the ids, names and joinTime keep whatever text
 * they were given; none of them is parsed or checked.
 */
package com.tellelin.eduplus.beans;

public class QuestionErrorRecord {
    /**
     * Spelled qustionId in the field and in both accessors. Any code that maps this bean by
     * property name must use that exact spelling.
     */
    private String qustionId;
    private String stem;
    private String kpId;
    private String kpName;
    /**
     * A String here, while QuestionType keeps qtId as an Integer, so comparing the two needs a
     * conversion.
     */
    private String qtId;
    private String qtName;
    private String joinTime;

    public String getQustionId() {
        return qustionId;
    }

    public void setQustionId(String qustionId) {
        this.qustionId = qustionId;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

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

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    public String getQtName() {
        return qtName;
    }

    public void setQtName(String qtName) {
        this.qtName = qtName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }
}
