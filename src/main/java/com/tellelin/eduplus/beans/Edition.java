/*
 * Holds an edition's id and name as two strings; either stays null until set, and nothing here
 * checks them.
 */
package com.tellelin.eduplus.beans;

public class Edition {
    private String editionId;
    private String editionName;

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }
}
