/*
 * Checks how WXPayEntryActivity passes WeChat responses to its static callback. The WXAPIFactory
 * stub builds those responses from two intent extras, so each case is just an intent made by
 * response.
 */
package com.zx.guangzhouguahaopingtai2015092300003.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppConfig;
import com.zx.guangzhouguahaopingtai2015092300003.application.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The stub reads the type and error code from these two extras.
     */
    static Intent response(int type, int code) {
        return new Intent().putExtra(WXAPIFactory.EXTRA_TYPE, type).putExtra(WXAPIFactory.EXTRA_ERR_CODE, code);
    }

    @Test
    public void payResponsesReachTheCallback() {
        List<Integer> codes = new ArrayList<>();
        WXPayEntryActivity.setCallback(codes::add);
        // Type 1 is not a payment: the screen stays open and its code 0 never reaches the
        // callback, as the final list shows.
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class, response(1, 0)).setup();
        assertFalse(screen.get().isFinishing());
        // A payment response delivered to the open screen as a new intent reports -1.
        screen.newIntent(response(5, -1));
        screen = Robolectric.buildActivity(WXPayEntryActivity.class, response(5, 0)).setup();
        assertTrue(screen.get().isFinishing());
        assertEquals(List.of(-1, 0), codes);
    }

    @Test
    public void withNoAppIdTheScreenCloses() {
        // Installs a config with no app id, so the screen closes right away.
        AppManager.getInstance().config = new AppConfig(null);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, response(5, 0)).setup().get().isFinishing());
    }
}
