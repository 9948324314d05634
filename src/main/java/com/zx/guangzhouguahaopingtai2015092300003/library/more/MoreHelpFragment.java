package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.guangzhouguahaopingtai2015092300003.R;
import com.zx.guangzhouguahaopingtai2015092300003.base.core.MyFragment;

import unnamed.HttpUtil;

/**
 * The help center: the platform's help page.
 */
public class MoreHelpFragment extends MyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpUtil.url("sysConfigView&content=content&alias=help"));
        return webView;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nav_indexO);
    }
}
