/*
 * Builds a WebView with JavaScript and DOM storage on and hands its navigation to MyWebViewClient.
 * It saves the list of outside-app link markers under "intentDomains" in preferences, then loads
 * the store's base URL.
 */
package com.brirazo.customer;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brirazo.customer.util.Constant;
import com.brirazo.customer.util.SharePref;
import com.brirazo.customer.web.webViewClient.MyWebViewClient;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient(this));
        SharePref.setDataPref("intentDomains", Constant.INTENT_DOMAINS);
        setContentView(webView);
        webView.loadUrl(Constant.BASE_URL);
    }
}
