/*
 * Holds one user's class and account fields as given: ids, class, school and stage names, plus the
 * s-prefixed personal fields. Nothing here is checked or derived.
 */
package com.tellelin.eduplus.beans;

/**
 * A student (or teacher) of a class.
 */
public class UserStudent {
    /**
     * studentId is a boxed Long and sSex a boxed Integer, so either can be null, and unboxing an
     * unset one throws NullPointerException.
     */
    private Long studentId;
    private String classId;
    private String className;
    private String schoolName;
    private String stageName;
    private String sName;
    private String sUsername;
    private String sPassword;
    private String sPhone;
    private Integer sSex;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * The accessors keep the field's lowercase s (getsName, not getSName). Any code or tool that
     * finds properties by accessor name depends on this exact spelling.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsUsername() {
        return sUsername;
    }

    public void setsUsername(String sUsername) {
        this.sUsername = sUsername;
    }

    public String getsPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    /**
     * Returns the boxed Integer, which is null when never set. Comparing it with an int unboxes it
     * first.
     */
    public Integer getsSex() {
        return sSex;
    }

    public void setsSex(Integer sSex) {
        this.sSex = sSex;
    }
}
