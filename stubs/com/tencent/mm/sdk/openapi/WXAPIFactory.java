/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves, and for WeChat's
 * pay service, which can't be had here. The response is read from the intent that starts the
 * screen, under this stand-in's own keys. An intent that carries no code is answered as unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /** The response's type: 5 is a payment, which is also the type when the intent names none. */
    public static final String EXTRA_TYPE = "stub_wx_resp_type";
    /** The response's code: 0 is paid. */
    public static final String EXTRA_ERR_CODE = "stub_wx_resp_err_code";
    /** The code of an unpaid response: the user cancelled. */
    public static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        // Unlike the SDK, this answers any intent, ignoring context and appId.
        return (intent, handler) -> {
            handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 5), intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL)));
            return true;
        };
    }
}
