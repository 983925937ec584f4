/*
 * Static string get and set over one private preferences file named "pref", held in a field the
 * constructor fills.
 */
package com.brirazo.customer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

    private static SharedPreferences sharedPreferences;

    /**
     * Must run before either static call.
     */
    public SharePref(Context context) {
        sharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static void setDataPref(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getDataFromPref(String key) {
        // Unset keys give null.
        return sharedPreferences.getString(key, null);
    }
}
