/*
 * Validates a name and an introduction, then checks the login before posting the applyAnchor
 * request with the signed-in user's phone number and token. A success shows a toast, reports
 * RESULT_OK and closes the page. An error keeps the page open and shows the message the callback
 * received.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 申请成为主播：填写真实姓名和简介后提交到后台（applyAnchor），成功返回 RESULT_OK
 */
public class ShareAnchorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Real-name input; its trimmed text is both what is validated and what is sent as realName.
     */
    private EditText name;
    private EditText intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_share_anchor);
        name = findViewById(R.id.anchor_name);
        intro = findViewById(R.id.anchor_intro);
        findViewById(R.id.anchor_commit).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_share_anchor);
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: name, then introduction, then login. A signed-out user with
        // an empty field sees the field toast first, not the login screen. Because of the trim,
        // whitespace-only input counts as empty.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            toast(R.string.please_input_name);
        } else if (TextUtils.isEmpty(intro.getText().toString().trim())) {
            toast(R.string.please_input_intro);
        } else if (UserManager.getInstance().getUser() == null) {
            toLogin();
        } else {
            ArrayMap<String, Object> map = new ArrayMap<>();
            // userId is filled with the user's phone number, not a separate id field.
            map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            map.put("token", UserManager.getInstance().getToken());
            map.put("realName", name.getText().toString().trim());
            map.put("intro", intro.getText().toString().trim());
            // getOwnerName() goes with the request, and the reply is parsed as a SingleResult.
            NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "applyAnchor", map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
                @Override
                public void onSuc(SingleResult result) {
                    toast(R.string.anchor_commit_suc);
                    // Only this path reports RESULT_OK; an error leaves the result unset and the
                    // page open, so the user can resubmit.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    // The base callback's own error handling runs first, then the message is shown
                    // exactly as received.
                    super.onError(e, msg);
                    toast(msg);
                }
            });
        }
    }
}
