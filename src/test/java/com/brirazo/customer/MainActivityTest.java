/*
 * Robolectric tests build MainActivity, take its WebView and attached client, then check start-up
 * settings, how a finished page's script result sets the currencyId preference, and which URLs
 * leave the WebView.
 */
package com.brirazo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirazo.customer.util.Constant;
import com.brirazo.customer.util.SharePref;
import com.brirazo.customer.web.webViewClient.MyWebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView put the WebView as the content root's only child.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void start() {
        assertTrue(client instanceof MyWebViewClient);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertEquals(Constant.BASE_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void settings() {
        client.onPageFinished(webView, Constant.BASE_URL);
        // Only the script's ending is pinned; its callback is then fed by hand.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().endsWith("getItem('currencyId')"));
        // A JSON-quoted result is stored without quotes.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"INR\"");
        assertEquals("INR", SharePref.getDataFromPref("currencyId"));
        // A null result must make the key read back as null.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertNull(SharePref.getDataFromPref("currencyId"));
    }

    @Test
    public void links() {
        // tel: is in the intent list, so the load is consumed and a view intent carries the URL
        // out.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:123", intent.getDataString());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
        // Holds "whatsapp" but lies on the base URL, so it must load in the WebView with no
        // activity started.
        String own = Constant.BASE_URL + "/whatsapp";
        assertFalse(client.shouldOverrideUrlLoading(webView, own));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(own, shadowOf(webView).getLastLoadedUrl());

        // With resolution checked, nothing handles mailto:, so the client shows the no-app toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "mailto:a@example.org");
        assertEquals(Constant.noAppAvailable, ShadowToast.getTextOfLatestToast());
    }
}
