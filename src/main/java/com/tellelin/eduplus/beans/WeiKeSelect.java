/*
 * Wraps a list of WeikeVideoListBean entries, each describing one video by ids, name, url, level,
 * price, pay state and play count, all as strings. Each entry also has check, a boolean flag kept
 * apart from the video data.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class WeiKeSelect {
    private List<WeikeVideoListBean> weikeVideoList;

    public List<WeikeVideoListBean> getWeikeVideoList() {
        return weikeVideoList;
    }

    public void setWeikeVideoList(List<WeikeVideoListBean> weikeVideoList) {
        this.weikeVideoList = weikeVideoList;
    }

    public static class WeikeVideoListBean {
        private String id;
        private String videoId;
        private String name;
        private String url;
        private String level;
        /**
         * price and isPay are Strings. A price must be parsed before arithmetic, and isPay
         * compared with equals rather than read as a boolean.
         */
        private String price;
        private String isPay;
        /**
         * A count kept as text, so sorting by it as a String puts "100" before "9".
         */
        private String playbackVolume;
        /**
         * A primitive boolean, so unlike the String fields it is never null and is false in a new
         * bean.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getPlaybackVolume() {
            return playbackVolume;
        }

        public void setPlaybackVolume(String playbackVolume) {
            this.playbackVolume = playbackVolume;
        }

        /**
         * Named isCheck, the JavaBeans form for a boolean getter, so the property name is check.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
