package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;

/**
 * Shows the text that a scan or a shake brought back.
 */
public class MoreMessageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setAutoLinkMask(Linkify.WEB_URLS);
        text.setText(getIntent().getStringExtra(CaptureActivity.EXTRA_RESULT));
        setContentView(text);
    }
}
