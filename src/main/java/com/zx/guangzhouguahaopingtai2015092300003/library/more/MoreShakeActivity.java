package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;

import unnamed.HttpUtil;
import unnamed.ToastUtil;

/**
 * Shake the phone: a shake asks the platform for a message and hands it back as the result.
 */
public class MoreShakeActivity extends Activity implements SensorEventListener {

    /** An acceleration past this many times gravity is a shake. */
    private static final double SHAKE_THRESHOLD = 2;

    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("摇一摇手机");
        setContentView(hint);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        listen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    private void listen() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double force = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1]
                + event.values[2] * event.values[2]) / SensorManager.GRAVITY_EARTH;
        if (force < SHAKE_THRESHOLD) {
            return;
        }
        sensorManager.unregisterListener(this);
        HttpUtil.request(HttpUtil.url("shake"), null, (answer, error) -> {
            if (error != null) {
                ToastUtil.show(this, error);
                listen();
            } else {
                setResult(RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, answer.optString("message")));
                finish();
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
