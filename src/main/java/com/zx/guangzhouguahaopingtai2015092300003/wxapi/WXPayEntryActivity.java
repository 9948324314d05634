/*
 * Receives the WeChat SDK's payment result and passes its error code to a static callback.
 * onCreate builds the API object from the configured app ID and hands it the launch intent, and
 * onNewIntent does the same for later intents; the SDK then calls onReq or onResp. The callback
 * must be set through setCallback before the result arrives, because it is read only when a pay
 * response comes in.
 */
package com.zx.guangzhouguahaopingtai2015092300003.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppManager.getInstance().config.getWeixin_APP_ID()!=null)
            wxApi= WXAPIFactory.createWXAPI(this,AppManager.getInstance().config.getWeixin_APP_ID());
        // With no app ID there is no API to dispatch to, so the activity closes at once.
        if(wxApi==null) {
            finish();
            return;
        }
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the WeChat pay response type
        if (resp.getType() == 5) {
            if(callback!=null) {
                callback.onPayResult(resp.errCode);
            }
            // The activity closes only after a pay response; other response types leave it open.
            finish();
        }
    }

    /**
     * Static, so every instance shares it; it stays set after use, and a null value makes results
     * be dropped.
     */
    public static PayResultCallback callback;

    public static void setCallback(PayResultCallback cb) {
        callback = cb;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    public static interface PayResultCallback {
        public void onPayResult(int code);
    }
}
