/*
 * Shows the user's invitation code, which is the user id, and handles two buttons. One shares the
 * code through the system share chooser and the other commits an entered code. Each path ends in
 * the inherited addInvitation, called with 6 after a share and 8 for a commit. With no logged-in
 * user, the code shown and shared is the empty string.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 我的邀请码：分享自己的邀请码（积分规则 6），填写别人的邀请码（积分规则 8）
 */
public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {
    private String code;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_invitation);
        FUsers user = UserManager.getInstance().getUser();
        code = user == null ? "" : user.getUserId();
        ((TextView) findViewById(R.id.invitation_my_code)).setText(code);
        input = findViewById(R.id.invitation_input);
        findViewById(R.id.invitation_share).setOnClickListener(this);
        findViewById(R.id.invitation_commit).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_invitation_code);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invitation_share) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_share_text, code));
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.invitation_share)));
                // addInvitation(6) runs only when startActivity returns without an
                // ActivityNotFoundException; otherwise the stack trace is printed and no call is
                // made.
                addInvitation(6, false);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(input.getText().toString().trim())) {
            toast(R.string.please_input_invitation);
        } else {
            addInvitation(8, true);
        }
    }
}
