/*
 * Each SubjectArrBean pairs an isChapter flag, kept as a String, with a version name, and readers
 * tell the two kinds apart by that flag's text.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * The versions of a subject's knowledge points (isChapter "0") and chapters.
 */
public class SubjectAttr {
    private List<SubjectArrBean> subjectArr;

    public List<SubjectArrBean> getSubjectArr() {
        return subjectArr;
    }

    public void setSubjectArr(List<SubjectArrBean> subjectArr) {
        this.subjectArr = subjectArr;
    }

    public static class SubjectArrBean {
        /**
         * A String, not a boolean, so it is compared as text.
         */
        private String isChapter;
        private String version;

        public String getIsChapter() {
            return isChapter;
        }

        public void setIsChapter(String isChapter) {
            this.isChapter = isChapter;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
