/*
 * Shows one of two server-hosted pages in a WebView. The int extra rule_type picks both the title
 * and the path.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;

/**
 * 用户协议（rule_type 0）与隐私政策（rule_type 1），页面由后台提供
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.webView_h5)
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the value 1 selects the privacy page. A missing extra defaults to 0, and any other
        // value also gives the agreement. For example, rule_type 1 loads NetUtils.getServer() +
        // "page/privacy.html".
        boolean privacy = getIntent().getIntExtra("rule_type", 0) == 1;
        new TitleUtils(this).useAndSetTxTitle(privacy ? R.string.user_privacy : R.string.user_agreement);
        webView.loadUrl(NetUtils.getServer() + (privacy ? "page/privacy.html" : "page/agreement.html"));
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_user_agreement);
    }
}
