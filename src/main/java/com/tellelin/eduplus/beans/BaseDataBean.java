/*
 * Three lists of records: stages use StageListBean, and both subject lists use SubjectListBean, so
 * one subject shape serves the plain and the reading list. Each getter returns the held list
 * itself, so a change made to it is seen by every holder of this bean.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * The stages and subjects the app offers, loaded once at start and kept by SP4Obj.
 */
public class BaseDataBean {
    /**
     * Null until set; an absent list and an empty one are told apart only by the caller.
     */
    private List<StageListBean> stageList;
    private List<SubjectListBean> subjectList;
    /**
     * Same element type as subjectList but a separate list, so a subject may appear in one, both
     * or neither.
     */
    private List<SubjectListBean> readingSubjectList;

    public List<SubjectListBean> getReadingSubjectList() {
        return readingSubjectList;
    }

    public void setReadingSubjectList(List<SubjectListBean> readingSubjectList) {
        this.readingSubjectList = readingSubjectList;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * One stage; its id is a primitive long, so an unset id reads as 0 rather than null.
     */
    public static class StageListBean {
        private long stageId;
        private int stageNo;
        private int learningOrder;
        private String stageName;
        /**
         * Starts false and changes only through setCheck; nothing here ties it to the other
         * values.
         */
        private boolean check;

        public long getStageId() {
            return stageId;
        }

        public void setStageId(long stageId) {
            this.stageId = stageId;
        }

        public int getStageNo() {
            return stageNo;
        }

        public void setStageNo(int stageNo) {
            this.stageNo = stageNo;
        }

        public int getLearningOrder() {
            return learningOrder;
        }

        public void setLearningOrder(int learningOrder) {
            this.learningOrder = learningOrder;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * One subject; subjectId, like stageId, is a primitive long that reads 0 when unset.
     */
    public static class SubjectListBean {
        private long subjectId;
        private String subjectName;
        private int learningOrder;
        /**
         * An int that reads 0 when never set; its accessors keep the underscore in their names.
         */
        private int image_id;
        /**
         * Starts false on each new record and is separate from the stage check above.
         */
        private boolean check;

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

        public int getLearningOrder() {
            return learningOrder;
        }

        public void setLearningOrder(int learningOrder) {
            this.learningOrder = learningOrder;
        }

        public int getImage_id() {
            return image_id;
        }

        public void setImage_id(int image_id) {
            this.image_id = image_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
