/*
 * Holds one bookshelf entry, with book metadata, author, price and the student's join, last-read
 * and reading-progress values, as plain Java-serializable properties. It overlaps BookBean but
 * uses different types and defaults for some fields, so converting between the two needs care.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

/**
 * Implements only Serializable, not Parcelable, so it must be passed between Android components
 * through the Serializable extra path.
 */
public class BookShelfBean implements Serializable {
    private String coverPath;
    private String joinTime;
    private String lastReadTime;
    private String bookAuthor;
    private String bookName;
    /**
     * This defaults to 0, not the -1 that BookBean uses, so an unset value here looks different
     * from an unset BookBean value.
     */
    private int isQuestionBook;
    private String bookId;
    private String studentId;
    private String sampleChapter;
    private String bookVersion;
    private double price;
    private float readProgress;
    private String textPath;
    private int bookType;
    private String subjectId;
    /**
     * Defaults to 0, whereas BookBean starts learningOrder at -1.
     */
    private int learningOrder;
    /**
     * Held as a String here, while BookBean keeps orderCount as a long. Copying between them needs
     * parsing or formatting, and a null or non-numeric string cannot become a number directly.
     */
    private String orderCount;
    private String describe;

    public BookShelfBean() {
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getIsQuestionBook() {
        return isQuestionBook;
    }

    public void setIsQuestionBook(int isQuestionBook) {
        this.isQuestionBook = isQuestionBook;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSampleChapter() {
        return sampleChapter;
    }

    public void setSampleChapter(String sampleChapter) {
        this.sampleChapter = sampleChapter;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public float getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }

    public String getTextPath() {
        return textPath;
    }

    public void setTextPath(String textPath) {
        this.textPath = textPath;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    @Override
    public String toString() {
        return "BookShelfBean{" +
                "coverPath='" + coverPath + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", lastReadTime='" + lastReadTime + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookName='" + bookName + '\'' +
                ", isQuestionBook=" + isQuestionBook +
                ", bookId='" + bookId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", sampleChapter='" + sampleChapter + '\'' +
                ", bookVersion='" + bookVersion + '\'' +
                ", price=" + price +
                ", readProgress=" + readProgress +
                ", textPath='" + textPath + '\'' +
                ", bookType=" + bookType +
                ", subjectId=" + subjectId +
                ", learningOrder=" + learningOrder +
                ", orderCount='" + orderCount + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }

    public int getLearningOrder() {
        return learningOrder;
    }

    public void setLearningOrder(int learningOrder) {
        this.learningOrder = learningOrder;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
