/*
 * One list entry: id, name, type, subjectId and orderTime, all Strings returned as last set.
 */
package com.tellelin.eduplus.beans;

public class WrongItem {
    private String id;
    private String name;
    /**
     * type is a String, so matching it needs equals, not ==.
     */
    private String type;
    private String subjectId;
    /**
     * orderTime is text; sorting entries by it follows time order only if the text format sorts
     * that way.
     */
    private String orderTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
