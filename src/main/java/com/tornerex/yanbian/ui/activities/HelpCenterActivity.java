/*
 * Opens the server's help page, page/help.html under NetUtils.getServer(), in a WebView under the
 * help-center title.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;

/**
 * 帮助中心：后台提供的帮助页
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_help_center);
        ((WebView) findViewById(R.id.webView_h5)).loadUrl(NetUtils.getServer() + "page/help.html");
    }

    @Override
    protected void initInject() {
        // The user-agreement layout supplies the webView_h5 view that onCreate loads.
        setContentView(R.layout.activity_user_agreement);
    }
}
