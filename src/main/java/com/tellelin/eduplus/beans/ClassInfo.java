/*
 * A class's name, number, school, headmasterName and student count, all as strings with plain
 * accessors and no checks; any value never set stays null.
 */
package com.tellelin.eduplus.beans;

public class ClassInfo {
    private String className;
    private String classNo;
    private String schoolName;
    private String headmasterName;
    /**
     * A string, not a number, so it is shown as given and any sum or comparison must parse it
     * first.
     */
    private String studentNumber;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getHeadmasterName() {
        return headmasterName;
    }

    public void setHeadmasterName(String headmasterName) {
        this.headmasterName = headmasterName;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }
}
