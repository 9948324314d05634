package com.zx.guangzhouguahaopingtai2015092300003.application;

/**
 * The ids of the outside services the app uses, set from config.json by AppContext.
 */
public class AppConfig {

    private final String weixinAppId;

    public AppConfig(String weixinAppId) {
        this.weixinAppId = weixinAppId;
    }

    public String getWeixin_APP_ID() {
        return weixinAppId;
    }
}
