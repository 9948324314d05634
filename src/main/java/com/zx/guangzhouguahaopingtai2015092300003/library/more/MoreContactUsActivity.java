package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import com.zx.guangzhouguahaopingtai2015092300003.application.AppContext;

import org.json.JSONObject;

/**
 * The contact details from the settings.
 */
public class MoreContactUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject contact = AppContext.getInstance().settings.optJSONObject("contact");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        text.setText("电话：" + contact.optString("phone") + "\n邮箱：" + contact.optString("email")
                + "\n地址：" + contact.optString("address"));
        setContentView(text);
    }
}
