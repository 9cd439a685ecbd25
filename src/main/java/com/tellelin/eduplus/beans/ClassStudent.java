/*
 * Links the student to one class by id, with a status string and an order number.
 */
package com.tellelin.eduplus.beans;

/**
 * The student's membership of a class; status "1" joined, "2" waiting, "3" refused.
 */
public class ClassStudent {
    private String classId;
    /**
     * Held as a string, so callers compare it with equals against the codes above; null when never
     * set.
     */
    private String status;
    private int learningOrder;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLearningOrder() {
        return learningOrder;
    }

    public void setLearningOrder(int learningOrder) {
        this.learningOrder = learningOrder;
    }
}
