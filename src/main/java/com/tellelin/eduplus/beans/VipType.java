/*
 * One membership option: vipId, vipName and vipMoney. vipMoney is a String, so a price must be
 * parsed, for example into a BigDecimal, before any sum.
 */
package com.tellelin.eduplus.beans;

public class VipType {
    private String vipId;
    private String vipName;
    private String vipMoney;

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipMoney() {
        return vipMoney;
    }

    public void setVipMoney(String vipMoney) {
        this.vipMoney = vipMoney;
    }
}
