package com.zx.guangzhouguahaopingtai2015092300003.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zx.guangzhouguahaopingtai2015092300003.R;

import unnamed.HttpUtil;
import unnamed.ToastUtil;

/**
 * The application form to join as an agent, sent to the platform.
 */
public class MoreAgentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_agent);
        findViewById(R.id.agent_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = field(R.id.agent_name);
        String phone = field(R.id.agent_phone);
        if (name.isEmpty() || phone.isEmpty()) {
            ToastUtil.show(this, "请填写姓名和电话");
            return;
        }
        String form = "name=" + HttpUtil.encode(name) + "&phone=" + HttpUtil.encode(phone)
                + "&message=" + HttpUtil.encode(field(R.id.agent_message));
        HttpUtil.request(HttpUtil.url("agentJoin"), form, (answer, error) -> {
            if (error != null) {
                ToastUtil.show(this, error);
            } else {
                ToastUtil.show(this, "申请已提交");
                finish();
            }
        });
    }

    private String field(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
