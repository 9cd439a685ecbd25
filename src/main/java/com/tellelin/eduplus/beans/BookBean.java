/*
 * Holds one book record, with catalogue data, shelf and reading-progress data, and purchase and
 * selection flags, as plain getter/setter properties. It can be sent as a Java-serialized object
 * or as an Android Parcel. For a Parcel, writeToParcel writes every field in a fixed order, and
 * the CREATOR hands the Parcel to the protected constructor, which reads the fields back in that
 * same order. The Parcel stores values by position, not by name, so the write order and the read
 * order must match exactly. If a field is added, removed or retyped on one side only, every later
 * value is read into the wrong field.
 */
package com.tellelin.eduplus.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape.
 * Changing the set of non-transient fields changes that value, and streams written before the
 * change can no longer be read.
 */
public class BookBean implements Serializable, Parcelable {
    private String bookAuthor;
    private String bookName;
    private String bookVersion;
    private String coverPath;
    private String createBy;
    private String createTime;
    private String enable;
    private long id;
    /**
     * The -1 default applies only to objects built with the no-arg constructor. The Parcel
     * constructor always overwrites it with whatever value was written.
     */
    private int isQuestionBook = -1;
    private String keyword;
    private String orderBy;
    private double price;
    private String remark;
    private String sampleChapter;
    private String stageId;
    private String subjectId;
    private String textPath;
    private String updateBy;
    private String updateTime;
    private String createName;
    private String css;
    private String subjectName;
    private String joinTime;
    private String lastReadTime;
    private String bookId;
    private String studentId;
    private float readProgress;
    private int bookType;
    private int bookOwner;
    private int isRecommend;
    /**
     * Like isQuestionBook, this -1 default is replaced by the stored value when the object is
     * rebuilt from a Parcel.
     */
    private int learningOrder = -1;
    private long orderCount;
    private String userType;
    private String describe;
    private String userId;
    private String scId;
    /**
     * Boxed so it can hold null, meaning no value. It is parcelled with writeValue/readValue so
     * that null survives the round trip, which writeInt could not carry.
     */
    private Integer isBuy;
    /**
     * Unlike the UI-only state its name might suggest, this flag is included in both serialization
     * paths and is restored from the Parcel.
     */
    private boolean isCheck = false;
    private int count;

    public BookBean() {
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public String getScId() {
        return scId;
    }

    public String getUserId() {
        return userId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public float getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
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

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsQuestionBook() {
        return isQuestionBook;
    }

    public void setIsQuestionBook(int isQuestionBook) {
        this.isQuestionBook = isQuestionBook;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSampleChapter() {
        return sampleChapter;
    }

    public void setSampleChapter(String sampleChapter) {
        this.sampleChapter = sampleChapter;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTextPath() {
        return textPath;
    }

    public void setTextPath(String textPath) {
        this.textPath = textPath;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getBookOwner() {
        return bookOwner;
    }

    public void setBookOwner(int bookOwner) {
        this.bookOwner = bookOwner;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getLearningOrder() {
        return learningOrder;
    }

    public void setLearningOrder(int learningOrder) {
        this.learningOrder = learningOrder;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookAuthor);
        parcel.writeString(bookName);
        parcel.writeString(bookVersion);
        parcel.writeString(coverPath);
        parcel.writeString(createBy);
        parcel.writeString(createTime);
        parcel.writeString(enable);
        // id and orderCount are the only longs in the sequence; reading either one as an int would
        // shift every later field.
        parcel.writeLong(id);
        parcel.writeInt(isQuestionBook);
        parcel.writeString(keyword);
        parcel.writeString(orderBy);
        parcel.writeDouble(price);
        parcel.writeString(remark);
        parcel.writeString(sampleChapter);
        parcel.writeString(stageId);
        parcel.writeString(subjectId);
        parcel.writeString(textPath);
        parcel.writeString(updateBy);
        parcel.writeString(updateTime);
        parcel.writeString(createName);
        parcel.writeString(css);
        parcel.writeString(subjectName);
        parcel.writeString(joinTime);
        parcel.writeString(lastReadTime);
        parcel.writeString(bookId);
        parcel.writeString(studentId);
        parcel.writeFloat(readProgress);
        parcel.writeInt(bookType);
        parcel.writeInt(bookOwner);
        parcel.writeInt(isRecommend);
        parcel.writeInt(learningOrder);
        parcel.writeLong(orderCount);
        parcel.writeString(userType);
        parcel.writeString(describe);
        parcel.writeString(userId);
        parcel.writeString(scId);
        // The boolean is stored as one byte, 1 for true and 0 for false. For example, isCheck=true
        // writes 1, and the constructor turns any non-zero byte back into true.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeInt(count);
        // writeValue writes a type tag before the value, or only a null tag when isBuy is null. It
        // stays last so that the matching readValue is the final read in the constructor.
        parcel.writeValue(isBuy);
    }

    /**
     * Android locates a Parcelable's rebuilder through a public static field that must be named
     * CREATOR. Renaming or removing this field stops BookBean from being read out of a Parcel.
     */
    public static final Parcelable.Creator<BookBean> CREATOR = new Parcelable.Creator<BookBean>() {

        @Override
        public BookBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so all field-order knowledge stays in
            // writeToParcel and that constructor.
            return new BookBean(source);
        }

        @Override
        public BookBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots itself.
            return new BookBean[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The Parcel must already be
     * positioned at the start of this object's data.
     */
    protected BookBean(Parcel parcel) {
        isCheck = false;
        bookAuthor = parcel.readString();
        bookName = parcel.readString();
        bookVersion = parcel.readString();
        coverPath = parcel.readString();
        createBy = parcel.readString();
        createTime = parcel.readString();
        enable = parcel.readString();
        id = parcel.readLong();
        isQuestionBook = parcel.readInt();
        keyword = parcel.readString();
        orderBy = parcel.readString();
        price = parcel.readDouble();
        remark = parcel.readString();
        sampleChapter = parcel.readString();
        stageId = parcel.readString();
        subjectId = parcel.readString();
        textPath = parcel.readString();
        updateBy = parcel.readString();
        updateTime = parcel.readString();
        createName = parcel.readString();
        css = parcel.readString();
        subjectName = parcel.readString();
        joinTime = parcel.readString();
        lastReadTime = parcel.readString();
        bookId = parcel.readString();
        studentId = parcel.readString();
        readProgress = parcel.readFloat();
        bookType = parcel.readInt();
        bookOwner = parcel.readInt();
        isRecommend = parcel.readInt();
        learningOrder = parcel.readInt();
        orderCount = parcel.readLong();
        userType = parcel.readString();
        describe = parcel.readString();
        userId = parcel.readString();
        scId = parcel.readString();
        // Any non-zero byte gives true. For example, 0x01 becomes true and 0x00 becomes false.
        isCheck = parcel.readByte() == 0x00 ? false : true;
        count = parcel.readInt();
        // readValue reads the type tag that writeValue wrote and returns null when null was
        // stored. The cast to Integer is therefore safe whether isBuy was set or not.
        isBuy = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

}
