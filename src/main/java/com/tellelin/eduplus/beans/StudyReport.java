/*
 * Carries a study report made of three headline figures kept as strings, axis labels in xAxis,
 * series values in series and seriesData, and two trend lists. The labels and series line up by
 * position only, and nothing here checks that each series has as many values as xAxis has labels.
 * AccurateCorrectRateTrendBean and FastCorrectRateTrendBean share the fields time and accuracy but
 * are separate types, so a list of one cannot be assigned to the other.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class StudyReport {
    /**
     * answerCount and both rates are Strings, so a rate such as 85.5 is held as the text "85.5"
     * and is not parsed here.
     */
    private String answerCount;
    private String accurateCorrectRate;
    private String fastCorrectRate;
    /**
     * All six lists are null until set, and each getter returns the stored list itself.
     */
    private List<String> xAxis;
    private List<SeriesBean> series;
    private List<SeriesDataBean> seriesData;
    private List<AccurateCorrectRateTrendBean> accurateCorrectRateTrend;
    private List<FastCorrectRateTrendBean> fastCorrectRateTrend;

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getAccurateCorrectRate() {
        return accurateCorrectRate;
    }

    public void setAccurateCorrectRate(String accurateCorrectRate) {
        this.accurateCorrectRate = accurateCorrectRate;
    }

    public String getFastCorrectRate() {
        return fastCorrectRate;
    }

    public void setFastCorrectRate(String fastCorrectRate) {
        this.fastCorrectRate = fastCorrectRate;
    }

    public List<String> getXAxis() {
        return xAxis;
    }

    public void setXAxis(List<String> xAxis) {
        this.xAxis = xAxis;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public void setSeries(List<SeriesBean> series) {
        this.series = series;
    }

    public List<SeriesDataBean> getSeriesData() {
        return seriesData;
    }

    public void setSeriesData(List<SeriesDataBean> seriesData) {
        this.seriesData = seriesData;
    }

    public List<AccurateCorrectRateTrendBean> getAccurateCorrectRateTrend() {
        return accurateCorrectRateTrend;
    }

    public void setAccurateCorrectRateTrend(List<AccurateCorrectRateTrendBean> accurateCorrectRateTrend) {
        this.accurateCorrectRateTrend = accurateCorrectRateTrend;
    }

    public List<FastCorrectRateTrendBean> getFastCorrectRateTrend() {
        return fastCorrectRateTrend;
    }

    public void setFastCorrectRateTrend(List<FastCorrectRateTrendBean> fastCorrectRateTrend) {
        this.fastCorrectRateTrend = fastCorrectRateTrend;
    }

    public static class AccurateCorrectRateTrendBean {
        private String time;
        private String accuracy;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }
    }

    /**
     * Has the same two String fields as AccurateCorrectRateTrendBean, time and accuracy, and the
     * same accessors.
     */
    public static class FastCorrectRateTrendBean {
        private String time;
        private String accuracy;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }
    }

    public static class SeriesBean {
        /**
         * Holds boxed Double values, so an entry may be null, and unboxing a null entry into a
         * double throws NullPointerException.
         */
        private List<Double> data;

        public List<Double> getData() {
            return data;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }
    }

    public static class SeriesDataBean {
        private String name;
        /**
         * value is a boxed Double that stays null until set, so the same unboxing rule applies to
         * it.
         */
        private Double value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }
}
