/*
 * Holds two message lists, classInformations and sysInformations, that share one element type,
 * ClassInformationsBean, so code that shows one entry can show an entry from either list. Each
 * entry keeps only strings, createTime included, so any date parsing or ordering is left to
 * whoever reads it.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class MessageList {
    /**
     * Both lists are null until their setters are called. The getters return the stored list
     * itself, not a copy, so changes made through a returned list are seen by this object.
     */
    private List<ClassInformationsBean> classInformations;
    private List<ClassInformationsBean> sysInformations;

    public List<ClassInformationsBean> getClassInformations() {
        return classInformations;
    }

    public void setClassInformations(List<ClassInformationsBean> classInformations) {
        this.classInformations = classInformations;
    }

    public List<ClassInformationsBean> getSysInformations() {
        return sysInformations;
    }

    public void setSysInformations(List<ClassInformationsBean> sysInformations) {
        this.sysInformations = sysInformations;
    }

    /**
     * A static nested class, so entries can be built without a MessageList. The pairs type and
     * typeName, and createName and createTypeName, are set separately, and nothing here keeps each
     * pair in step.
     */
    public static class ClassInformationsBean {
        private String id;
        private String title;
        private String content;
        private String type;
        private String typeName;
        private String createName;
        private String createTypeName;
        /**
         * Kept as the exact text it was set to; no format is checked.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTypeName() {
            return createTypeName;
        }

        public void setCreateTypeName(String createTypeName) {
            this.createTypeName = createTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
