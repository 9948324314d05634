package com.zx.guangzhouguahaopingtai2015092300003.entity;

import org.json.JSONObject;

/**
 * The latest version of the app, as the platform tells it.
 */
public class VersionInfo {

    public final int versionCode;
    public final String versionName;
    public final String downloadUrl;
    /** What is new in this version. */
    public final String notes;

    public VersionInfo(JSONObject json) {
        versionCode = json.optInt("versionCode");
        versionName = json.optString("versionName");
        downloadUrl = json.optString("downloadUrl");
        notes = json.optString("notes");
    }
}
