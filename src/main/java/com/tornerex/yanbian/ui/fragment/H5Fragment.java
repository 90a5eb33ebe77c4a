/*
 * Shows a web page as the whole view: a JavaScript-enabled WebView loads the "ex_html" argument,
 * and back presses step back through its history first.
 */
package com.tornerex.yanbian.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerex.yanbian.base.BaseFragment;

/**
 * 网页页面，加载参数 "ex_html" 给出的地址
 */
public class H5Fragment extends BaseFragment {
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("ex_html"));
        }
        return webView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, false lets the caller handle the back press.
        return false;
    }
}
