/*
 * Holds four string values, dts, zql, ksyg and jzyg, each with a plain getter and setter. Because
 * they are Strings, any numeric value among them must be parsed by whoever reads it.
 */
package com.tellelin.eduplus.beans;

public class StudyInfoList {
    private String dts;
    private String zql;
    private String ksyg;
    private String jzyg;

    public String getDts() {
        return dts;
    }

    public void setDts(String dts) {
        this.dts = dts;
    }

    public String getZql() {
        return zql;
    }

    public void setZql(String zql) {
        this.zql = zql;
    }

    public String getKsyg() {
        return ksyg;
    }

    public void setKsyg(String ksyg) {
        this.ksyg = ksyg;
    }

    public String getJzyg() {
        return jzyg;
    }

    public void setJzyg(String jzyg) {
        this.jzyg = jzyg;
    }
}
