package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.startApp;
import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.tap;
import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    private PlatformServer platform;

    @Before
    public void startPlatform() throws Exception {
        platform = new PlatformServer(0);
        AppContext.getInstance().settings.put("baseUrl", platform.baseUrl());
    }

    @After
    public void stopPlatform() {
        platform.stop();
    }

    /** Runs the main thread until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String footer(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return text(adapter.getView(adapter.getCount() - 1, null, list), android.R.id.text1);
    }

    @Test
    public void updateOffersANewerVersion() throws Exception {
        Activity home = startApp();
        home.findViewById(R.id.textView_1).performClick();
        await(() -> home.getFragmentManager().findFragmentByTag("update") != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("新增附近与搜索，修复若干问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/app-1.1.apk", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateSaysUpToDateOrShowsTheFailure() throws Exception {
        platform.data.get("version").set(0, new String[] {"version", "1", "1.0", "", ""});
        Activity home = startApp();
        home.findViewById(R.id.textView_1).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        platform.stop();
        home.findViewById(R.id.textView_1).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
        assertNull(home.getFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void searchPagesThroughTheMatches() throws Exception {
        MoreSearchActivity search = tap(startApp(), R.id.more_search_relativelayout);
        ListView list = (ListView) search.findViewById(R.id.search_list);
        List<String> pages = new ArrayList<>();
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (list.getAdapter().getCount() > 0) {
                    pages.add(list.getAdapter().getCount() + " rows, footer: " + footer(list));
                }
            }
        });
        ((EditText) search.findViewById(R.id.search_keyword)).setText("广州");
        search.findViewById(R.id.search_button).performClick();
        await(() -> pages.size() == 2);
        assertEquals(List.of("4 rows, footer: 正在加载更多", "5 rows, footer: "), pages);
        assertEquals("广州夜间急诊", list.getAdapter().getItem(3));
        assertEquals(List.of("search", "search"), platform.acts);
    }

    @Test
    public void searchWithoutAKeywordSendsNothing() throws Exception {
        MoreSearchActivity search = tap(startApp(), R.id.more_search_relativelayout);
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        assertTrue(platform.acts.isEmpty());
    }
}
