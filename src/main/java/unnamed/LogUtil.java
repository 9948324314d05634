package unnamed;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "app";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
