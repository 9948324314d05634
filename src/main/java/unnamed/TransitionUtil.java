package unnamed;

import android.app.Activity;

public class TransitionUtil {

    /** The animation of a page that has just been started over the activity. */
    public static void playEnterAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
