package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * The H5 page's answer to "checkForm": whether the objective part is filled in and which
 * subjective questions are.
 */
public class checkFrom {
    private boolean objectiveChecked;
    private List<String> subjectiveIdArray;

    public boolean isObjectiveChecked() {
        return objectiveChecked;
    }

    public void setObjectiveChecked(boolean objectiveChecked) {
        this.objectiveChecked = objectiveChecked;
    }

    public List<String> getSubjectiveIdArray() {
        return subjectiveIdArray;
    }

    public void setSubjectiveIdArray(List<String> subjectiveIdArray) {
        this.subjectiveIdArray = subjectiveIdArray;
    }
}
