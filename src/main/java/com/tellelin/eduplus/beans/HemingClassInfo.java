/*
 * Gathers a class's details and its list of UserStudent records into one object; every value is
 * held by reference with no checks, so each may be null.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * A class as a teacher or parent sees it, with its students.
 */
public class HemingClassInfo {
    /**
     * Boxed Long, so an absent id is null rather than 0, and unboxing it without a test throws
     * NullPointerException.
     */
    private Long classId;
    private String className;
    private String classNo;
    private String schoolName;
    private String headmasterName;
    private String stageName;
    /**
     * Like teacherNumber below, a count kept as a string, so it must be parsed before any
     * arithmetic.
     */
    private String studentNumber;
    private String teacherNumber;
    /**
     * The setter stores the given list itself and the getter returns it, so changes made through
     * either are seen by all holders.
     */
    private List<UserStudent> studentList;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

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

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getTeacherNumber() {
        return teacherNumber;
    }

    public void setTeacherNumber(String teacherNumber) {
        this.teacherNumber = teacherNumber;
    }

    public List<UserStudent> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<UserStudent> studentList) {
        this.studentList = studentList;
    }
}
