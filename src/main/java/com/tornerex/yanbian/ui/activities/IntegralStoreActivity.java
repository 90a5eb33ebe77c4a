/*
 * Shows the points-mall web page, page/mall.html on the server, inside BaseIntegralWebActivity's
 * WebView. startThis is the entry point and passes that address as EX_HTML. When the base class
 * reports a login, onLoginSuc stores the current token and reloads url with ?token= appended.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

/**
 * 积分商城：后台的商城页，带上登录口令
 */
public class IntegralStoreActivity extends BaseIntegralWebActivity {

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, IntegralStoreActivity.class).putExtra(EX_HTML, NetUtils.getServer() + "page/mall.html"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_integral_mall);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected int getWevViewId() {
        return R.id.webView_h5;
    }

    @Override
    protected void onLoginSuc() {
        token = UserManager.getInstance().getToken();
        loadUrl(url + "?token=" + token);
    }
}
