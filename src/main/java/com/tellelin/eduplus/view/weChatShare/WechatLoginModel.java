package com.tellelin.eduplus.view.weChatShare;

/**
 * Model whose loadData does nothing, because the login choice screen fetches no data.
 */
public class WechatLoginModel implements WechatLoginContract.Model{
    @Override
    public void loadData() {

    }
}
