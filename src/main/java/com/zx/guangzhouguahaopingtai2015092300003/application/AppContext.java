package com.zx.guangzhouguahaopingtai2015092300003.application;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The application. It reads the settings in assets/config.json once, when the app starts.
 */
public class AppContext extends Application {

    private static AppContext instance;

    /** The whole of config.json, for the settings that have no field of their own. */
    public JSONObject settings;
    public ModuleConfig moduleConfig;
    public String subsiteCode;
    public String downloadUrl;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try (InputStream in = getAssets().open("config.json")) {
            settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("config.json cannot be read", e);
        }
        moduleConfig = new ModuleConfig(settings.optJSONObject("modules"));
        subsiteCode = settings.optString("subsiteCode");
        downloadUrl = settings.optString("downloadUrl");
        AppManager.getInstance().config = new AppConfig(settings.optString("weixinAppId", null));
    }
}
