/*
 * Shows the signed-in user's nickname, phone number and round avatar, and lets the user save a new
 * nickname or log out. The user is read from UserManager once on create and again on every click.
 * On create a missing user closes the page; on a click it is treated as a logout. A successful
 * save stores the server's returned user and reports RESULT_OK, but the page stays open.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.utils.GlideCircleTransform;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 个人资料：头像、手机号、修改昵称，退出登录
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.user_info);
        FUsers user = UserManager.getInstance().getUser();
        // Returning right after finish() skips every view lookup, so no click listener is ever
        // attached when there is no user.
        if (user == null) {
            finish();
            return;
        }
        nick = findViewById(R.id.user_info_nick);
        nick.setText(user.getNickName());
        ((TextView) findViewById(R.id.user_info_phone)).setText(user.getPhoneNumber());
        // With an empty avatar URL the layout's own image stays. DiskCacheStrategy.NONE keeps the
        // avatar out of Glide's disk cache, so each visit loads it again.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            GlideUtil.getDynamicGlid(this, user.getAvatar(), true)
                    .transform(new GlideCircleTransform(this))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) findViewById(R.id.user_info_avatar));
        }
        findViewById(R.id.user_info_save).setOnClickListener(this);
        findViewById(R.id.user_info_logout).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void onClick(View v) {
        final FUsers user = UserManager.getInstance().getUser();
        // The user is read again because it may have changed since onCreate. A null user takes the
        // logout path, so the save code below can use user without a check.
        if (v.getId() == R.id.user_info_logout || user == null) {
            UserManager.getInstance().logout();
            setResult(RESULT_OK);
            finish();
            return;
        }
        String name = nick.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.please_input_nick);
            return;
        }
        // The current avatar is sent unchanged next to the new nickname. The parameters are
        // encrypted with the user's token.
        ParamsEditor editor = new ParamsEditor().put("uId", user.getUserId()).put("nickName", name).put("avatar", user.getAvatar());
        NetUtils.getNetAdapter().updateUserInfo(getOwnerName(), editor.getEncryptedParams(user.getToken()), new AbsNetCallBack<FUsers>(FUsers.class) {
            @Override
            public void onSuc(FUsers changed) {
                // When the reply carries no token, the old token is copied in, so the stored user
                // still has one.
                if (TextUtils.isEmpty(changed.getToken())) changed.setToken(user.getToken());
                UserManager.getInstance().setUser(UserInfoActivity.this, changed);
                toast(R.string.save_suc);
                // RESULT_OK is only reported here and for logout; the page stays open until the
                // user leaves it.
                setResult(RESULT_OK);
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                toast(R.string.save_failed);
            }
        });
    }
}
