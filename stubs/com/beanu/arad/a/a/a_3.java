/*
 * Stand-in for a helper class of the outside Android library com.beanu.arad, which no registry
 * serves. Only the member the app calls is here: c(), the running app's version name.
 */
package com.beanu.arad.a.a;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

public class a_3 {

    /** The versionName of the running app, from its manifest. */
    public static String c() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
