/*
 * Implements Serializable, so a filled-in instance can be passed whole wherever a Serializable is
 * accepted. Every field is a primitive, a boxed number or a String, and each of these types is
 * itself serializable.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

/**
 * The choices a paper is assembled from (subject, chapters or knowledge points, question type,
 * paging), handed between the paper screens.
 */
public class PaperBean implements Serializable {
    /**
     * The boxed fields subjectId, stageId, kpChapterType and questionType stay null until they are
     * set. In contrast, scope, page and limit start at 0.
     */
    private Long subjectId;
    private Long stageId;
    /**
     * Kept as Strings, not numbers, so they hold whatever text the caller gives; nothing here
     * checks them.
     */
    private String chId;
    private String kpId;
    private Integer kpChapterType;
    private Integer questionType;
    /**
     * A fresh instance has scope, page and limit all at 0 until the caller sets them.
     */
    private int scope;
    private int page;
    private int limit;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getChId() {
        return chId;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    public String getKpId() {
        return kpId;
    }

    public void setKpId(String kpId) {
        this.kpId = kpId;
    }

    public Integer getKpChapterType() {
        return kpChapterType;
    }

    public void setKpChapterType(Integer kpChapterType) {
        this.kpChapterType = kpChapterType;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
