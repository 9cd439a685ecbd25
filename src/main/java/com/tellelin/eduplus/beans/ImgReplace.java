/*
 * Holds fourteen String values, each keyed by its field name and grouped by prefix into welcome
 * and invite entries, with plain getters and setters and no logic. Nothing here chooses between
 * the entries: a caller reads the one it wants by name. Any field that was never set stays null,
 * so each read must allow for a missing value.
 */
package com.tellelin.eduplus.beans;

public class ImgReplace {
    /**
     * The numeric parts of the welcome field names are kept exactly as written. The accessor names
     * repeat them with underscores, so getWelcome_1080_1920 pairs with welcome_1080_1920.
     */
    private String welcome_1080_1920;
    private String invite_page_android_front;
    private String invite_img;
    private String welcome_1080_2160;
    private String welcome_1200_1920;
    private String welcome_1080_2340;
    private String welcome_1440_2960;
    private String welcome_720_1520;
    /**
     * Unlike the other welcome fields, welcome_img and invite_img have no number in their names.
     * The class never falls back from a numbered field to one of these when it is null, so any
     * such fallback has to happen in the caller.
     */
    private String welcome_img;
    private String welcome_1440_2880;
    private String invite_page_ios;
    private String invite_page_android_back;
    /**
     * The two _parents fields differ from invite_page_android_back and invite_page_android_front
     * only by suffix. They are separate values, and setting one leaves the other unchanged.
     */
    private String invite_page_android_back_parents;
    private String invite_page_android_front_parents;

    /**
     * The accessors repeat the field names verbatim, underscores and case included. Renaming a
     * field means renaming its getter and setter to match, or code that binds properties by name
     * will no longer pair them.
     */
    public String getInvite_page_android_back_parents() {
        return invite_page_android_back_parents;
    }

    public void setInvite_page_android_back_parents(String invite_page_android_back_parents) {
        this.invite_page_android_back_parents = invite_page_android_back_parents;
    }

    public String getInvite_page_android_front_parents() {
        return invite_page_android_front_parents;
    }

    public void setInvite_page_android_front_parents(String invite_page_android_front_parents) {
        this.invite_page_android_front_parents = invite_page_android_front_parents;
    }

    public String getWelcome_1080_1920() {
        return welcome_1080_1920;
    }

    public void setWelcome_1080_1920(String welcome_1080_1920) {
        this.welcome_1080_1920 = welcome_1080_1920;
    }

    public String getInvite_page_android_front() {
        return invite_page_android_front;
    }

    public void setInvite_page_android_front(String invite_page_android_front) {
        this.invite_page_android_front = invite_page_android_front;
    }

    public String getInvite_img() {
        return invite_img;
    }

    public void setInvite_img(String invite_img) {
        this.invite_img = invite_img;
    }

    public String getWelcome_1080_2160() {
        return welcome_1080_2160;
    }

    public void setWelcome_1080_2160(String welcome_1080_2160) {
        this.welcome_1080_2160 = welcome_1080_2160;
    }

    public String getWelcome_1200_1920() {
        return welcome_1200_1920;
    }

    public void setWelcome_1200_1920(String welcome_1200_1920) {
        this.welcome_1200_1920 = welcome_1200_1920;
    }

    public String getWelcome_1080_2340() {
        return welcome_1080_2340;
    }

    public void setWelcome_1080_2340(String welcome_1080_2340) {
        this.welcome_1080_2340 = welcome_1080_2340;
    }

    public String getWelcome_1440_2960() {
        return welcome_1440_2960;
    }

    public void setWelcome_1440_2960(String welcome_1440_2960) {
        this.welcome_1440_2960 = welcome_1440_2960;
    }

    public String getWelcome_720_1520() {
        return welcome_720_1520;
    }

    public void setWelcome_720_1520(String welcome_720_1520) {
        this.welcome_720_1520 = welcome_720_1520;
    }

    public String getWelcome_img() {
        return welcome_img;
    }

    public void setWelcome_img(String welcome_img) {
        this.welcome_img = welcome_img;
    }

    public String getWelcome_1440_2880() {
        return welcome_1440_2880;
    }

    public void setWelcome_1440_2880(String welcome_1440_2880) {
        this.welcome_1440_2880 = welcome_1440_2880;
    }

    public String getInvite_page_ios() {
        return invite_page_ios;
    }

    public void setInvite_page_ios(String invite_page_ios) {
        this.invite_page_ios = invite_page_ios;
    }

    public String getInvite_page_android_back() {
        return invite_page_android_back;
    }

    public void setInvite_page_android_back(String invite_page_android_back) {
        this.invite_page_android_back = invite_page_android_back;
    }
}
