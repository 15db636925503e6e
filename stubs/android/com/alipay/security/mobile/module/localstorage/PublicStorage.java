// Stand-in for the Alipay security SDK's internals (not served): the JSON store kept in a system property or in
// external storage under .SystemConfig/<fileName>, and the external-storage check, that com.alipay.apmobilesecuritysdk.f.a calls.
package com.alipay.security.mobile.module.localstorage;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class PublicStorage {
    private PublicStorage() {
    }

    // The stored JSON text for fileName, or null when there is none
    public static String readDataFromPublicArea(String fileName) {
        try {
            String value = System.getProperty(fileName);
            if (value != null && value.trim().length() > 0) {
                return value;
            }
        } catch (Throwable ignored) {
        }
        try {
            if (isExternalStorageWritable()) {
                File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + fileName);
                if (file.exists() && file.isFile()) {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean isExternalStorageWritable() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable e) {
            return false;
        }
    }
}
