package com.zx.guangzhouguahaopingtai2015092300003.base.common;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.library.more.MoreFragment;

/**
 * A title bar over the page whose class name comes in the "className" extra; without one, the
 * More tab. It is the app's start.
 */
public class HomeIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_intent);
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("className");
            Fragment page = Fragment.instantiate(this, className != null ? className : MoreFragment.class.getName());
            getFragmentManager().beginTransaction().add(R.id.container, page).commit();
        }
    }
}
