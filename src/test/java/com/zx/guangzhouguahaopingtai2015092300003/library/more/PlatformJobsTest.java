/*
 * Runs the More tab's features in Robolectric against a local PlatformServer, checking both what
 * the screens show and which acts reached the server, in order, through platform.acts. Before each
 * test a fresh server starts and the app's baseUrl setting is pointed at it, so each test begins
 * with the server's unchanged data and an empty acts list. Network answers arrive on the server's
 * own thread, so tests use await to keep running the main looper until the expected state appears.
 * The helpers footer and messageShown read the last list row and the message screen that a
 * finished scan or shake screen leads to.
 */
package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.open;
import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.startApp;
import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.tap;
import static com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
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
        // Port 0 lets the system pick a free port, and baseUrl() reports the port actually bound.
        platform = new PlatformServer(0);
        // This has to be set before startApp, so that every request the app makes goes to this
        // server.
        AppContext.getInstance().settings.put("baseUrl", platform.baseUrl());
    }

    @After
    public void stopPlatform() {
        platform.stop();
    }

    /** Runs the main thread until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any waiting, so one that already holds returns at once.
        // Otherwise each round sleeps 10 ms so the server thread can answer, then idles the main
        // looper so posted callbacks run. The assertion fails on the 501st check, at i = 500,
        // after about 5 s of sleeping.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String footer(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // The last adapter position holds the footer row, whose text1 view carries the loading
        // text. Passing a null convertView makes the adapter build a fresh view.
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
        // Replaces the first version row, the one the server answers with, so it reports
        // versionCode 1, name 1.0, and an empty URL and notes. The first click must then end in
        // the toast instead of the update dialog.
        platform.data.get("version").set(0, new String[] {"version", "1", "1.0", "", ""});
        Activity home = startApp();
        home.findViewById(R.id.textView_1).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the next version request fails. The test expects an error
        // toast, and the update fragment must still be absent.
        platform.stop();
        home.findViewById(R.id.textView_1).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
        assertNull(home.getFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void searchPagesThroughTheMatches() throws Exception {
        MoreSearchActivity search = tap(startApp(), R.id.more_search_relativelayout);
        // An empty keyword is refused on the device. The acts list at the end holds just two
        // searches, so this click sent no request.
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) search.findViewById(R.id.search_list);
        List<String> pages = new ArrayList<>();
        // Records the row count and footer text on each non-empty change, which gives one entry
        // per page loaded.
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
        // The second page is fetched with no further input from the test.
        await(() -> pages.size() == 2);
        // The server pages by 3. Here four titles match: page 1 brings 3 rows plus the loading
        // footer (4 rows), and page 2 brings the last match with more=false, leaving 4 rows plus
        // an empty footer (5 rows).
        assertEquals(List.of("4 rows, footer: 正在加载更多", "5 rows, footer: "), pages);
        assertEquals("广州夜间急诊", list.getAdapter().getItem(3));
        assertEquals(List.of("search", "search"), platform.acts);
    }

    @Test
    public void nearbyListsThePlacesNearestFirst() throws Exception {
        Activity home = startApp();
        tap(home, R.id.more_nearby_relativelayout);
        // With no known location, the first tap only shows a toast. The acts list ends as just
        // nearby, so that tap sent no request.
        assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.12);
        here.setLongitude(113.32);
        // Gives the shadow LocationManager a last known GPS fix, which the second tap sends to the
        // server as lat and lng.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MoreNearbyActivity nearby = tap(home, R.id.more_nearby_relativelayout);
        // The nearby screen's list is the first child of its content view.
        ListView list = (ListView) ((ViewGroup) nearby.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getAdapter() != null);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        // The server sends whole meters, sorted nearest first. The app shows them in km to one
        // decimal.
        assertEquals(List.of("珠江新城门诊部  0.5 km", "中山一院  3.5 km", "省人民医院  4.5 km", "番禺区中心医院  20.7 km"), rows);
        assertEquals(List.of("nearby"), platform.acts);
    }

    /** Hands the finished screen's result back to the More tab and reads the message screen it opens. */
    static String messageShown(Activity home, Intent request, Activity finished) throws Exception {
        // The scan or shake screen must already have called finish with its result.
        assertTrue(finished.isFinishing());
        // Delivers that screen's result code and intent to the home activity as the result for the
        // original request, which makes the More tab start the message screen.
        shadowOf(home).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        MoreMessageShowActivity message = open(shadowOf(home).getNextStartedActivity());
        // The message screen's text view is the first child of its content view.
        return ((TextView) ((ViewGroup) message.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void scanShowsTheDecodedText() throws Exception {
        Activity home = startApp();
        home.findViewById(R.id.more_scan_relativelayout).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        CaptureActivity scanner = open(request);
        // A plain white frame has no code in it, so the scanner must stay open.
        Bitmap frame = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        scanner.onFrame(frame);
        assertFalse(scanner.isFinishing());
        BitMatrix code = new QRCodeWriter().encode("http://example.com/coupon", BarcodeFormat.QR_CODE, 120, 120);
        // Paints the 120×120 QR matrix into the frame pixel by pixel, black where a module is set.
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        scanner.onFrame(frame);
        assertEquals("http://example.com/coupon", messageShown(home, request, scanner));
    }

    @Test
    public void shakeShowsThePlatformsMessage() throws Exception {
        Activity home = startApp();
        home.findViewById(R.id.more_shake_relativelayout).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer has to be registered with the shadow SensorManager before the shake
        // screen opens, or that screen would find no sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MoreShakeActivity shake = open(request);
        // The first reading is the device at rest, with gravity only. The second is a sharp jolt
        // on x and y, which should trigger the shake request.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {24, 8, 9.8f}).build());
        await(shake::isFinishing);
        assertEquals("今天宜早睡早起，多喝水。", messageShown(home, request, shake));
        // A single shake act shows the two events caused just one request.
        assertEquals(List.of("shake"), platform.acts);
    }

    @Test
    public void agentApplicationReachesThePlatform() throws Exception {
        MoreAgentActivity agent = tap(startApp(), R.id.textView_3);
        ((EditText) agent.findViewById(R.id.agent_name)).setText("张三");
        // With the phone missing, the form is refused on the device. The acts list at the end
        // holds one agentJoin, so no request went out here.
        agent.findViewById(R.id.agent_submit).performClick();
        assertEquals("请填写姓名和电话", ShadowToast.getTextOfLatestToast());
        ((EditText) agent.findViewById(R.id.agent_phone)).setText("13800000000");
        agent.findViewById(R.id.agent_submit).performClick();
        await(agent::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // The server stored the posted form fields, so the phone is checked as the server received
        // it.
        assertEquals("13800000000", platform.applications.get(0).get("phone"));
        assertEquals(List.of("agentJoin"), platform.acts);
    }
}
