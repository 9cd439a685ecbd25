/*
 * Three strings for a knowledge point: kpName, rate and score; neither rate nor score is parsed
 * here, so each keeps whatever form it was set in.
 */
package com.tellelin.eduplus.beans;

public class KonwledgeDetial {
    private String kpName;
    private String rate;
    private String score;

    public String getKpName() {
        return kpName;
    }

    public void setKpName(String kpName) {
        this.kpName = kpName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
