// Stand-in for the Alipay security SDK's internals (not served): the SharedPreferences writer that com.alipay.apmobilesecuritysdk.f.a calls.
package com.alipay.security.mobile.module.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharePreferenceStorage {
    private SharePreferenceStorage() {
    }

    public static void putDataToSharePreference(Context context, String prefsName, Map<String, String> data) {
        if (context == null || prefsName == null || data == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
