/*
 * Wraps one list of StudyStatusBean entries, each holding a doTitleTime string and three float
 * figures: doTitleSum, correctNum and correctRate. correctRate is stored as given and is not
 * worked out here from the other two figures, so the three can disagree.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class StudyStatus {
    private List<StudyStatusBean> studyStatusBeanList;

    public List<StudyStatusBean> getStudyStatusBeanList() {
        return studyStatusBeanList;
    }

    public void setStudyStatusBeanList(List<StudyStatusBean> studyStatusBeanList) {
        this.studyStatusBeanList = studyStatusBeanList;
    }

    public static class StudyStatusBean {
        private String doTitleTime;
        /**
         * Primitive floats start at 0 and cannot be null. A float holds whole numbers exactly only
         * up to 16,777,216.
         */
        private float doTitleSum;
        private float correctNum;
        private float correctRate;

        public String getDoTitleTime() {
            return doTitleTime;
        }

        public void setDoTitleTime(String doTitleTime) {
            this.doTitleTime = doTitleTime;
        }

        public float getDoTitleSum() {
            return doTitleSum;
        }

        public void setDoTitleSum(float doTitleSum) {
            this.doTitleSum = doTitleSum;
        }

        public float getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(float correctNum) {
            this.correctNum = correctNum;
        }

        public float getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(float correctRate) {
            this.correctRate = correctRate;
        }
    }
}
