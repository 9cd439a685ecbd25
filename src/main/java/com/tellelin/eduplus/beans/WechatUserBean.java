/*
 * Six strings about one WeChat account, each returned as last set. The class implements
 * Serializable so a whole instance can be put into an Intent or Bundle. Every field is a String,
 * so it serializes without extra work.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

/**
 * The WeChat user a sign-in returned, handed between the binding screens.
 */
public class WechatUserBean implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * The avatar address is stored as given and is not checked here.
     */
    private String headimgurl;
    /**
     * sex is a String, not a number, so compare it with equals, not ==.
     */
    private String sex;
    private String city;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
