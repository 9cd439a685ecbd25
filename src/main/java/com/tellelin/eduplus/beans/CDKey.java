/*
 * Wraps a list of third-party CD-key records, each carrying its key text, source, add and end
 * times, and usage state, so the whole set can be Java-serialized together.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * CDKEY
 */
public class CDKey implements Serializable {

    /**
     * Stays null until setThirdPartyCDKeyList is called. The getter returns this same list object,
     * so changing the returned list changes this CDKey.
     */
    private List<ThirdPartyCDKey> thirdPartyCDKeyList;

    public List<ThirdPartyCDKey> getThirdPartyCDKeyList() {
        return thirdPartyCDKeyList;
    }

    public void setThirdPartyCDKeyList(List<ThirdPartyCDKey> thirdPartyCDKeyList) {
        this.thirdPartyCDKeyList = thirdPartyCDKeyList;
    }

    @Override
    public String toString() {
        return "CDKey{" +
                "thirdPartyCDKeyList=" + thirdPartyCDKeyList +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing CDKey
     * and must be created through one (outer.new ThirdPartyCDKey()). Java serialization of a
     * record also serializes that enclosing CDKey.
     */
    public class ThirdPartyCDKey implements Serializable {

        /**
         * appId and used_userid are boxed Longs, so they can be null when absent. Unboxing them
         * into a long throws NullPointerException in that case.
         */
        private Long appId;
        private String cdkey_id;
        private String cdkey_content;
        private String cdkey_source;
        private String cdkey_addtime;
        private String cdkey_endtime;
        private Long used_userid;
        private String used_time;
        /**
         * An int that defaults to 0 when never set, so an unset record cannot be told apart from
         * one explicitly set to 0.
         */
        private int is_used;

        public Long getAppId() {
            return appId;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }

        public String getCdkey_id() {
            return cdkey_id;
        }

        public void setCdkey_id(String cdkey_id) {
            this.cdkey_id = cdkey_id;
        }

        public String getCdkey_content() {
            return cdkey_content;
        }

        public void setCdkey_content(String cdkey_content) {
            this.cdkey_content = cdkey_content;
        }

        public String getCdkey_source() {
            return cdkey_source;
        }

        public void setCdkey_source(String cdkey_source) {
            this.cdkey_source = cdkey_source;
        }

        public String getCdkey_addtime() {
            return cdkey_addtime;
        }

        public void setCdkey_addtime(String cdkey_addtime) {
            this.cdkey_addtime = cdkey_addtime;
        }

        public String getCdkey_endtime() {
            return cdkey_endtime;
        }

        public void setCdkey_endtime(String cdkey_endtime) {
            this.cdkey_endtime = cdkey_endtime;
        }

        public Long getUsed_userid() {
            return used_userid;
        }

        public void setUsed_userid(Long used_userid) {
            this.used_userid = used_userid;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        @Override
        public String toString() {
            // The label reads "CDKey{" just like the outer toString, so log lines from the list
            // and from single records start with the same prefix. The time fields print without
            // quotes.
            return "CDKey{" +
                    "appId=" + appId +
                    ", cdkey_id='" + cdkey_id + '\'' +
                    ", cdkey_content='" + cdkey_content + '\'' +
                    ", cdkey_source='" + cdkey_source + '\'' +
                    ", cdkey_addtime=" + cdkey_addtime +
                    ", cdkey_endtime=" + cdkey_endtime +
                    ", used_userid=" + used_userid +
                    ", used_time=" + used_time +
                    ", is_used=" + is_used +
                    '}';
        }
    }
}
