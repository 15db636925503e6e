/*
 * Stores and reads string values encrypted by SecurityUtils with the seed from
 * SecurityUtils.getSeed(), in two places: a named SharedPreferences file keyed by entry, and a
 * per-file-name JSON object read through PublicStorage and written to a system property and to a
 * file on external storage. Each reader decrypts what the matching writer encrypted, so both sides
 * need the same seed. Failures, including blank names or keys, are swallowed: readers return null
 * and writers do nothing. The two JSON methods lock on the class so that one read-merge-write
 * cannot interleave with another.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.crypto.SecurityUtils;
import com.alipay.security.mobile.module.localstorage.PublicStorage;
import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;

public class a {

    /**
     * Returns the decrypted value under key in the SharedPreferences file prefs, or null when
     * context is null, prefs or key is blank, the entry is missing or blank, or decryption throws.
     */
    public static String a(Context context, String prefs, String key) {
        try {
            if (context != null) {
                if (!CommonUtils.isBlank(prefs)) {
                    if (!CommonUtils.isBlank(key)) {
                        // Mode 0 is Context.MODE_PRIVATE; a missing key yields the empty default,
                        // which the blank check below turns into null.
                        String valueStr = context.getSharedPreferences(prefs, 0).getString(key, "");
                        if (CommonUtils.isBlank(valueStr)) {
                            return null;
                        }
                        return SecurityUtils.decrypt(SecurityUtils.getSeed(), valueStr);
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Encrypts value and writes it as a one-entry map into the SharedPreferences file prefs;
     * nothing is written when context is null or prefs or key is blank, and any Throwable is
     * dropped.
     */
    public static void a(Context context, String prefs, String key, String value) {
        try {
            if (!CommonUtils.isBlank(prefs)) {
                if (!CommonUtils.isBlank(key)) {
                    if (context != null) {
                        value = SecurityUtils.encrypt(SecurityUtils.getSeed(), value);
                        HashMap<String, String> entity = new HashMap<>();
                        entity.put(key, value);
                        SharePreferenceStorage.putDataToSharePreference(context, prefs, entity);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Parses the JSON stored for fileName, takes the string under key and decrypts it; null comes
     * back for blank arguments, an empty store, a blank value or any exception.
     */
    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (!CommonUtils.isBlank(fileName)) {
                if (!CommonUtils.isBlank(key)) {
                    try {
                        String storeStr = PublicStorage.readDataFromPublicArea(fileName);
                        if (CommonUtils.isBlank(storeStr)) {
                            return null;
                        }
                        JSONObject store = new JSONObject(storeStr);
                        // getString throws when key is absent, and the catch below turns that into
                        // null.
                        String valueStr = store.getString(key);
                        if (CommonUtils.isBlank(valueStr)) {
                            return null;
                        }
                        return SecurityUtils.decrypt(SecurityUtils.getSeed(), valueStr);
                    } catch (Throwable th) {
                        return null;
                    }
                }
            }
            return null;
        }
    }

    // Merges the encrypted entry into the stored JSON, kept in a system property and on external storage.
    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (!CommonUtils.isBlank(fileName)) {
                if (!CommonUtils.isBlank(key)) {
                    try {
                        // Reading first keeps the other keys already stored; a store that fails to
                        // parse is replaced by an empty object, so its earlier keys are not
                        // carried over.
                        String store = PublicStorage.readDataFromPublicArea(fileName);
                        JSONObject json = new JSONObject();
                        if (CommonUtils.isNotBlank(store)) {
                            try {
                                json = new JSONObject(store);
                            } catch (Exception e) {
                            }
                        }
                        String storeValue = SecurityUtils.encrypt(SecurityUtils.getSeed(), value);
                        json.put(key, storeValue);
                        storeValue = json.toString();
                        try {
                            // A failure here is ignored so the file write below still runs.
                            System.setProperty(fileName, storeValue);
                        } catch (Throwable th) {
                        }
                        if (PublicStorage.isExternalStorageWritable()) {
                            // Example: fileName "cfg" gives .SystemConfig/cfg under the external
                            // storage directory.
                            String path = ".SystemConfig" + File.separator + fileName;
                            try {
                                if (PublicStorage.isExternalStorageWritable()) {
                                    File systemFile = new File(Environment.getExternalStorageDirectory(), path);
                                    // Creates the .SystemConfig folder when needed; Files.write
                                    // then replaces any earlier contents with the whole merged
                                    // JSON.
                                    systemFile.getParentFile().mkdirs();
                                    Files.write(systemFile.toPath(), storeValue.getBytes(StandardCharsets.UTF_8));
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
