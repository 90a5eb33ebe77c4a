/*
 * Turns the earn-points page into the daily sign-in page. It shows that page's sign-in button, and
 * a tap disables the button and records the sign-in through addInvitation(1, true).
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.tornerex.yanbian.R;

/**
 * 签到：每日一次，签到积分经 addInvitation(1) 记入，提示后关闭
 */
public class SignInActivity extends EarnIntegralActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signIn.setVisibility(View.VISIBLE);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request, so further taps on the button do nothing while this
                // one is handled.
                signIn.setEnabled(false);
                addInvitation(1, true);
            }
        });
    }

    @Override
    protected int getTitleRes() {
        return R.string.mine_sign_in;
    }
}
