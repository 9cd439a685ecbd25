/*
 * Keeps book and video recommendations in separate lists. A book carries id, name, cover path,
 * subject and learningOrder, while a video entry holds nothing but its videoId.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * Books and videos recommended for a question.
 */
public class RecWeiKeAndBook {
    /**
     * Each list is null until set, and its getter returns the stored list itself, not a copy.
     */
    private List<BookRecommendListBean> bookRecommendList;
    private List<VideoRecommendListBean> videoRecommendList;

    public List<BookRecommendListBean> getBookRecommendList() {
        return bookRecommendList;
    }

    public void setBookRecommendList(List<BookRecommendListBean> bookRecommendList) {
        this.bookRecommendList = bookRecommendList;
    }

    public List<VideoRecommendListBean> getVideoRecommendList() {
        return videoRecommendList;
    }

    public void setVideoRecommendList(List<VideoRecommendListBean> videoRecommendList) {
        this.videoRecommendList = videoRecommendList;
    }

    /**
     * Every book field, including learningOrder and subjectId, is a String. Sorting by
     * learningOrder as text would therefore put "10" before "2".
     */
    public static class BookRecommendListBean {
        private String id;
        private String bookName;
        private String coverPath;
        private String subjectId;
        private String learningOrder;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getLearningOrder() {
            return learningOrder;
        }

        public void setLearningOrder(String learningOrder) {
            this.learningOrder = learningOrder;
        }
    }

    /**
     * A static nested class with the single field videoId, so video entries can be built without
     * any book entries.
     */
    public static class VideoRecommendListBean {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
