/*
 * Holds two lists, studyReportRadar and studyListFast, that share one element type,
 * StudyReportOne. Each entry links a KnowledgePoint with the values zwcd, count and number, and
 * can hold child entries of the same type in kpSonList. The data therefore forms a tree of any
 * depth, and readers must descend through kpSonList to reach every entry.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class StudyReportRadar {
    private List<StudyReportOne> studyReportRadar;
    private List<StudyReportOne> studyListFast;

    public List<StudyReportOne> getStudyReportRadar() {
        return studyReportRadar;
    }

    public void setStudyReportRadar(List<StudyReportOne> studyReportRadar) {
        this.studyReportRadar = studyReportRadar;
    }

    public List<StudyReportOne> getStudyListFast() {
        return studyListFast;
    }

    public void setStudyListFast(List<StudyReportOne> studyListFast) {
        this.studyListFast = studyListFast;
    }

    public static class StudyReportOne {
        private KnowledgePoint dicKnowledgePoint;
        private Double zwcd;
        private String number;
        /**
         * Child entries of this entry, of the same type; null until set.
         */
        private List<StudyReportOne> kpSonList;

        /** Read directly by the knowledge list adapters. */
        public Double count;

        /**
         * count is public and also has accessors, so it can be changed either way; both reach the
         * same field.
         */
        public Double getCount() {
            return count;
        }

        public void setCount(Double count) {
            this.count = count;
        }

        public KnowledgePoint getDicKnowledgePoint() {
            return dicKnowledgePoint;
        }

        public void setDicKnowledgePoint(KnowledgePoint dicKnowledgePoint) {
            this.dicKnowledgePoint = dicKnowledgePoint;
        }

        public Double getZwcd() {
            return zwcd;
        }

        public void setZwcd(Double zwcd) {
            this.zwcd = zwcd;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<StudyReportOne> getKpSonList() {
            return kpSonList;
        }

        public void setKpSonList(List<StudyReportOne> kpSonList) {
            this.kpSonList = kpSonList;
        }
    }
}
