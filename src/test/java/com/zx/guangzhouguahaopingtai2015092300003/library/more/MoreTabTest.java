package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;
import com.zx.guangzhouguahaopingtai2015092300003.base.common.HomeIntentActivity;
import com.zx.guangzhouguahaopingtai2015092300003.base.common.ProgressWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.FragmentRegistry;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /** Starts the manifest's launcher activity, as the device's launcher does. */
    static Activity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launch);
    }

    /** Creates and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view and opens the activity that the tap started. */
    static <T extends Activity> T tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return open(shadowOf(activity).getNextStartedActivity());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static JSONObject modules() {
        return AppContext.getInstance().settings.optJSONObject("modules");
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
        screen.draw(new Canvas(shot));
        File file = new File("target/more-tab.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void enabledModulesTakeTheNextSlotsAndMissingOnesNone() throws Exception {
        modules().put("contact_us", false).put("help", true).put("shop", true);
        Activity home = startApp();
        assertEquals("代理加盟", text(home, R.id.textView_2));
        assertEquals("帮助中心", text(home, R.id.textView_3));
        assertNotNull(((TextView) home.findViewById(R.id.textView_3)).getCompoundDrawables()[1]);
        assertEquals("常见问题", text(home, R.id.textView_4));
        assertEquals(View.GONE, home.findViewById(R.id.textView_5).getVisibility());
    }

    @Test
    public void helpOpensItsPageInHomeIntentActivity() throws Exception {
        modules().put("help", true);
        HomeIntentActivity help = tap(startApp(), R.id.textView_4);
        assertEquals("帮助中心", text(help, R.id.title_text));
        WebView page = (WebView) ((ViewGroup) help.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://app.platform.example/mobile.do?act=sysConfigView&content=content&alias=help&subsiteCode=2015092300003",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contactUsShowsTheSettingsDetails() throws Exception {
        MoreContactUsActivity contact = tap(startApp(), R.id.textView_2);
        TextView details = (TextView) ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(details.getText().toString().contains("020-12345678"));
        assertTrue(details.getUrls().length > 0);
    }

    @Test
    public void faqOpensTheWebPageWithAProgressBar() throws Exception {
        ProgressWebViewActivity faq = tap(startApp(), R.id.textView_4);
        ViewGroup layout = (ViewGroup) ((ViewGroup) faq.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) layout.getChildAt(1);
        assertEquals("http://app.platform.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=2015092300003",
                shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
    }

    @Test
    public void shareOffersTheDownloadAddress() throws Exception {
        Activity home = startApp();
        home.findViewById(R.id.title_right).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("移动平台下载地址：" + AppContext.getInstance().downloadUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonFollowsTheSetting() throws Exception {
        assertEquals(View.GONE, startApp().findViewById(R.id.title_left).getVisibility());
        AppContext.getInstance().settings.put("showBackButton", true);
        Activity home = startApp();
        home.findViewById(R.id.title_left).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void registryGivesEveryPageOfTheMoreModule() {
        Class<?>[] pages = {MoreFragment.class, MoreShakeActivity.class, MoreSearchActivity.class, CaptureActivity.class,
                MoreNearbyActivity.class, MoreHelpFragment.class, MoreAgentActivity.class, MoreContactUsActivity.class};
        int[] ids = {9, 30, 31, 32, 33, 34, 35, 51};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(pages[i], FragmentRegistry.getFragmentClass(ids[i]));
        }
        assertNull(FragmentRegistry.getFragmentClass(0));
    }
}
