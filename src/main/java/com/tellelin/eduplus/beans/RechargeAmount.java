/*
 * One recharge option: cash and integral are kept as text, and isselect is a boolean that starts
 * false and is read through isIsselect.
 */
package com.tellelin.eduplus.beans;

public class RechargeAmount {
    private String cash;
    private String integral;
    private boolean isselect;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
