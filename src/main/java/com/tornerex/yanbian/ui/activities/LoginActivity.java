/*
 * Logs a user in with a phone number and an SMS code, using the bind-phone layout relabelled with
 * the login title. Both the code button and the login button validate the phone first. getCode
 * asks the server for a code and, on success, starts a once-a-second Handler countdown that keeps
 * the code button disabled. login posts the phone and the code, saves the returned user, reports
 * the login to the statistics SDK and finishes with RESULT_OK.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 手机号+短信验证码登录，成功后保存用户并返回 RESULT_OK（与 BindPhoneActivity 同一布局、同样的校验）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final int WHAT_TIME = 901;
    private static final int TIME_COUNT = 60;
    protected EditText etPhone;
    protected EditText etCode;
    protected TextView btnCode;
    protected TextView btnLogin;
    /**
     * Seconds elapsed in the countdown, reset to 0 on each successful code request.
     */
    private int time;
    /**
     * Built with the default constructor on the activity's main thread, so messages run there.
     * Each WHAT_TIME message adds one second: at time 1 the button shows 59, at 60 it shows 0 and
     * posts once more, and at 61 it is re-enabled and relabelled get_agin, which ends the loop.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != WHAT_TIME) return;
            time++;
            if (time > TIME_COUNT) {
                btnCode.setText(R.string.get_agin);
                btnCode.setEnabled(true);
            } else {
                btnCode.setText(String.format(getString(R.string.has_send_s), TIME_COUNT - time));
                sendEmptyMessageDelayed(WHAT_TIME, 1000);
            }
        }
    };

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.login_title)).setText(R.string.login);
        etPhone = findViewById(R.id.login_et_phone);
        etCode = findViewById(R.id.login_et_code);
        btnCode = findViewById(R.id.login_btn_code);
        btnLogin = findViewById(R.id.login_btn_login);
        btnCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.login_img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_code:
                if (checkPhone())
                    getCode();
                break;
            case R.id.login_btn_login:
                if (checkPhone() && checkCode())
                    login();
                break;
            case R.id.login_img_back:
                finish();
                break;
        }
    }

    private boolean checkPhone() {
        // Accepts an optional leading 0, then 1 and a digit from 1 to 9, then nine more digits.
        // matches tests the whole string, so 13812345678 and 013812345678 pass, while 23812345678
        // and the 10-digit 1381234567 fail.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || !etPhone.getText().toString().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(R.string.please_input_valued_phone);
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            toast(R.string.please_input_code);
            return false;
        }
        return true;
    }

    private void getCode() {
        // Disabled before the request so it cannot be tapped twice. Success leaves it disabled for
        // the countdown, and failure re-enables it.
        btnCode.setEnabled(false);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phoneNumber", etPhone.getText().toString());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                time = 0;
                handler.sendEmptyMessage(WHAT_TIME);
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                super.onError(throwable, msg);
                toast(R.string.get_verification_failed);
                btnCode.setEnabled(true);
            }
        });
    }

    private void login() {
        // The button stays disabled and the progress shows until onEnd restores both.
        btnLogin.setEnabled(false);
        showProgress("正在登录中...");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phoneNumber", etPhone.getText().toString());
        map.put("authCode", etCode.getText().toString());
        NetUtils.getNetAdapter().postLogin(getOwnerName(), map, new AbsNetCallBack<FUsers>(FUsers.class) {
            @Override
            public void onSuc(FUsers fUsers) {
                // A null user counts as failure even though the request succeeded. Otherwise the
                // user is saved through UserManager before RESULT_OK is set and the activity
                // closes.
                if (fUsers == null) {
                    toast(R.string.login_failed);
                    return;
                }
                toast(R.string.login_suc);
                StatisticsMainInit.appLogin(fUsers.getPhoneNumber());
                UserManager.getInstance().setUser(LoginActivity.this, fUsers);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                super.onError(throwable, msg);
                toast(R.string.login_failed);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                btnLogin.setEnabled(true);
                closeProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler stops updating the button once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
