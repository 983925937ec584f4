/*
 * Copies three localStorage values from each loaded page into the app's preferences and decides
 * whether a navigation should leave the WebView for another app. onPageFinished starts
 * asynchronous script lookups whose callbacks write through the static SharePref methods.
 * shouldOverrideUrlLoading reads a JSON array stored under "intentDomains" and matches the URL
 * against its entries. A matching URL on the base URL stays in the WebView; any other match opens
 * an ACTION_VIEW intent.
 */
package com.brirazo.customer.web.webViewClient;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brirazo.customer.util.Constant;
import com.brirazo.customer.util.SharePref;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class MyWebViewClient extends WebViewClient {

    private static final String TAG = MyWebViewClient.class.getSimpleName();
    private Context context;


    public MyWebViewClient(Context context) {
        this.context = context;
        new SharePref(context);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every page load, so values the page script changes are captured again; the
        // writes happen later, in the script callbacks.
        getLocalStorageAndSaveOnAndroidPref("storeName", view); // storeName get and set in pref
        getLocalStorageAndSaveOnAndroidPref("razorpayKeyId", view); // razorpayKeyId get and set in pref
        getLocalStorageAndSaveOnAndroidPref("currencyId", view); // currencyId get and set in pref
    }


    private void getLocalStorageAndSaveOnAndroidPref(String prefName, WebView webView) {
        String JAVASCRIPT_LOCAL_STORAGE_LOOKUP = "javascript:window";
        // The callback receives the JSON-encoded result, so it is decoded; a missing key saves no value.
        webView.evaluateJavascript(JAVASCRIPT_LOCAL_STORAGE_LOOKUP.concat(".localStorage.getItem(" +
                "'" + prefName + "')"), value -> {
            // A stored value abc arrives as the JSON text "abc" with quotes, and getAsString
            // strips them; a missing key arrives as null, which parses to JsonNull.
            JsonElement element = new JsonParser().parse(value);
            SharePref.setDataPref(prefName, element.isJsonNull() ? null : element.getAsString());
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
        String intentDomains = SharePref.getDataFromPref("intentDomains");
        Log.d(TAG, "shouldOverrideUrlLoading: " + intentDomains);
        JsonParser parser = new JsonParser();
        JsonArray elemArr = parser.parse(intentDomains).getAsJsonArray();
        boolean enteredIntent = false;
        if (elemArr.isJsonNull()) {
            return false;
        }
        // Matching is by substring, and the first entry that yields a result decides. If no app
        // can open the intent, a toast is shown and later entries are still tried.
        for (int i = 0; i < elemArr.size(); i++) {
            String value = elemArr.get(i).getAsString();
            if (url.contains(value)) {
                try {
                    if (url.contains(Constant.BASE_URL)) {
                        view.loadUrl(url);
                        return false;
                    }
                    if (!enteredIntent) {
                        enteredIntent = true;
                        Uri uri = Uri.parse(url);
                        final Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(sendIntent);
                        break;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, Constant.noAppAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        }
        // True tells the WebView the app took over this URL; otherwise the default handling
        // applies.
        if (enteredIntent) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
