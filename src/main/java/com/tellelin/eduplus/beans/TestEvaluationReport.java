/*
 * Wraps one list of StudentExamStatisticsThisTurmBean entries, each holding an int score and an
 * int totalScore.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class TestEvaluationReport {
    private List<StudentExamStatisticsThisTurmBean> studentExamStatisticsThisTurm;

    public List<StudentExamStatisticsThisTurmBean> getStudentExamStatisticsThisTurm() {
        return studentExamStatisticsThisTurm;
    }

    public void setStudentExamStatisticsThisTurm(List<StudentExamStatisticsThisTurmBean> studentExamStatisticsThisTurm) {
        this.studentExamStatisticsThisTurm = studentExamStatisticsThisTurm;
    }

    public static class StudentExamStatisticsThisTurmBean {
        /**
         * Both ints start at 0. For a fraction, divide as doubles: int division gives 45 / 60 as
         * 0, and it throws ArithmeticException when totalScore is 0.
         */
        private int score;
        private int totalScore;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
