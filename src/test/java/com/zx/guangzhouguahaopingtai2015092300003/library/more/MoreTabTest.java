package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zx.guangzhouguahaopingtai2015092300003.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /** Starts the manifest's launcher activity, as the device's launcher does. */
    static Activity startApp() throws Exception {
        Activity context = null;
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTheMoreTab() throws Exception {
        Activity home = startApp();
        assertEquals("更多", text(home, R.id.title_text));
        assertEquals("当前版本：1.0", text(home, R.id.more_version));
        for (int row : new int[] {R.id.more_scan_relativelayout, R.id.more_shake_relativelayout,
                R.id.more_nearby_relativelayout, R.id.more_search_relativelayout, R.id.textView_1}) {
            assertEquals(View.VISIBLE, home.findViewById(row).getVisibility());
        }
        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        File file = new File("target/more-tab.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
