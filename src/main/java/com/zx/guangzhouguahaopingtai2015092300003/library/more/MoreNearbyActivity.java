package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HttpUtil;
import unnamed.ToastUtil;

/**
 * The places near the device's last known location, nearest first.
 */
public class MoreNearbyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = new ListView(this);
        setContentView(list);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        for (String provider : locationManager.getProviders(true)) {
            if (location == null) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
        if (location == null) {
            ToastUtil.show(this, "无法获取当前位置");
            return;
        }
        String url = HttpUtil.url("nearby") + "&lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
        HttpUtil.request(url, null, (answer, error) -> {
            if (error != null) {
                ToastUtil.show(this, error);
                return;
            }
            JSONArray places = answer.optJSONArray("places");
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.optJSONObject(i);
                rows.add(place.optString("name") + String.format(Locale.ROOT, "  %.1f km", place.optDouble("distance") / 1000));
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
