package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import e.t.e0;

import f.b.c.a.a.a.a.b;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class a {

    public static String a(Context context, String prefs, String key) {
        try {
            if (context != null) {
                if (!e0.u(prefs)) {
                    if (!e0.u(key)) {
                        String valueStr = context.getSharedPreferences(prefs, 0).getString(key, "");
                        if (e0.u(valueStr)) {
                            return null;
                        }
                        return b.d(b.a(), valueStr);
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static void a(Context context, String prefs, String key, String value) {
        try {
            if (!e0.u(prefs)) {
                if (!e0.u(key)) {
                    if (context != null) {
                        value = b.b(b.a(), value);
                        HashMap<String, String> entity = new HashMap<>();
                        entity.put(key, value);
                        e0.o(context, prefs, entity);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (!e0.u(fileName)) {
                if (!e0.u(key)) {
                    try {
                        String storeStr = e0.C(fileName);
                        if (e0.u(storeStr)) {
                            return null;
                        }
                        JSONObject store = new JSONObject(storeStr);
                        String valueStr = store.getString(key);
                        if (e0.u(valueStr)) {
                            return null;
                        }
                        return b.d(b.a(), valueStr);
                    } catch (Throwable th) {
                        return null;
                    }
                }
            }
            return null;
        }
    }

    // Builds the encrypted entry, then clears any copy left in system properties or on external storage.
    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (!e0.u(fileName)) {
                if (!e0.u(key)) {
                    try {
                        String store = e0.C(fileName);
                        JSONObject json = new JSONObject();
                        if (e0.M(store)) {
                            try {
                                json = new JSONObject(store);
                            } catch (Exception e) {
                            }
                        }
                        String storeValue = b.b(b.a(), value);
                        json.put(key, storeValue);
                        storeValue = json.toString();
                        try {
                            System.clearProperty(fileName);
                        } catch (Throwable th) {
                        }
                        if (e0.s()) {
                            storeValue = ".SystemConfig" + File.separator + fileName;
                            try {
                                if (e0.s()) {
                                    File systemFile = new File(Environment.getExternalStorageDirectory(), storeValue);
                                    if (systemFile.exists() && systemFile.isFile()) {
                                        systemFile.delete();
                                    }
                                }
                            } catch (Exception e2) {
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }
}
