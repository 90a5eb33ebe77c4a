/*
 * Finishes a third-party sign-in by binding a phone number: the caller passes the third-party
 * profile as a serialized extra, the user asks for an SMS code and enters it, and the login
 * request sends profile, phone and code together. A successful reply is stored as the current user
 * and the activity finishes with RESULT_OK; a missing profile ends the screen at once. A Handler
 * drives the resend countdown with one message per second and is cleared in onDestroy.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.SerialThirdInfo;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 第三方登录后，验证手机号，以便后续登录
 */
public class BindPhoneActivity extends BaseActivity{
    /**
     * Intent extra key under which callers put the SerialThirdInfo.
     */
    public static final String EX_THIRD = "ex_third";
    /**
     * 手机号
     */
    @BindView(R.id.login_et_phone)
    protected CustomFontEditText etPhone;//手机号

    /**
     * 验证码
     */
    @BindView(R.id.login_et_code)
    protected CustomFontEditText etCode;

    /**
     * 获取验证码
     */
    @BindView(R.id.login_btn_code)
    protected CustomFontTextView btnCode;


    /**
     * 登录
     */
    @BindView(R.id.login_btn_login)
    protected CustomFontTextView btnLogin;

    private SerialThirdInfo thirdInfo;
    /**
     * Message code for one countdown tick.
     */
    private final int WHAT_TIMW = 901;
    private final int WHAT_TIMW_STOP = 902;
    /**
     * Number of ticks before a new code can be requested.
     */
    private final int Time_Count = 60;
    /**
     * Ticks since the last code was sent; set back to 0 on each successful request.
     */
    private int time;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        thirdInfo = (SerialThirdInfo) getIntent().getSerializableExtra(EX_THIRD);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(msg != null)
                    parseMsg(msg);
            }
        };
        // The Handler is created before this early finish, so onDestroy can still clear it.
        if(thirdInfo == null){
            toast("错误的第三方登录信息");
            finish();
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so none fire and touch btnCode after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.login_btn_code,R.id.login_btn_login,R.id.login_img_back})
    public void loginClick(View view){
        switch (view.getId()){
            case R.id.login_btn_code:
                if(checkPhone())
                    getCode();
                break;
            case R.id.login_btn_login:
                if(checkPhone() && checkCode())
                login();
                break;
            case R.id.login_img_back:
                finish();
                break;
        }
    }

    private boolean checkPhone(){
        // Accepts an optional leading 0, then 1 and a digit from 1 to 9, then nine more digits:
        // 13000000000 passes, while 10000000000 and the ten-digit 1300000000 fail.
        if(TextUtils.isEmpty(etPhone.getText().toString()) || !etPhone.getText().toString().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")){
            toast(R.string.please_input_valued_phone);
            return false;
        }
        return true;
    }

    private boolean checkCode(){
        if(TextUtils.isEmpty(etCode.getText().toString())){
            toast(R.string.please_input_code);
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private synchronized void getCode(){
        // Disabled before the request so repeated taps send no second request; it is enabled again
        // on error or when the countdown ends.
        btnCode.setEnabled(false);
        ArrayMap<String,Object> map= new ArrayMap<>();
        map.put("phoneNumber",etPhone.getText().toString());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", map, new AbsNetCallBack<SingleResult>(null) {
            @Override
            public void onSuc(SingleResult singleResult) {
                time = 0;
                // The first tick comes one second after the code is sent.
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                super.onError(throwable, msg);
                toast(R.string.get_verification_failed);
                btnCode.setEnabled(true);
            }
        });
    }

    /**
     * 绑定第三方登录
     */
    private synchronized void login(){
        // Stays disabled while the request runs; onSuc enables it again only for a non-null user,
        // and onError always does. A null user also leaves the progress shown.
        btnLogin.setEnabled(false);
        showProgress("正在登录中...");
        ArrayMap<String,Object> map= new ArrayMap<>();
        map.put("isOpenLogin",true);
        map.put("openAvatar",thirdInfo.getOpenAvatar());
        map.put("openId",thirdInfo.getOpenId());
        map.put("openName",thirdInfo.getOpenName());
        map.put("openType",thirdInfo.getOpenType());
        map.put("authCode",etCode.getText().toString());
        map.put("phoneNumber",etPhone.getText().toString());
        NetUtils.getNetAdapter().postLogin(getOwnerName(), map, new AbsNetCallBack<FUsers>(null) {
            @Override
            public FUsers doInBackground(FUsers fUsers) {
                return super.doInBackground(fUsers);
            }

            @Override
            public void onSuc(FUsers fUsers) {
                if(fUsers != null){
                    btnLogin.setEnabled(true);
                    toast(R.string.login_suc);
                    // The server avatar wins; the third-party avatar fills in only when the server
                    // sent none and the profile has one.
                    if(TextUtils.isEmpty(fUsers.getAvatar()))
                        if (!TextUtils.isEmpty(thirdInfo.getOpenAvatar()))
                            fUsers.setAvatar(thirdInfo.getOpenAvatar());
                    fUsers.setBindType(thirdInfo.getOpenType());
                    StatisticsMainInit.appLogin(fUsers.getPhoneNumber());
                    UserManager.getInstance().setUser(BindPhoneActivity.this, fUsers);
                    closeProgress();
                    // Tells the caller that binding succeeded before the screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                super.onError(throwable, msg);
                btnLogin.setEnabled(true);
                closeProgress();
                toast(R.string.bind_phone_failed);
            }
        });
    }

    private void parseMsg(Message msg){
        switch (msg.what){
            case WHAT_TIMW:
                // Removing any queued tick keeps a single countdown running.
                handler.removeMessages(WHAT_TIMW);
                time++;
                // With Time_Count 60, ticks 1 to 60 show the count and schedule the next one; tick
                // 61, about 61 seconds after sending, restores the label and enables the button.
                if(time > Time_Count){
                    btnCode.setText(R.string.get_agin);
                    btnCode.setEnabled(true);
                }else{
                    handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                    btnCode.setText(String.format(getString(R.string.has_send_s), time));
                }
                break;
            case WHAT_TIMW_STOP:
                // Stops the countdown and enables the button without restoring its label.
                handler.removeMessages(WHAT_TIMW);
                btnCode.setEnabled(true);
                break;
        }
    }
}
