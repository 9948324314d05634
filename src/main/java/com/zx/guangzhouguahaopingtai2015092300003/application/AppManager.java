package com.zx.guangzhouguahaopingtai2015092300003.application;

/**
 * Holds the app-wide configuration, set by AppContext when the app starts.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public AppConfig config;

    public static AppManager getInstance() {
        return instance;
    }
}
