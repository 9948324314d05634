/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: the app's link
 * to WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /** Reads what WeChat sent in the intent and hands it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
