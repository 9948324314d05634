package com.zx.guangzhouguahaopingtai2015092300003.base.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.guangzhouguahaopingtai2015092300003.R;

/**
 * A page of the app. It sets the title bar of the activity that shows it: the title from
 * getTitle(), and the left and right buttons, each hidden unless its setup method returns true.
 */
public abstract class MyFragment extends Fragment {

    protected abstract String getTitle();

    protected boolean setupLeftButton(ImageButton menuImageButton) {
        return false;
    }

    protected boolean setupRightButton(ImageButton rightImageButton) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        ((TextView) activity.findViewById(R.id.title_text)).setText(getTitle());
        ImageButton left = (ImageButton) activity.findViewById(R.id.title_left);
        left.setVisibility(setupLeftButton(left) ? View.VISIBLE : View.GONE);
        ImageButton right = (ImageButton) activity.findViewById(R.id.title_right);
        right.setVisibility(setupRightButton(right) ? View.VISIBLE : View.GONE);
    }
}
