package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {

    /** Offers the text to the apps that take plain text, in a chooser with the title. */
    public static void share(Activity activity, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
