/*
 * Serializable wallet snapshot: a balance kept as a String, plus two lists of records, one for
 * consumption and one for recharge, both using RecordListBean. No field is initialized, so money
 * and both lists are null until set. The getters return the stored list objects themselves.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;
import java.util.List;

public class Mywallet implements Serializable {
    /**
     * money is text, not a numeric type. Arithmetic or comparison needs the caller to parse it and
     * to handle null or non-numeric content.
     */
    private String money;
    private List<RecordListBean> consumptionRecordList;
    private List<RecordListBean> rechargeRecordList;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<RecordListBean> getConsumptionRecordList() {
        return consumptionRecordList;
    }

    public void setConsumptionRecordList(List<RecordListBean> consumptionRecordList) {
        this.consumptionRecordList = consumptionRecordList;
    }

    public List<RecordListBean> getRechargeRecordList() {
        return rechargeRecordList;
    }

    public void setRechargeRecordList(List<RecordListBean> rechargeRecordList) {
        this.rechargeRecordList = rechargeRecordList;
    }

    /**
     * Implements Serializable because both wallet lists hold it. Without that, serializing a
     * Mywallet whose lists contain records would throw NotSerializableException.
     */
    public static class RecordListBean implements Serializable {
        /**
         * allCash, cashChange and cashStatus are Strings stored unchanged. Nothing here checks
         * that a record's amounts agree with the wallet's money.
         */
        private String allCash;
        private String cashChange;
        private String cashStatus;
        private String ccrId;
        private String changeTime;
        private String explain;
        private String userId;
        private String userType;

        public String getAllCash() {
            return allCash;
        }

        public void setAllCash(String allCash) {
            this.allCash = allCash;
        }

        public String getCashChange() {
            return cashChange;
        }

        public void setCashChange(String cashChange) {
            this.cashChange = cashChange;
        }

        public String getCashStatus() {
            return cashStatus;
        }

        public void setCashStatus(String cashStatus) {
            this.cashStatus = cashStatus;
        }

        public String getCcrId() {
            return ccrId;
        }

        public void setCcrId(String ccrId) {
            this.ccrId = ccrId;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
