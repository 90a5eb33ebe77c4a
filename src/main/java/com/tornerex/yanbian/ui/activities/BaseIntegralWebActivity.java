/*
 * Hosts a web page in a WebView whose layout id the subclass supplies: onCreate finds the view,
 * sets its clients, settings and a JavaScript bridge, then loads the URL from the launching
 * intent, adding the stored login token when the user is logged in. Pages call back through the
 * bridge's callRouter, whose JSON argument is parsed and routed. A Login request re-checks the
 * local login state and opens login if needed; any other method goes to the parseOtherJSMethod
 * hook. The token field is shared by the first load and the bridge's login check.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.MallJsonVo;
import com.tornerex.yanbian.utils.UserManager;

public abstract class BaseIntegralWebActivity extends BaseActivity {
    protected WebView webView;
    protected String url;
    /**
     * Read at startup and refreshed by a Login bridge call; stays null while the user is logged
     * out.
     */
    protected String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must already be set when super.onCreate returns; otherwise
        // findViewById gives null and initWebView fails on its first call.
        webView = (WebView) findViewById(getWevViewId());
        initWebView();
    }


    protected void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links load in this WebView; any other scheme is consumed by
                // returning true and never opened.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return true;
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(view.getTitle())) {
                }
            }

        });

        // Exposed to page scripts as window.bridge, and callRouter runs on the WebView's
        // JavaScript thread, not the UI thread. Only the first argument is parsed, as MallJsonVo
        // JSON, and the second is only logged. Any parse or routing exception is caught and
        // printed.
        webView.addJavascriptInterface(new Object() {
                                           @JavascriptInterface
                                           public void callRouter(String s1, String s2) {
                                               if (!TextUtils.isEmpty(s1)) {
                                                   try {
                                                       JLog.e("htmlLogin", "-----------------------s1-" + s1 + "----s2" + s2);
                                                       MallJsonVo jsonBean = new Gson().fromJson(s1, MallJsonVo.class);
                                                       JLog.e("wwwww,  jsbean=" + jsonBean.toAllString());
                                                       parseJSMethod(jsonBean);
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                           }
                                       }
                , "bridge");
        initWebSetting();
        Intent intent = getIntent();
        if (UserManager.isLoginS()) {
            token = UserManager.getInstance().getToken();
        }
        if (null != intent) {
            url = intent.getStringExtra(EX_HTML);
            if (!TextUtils.isEmpty(url)) {
                JLog.e("htmlLogin", "----------load-------------hasToken-" + !TextUtils.isEmpty(token));
                // With url page.html and token abc the loaded address is page.html?token=abc; an
                // empty or absent extra loads nothing.
                if(!TextUtils.isEmpty(token)) {
                    webView.loadUrl(url + "?token=" + token);
                }else{
                    webView.loadUrl(url);
                }
            }
        }
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }
    /**
     * JavaScript must be on for the bridge to work. A fixed suffix is added to the default user
     * agent, zoom is off, and app cache, database and geolocation data go to private app
     * directories. LOAD_NO_CACHE makes each load fetch from the network.
     */
    protected void initWebSetting() {
        WebSettings set = webView.getSettings();
        String ua = set.getUserAgentString();
        set.setUserAgentString(ua + " SCGC_UA");
        set.setAllowFileAccess(true);
        set.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        set.setSupportZoom(false);
        set.setBuiltInZoomControls(false);
        set.setUseWideViewPort(true);
        set.setSupportMultipleWindows(false);
        set.setAppCacheEnabled(true);
        set.setDomStorageEnabled(true);
        set.setJavaScriptEnabled(true);
        set.setGeolocationEnabled(true);
        set.setAppCacheMaxSize(Long.MAX_VALUE);
        set.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        set.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        set.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        set.setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND);
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void parseJSMethod(MallJsonVo jsonBean) {
        if (jsonBean == null) {
            return;
        }
        // The name is trimmed and compared ignoring case, so " login " also matches; a null method
        // throws here and is caught in callRouter.
        if ("Login".equalsIgnoreCase(jsonBean.getMethod().trim())) {
            // A logged-in state with an empty token is handled like being logged out.
            if (UserManager.isLoginS()) {
                token = UserManager.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    JLog.e("htmlLogin", "-------is login-----");
                }else {
                    toLogin();
                }
            } else {
                toLogin();
            }
        } else {
            parseOtherJSMethod(jsonBean);
        }
    }

    protected abstract int getWevViewId();

    /**
     * By default every non-Login bridge call is ignored; overrides run on the bridge thread.
     */
    protected void parseOtherJSMethod(MallJsonVo jsonBean) {

    }
}
