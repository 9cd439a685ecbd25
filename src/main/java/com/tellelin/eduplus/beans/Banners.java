/*
 * One banner's values held as five strings with no checks; a value that is never set stays null,
 * so callers test before use.
 */
package com.tellelin.eduplus.beans;

/**
 * One home-page banner; jumpType says where a tap leads (a book, a shop or a web page).
 */
public class Banners {
    private String imageUrl;
    /**
     * Kept as a plain string and never compared here, so any value, known or not, is stored and
     * returned as given.
     */
    private String jumpType;
    private String jumpUrl;
    private String bookId;
    private String subjectId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
