// Stand-in for the Alipay security SDK's internals (not served): the string checks that com.alipay.apmobilesecuritysdk.f.a calls.
package com.alipay.security.mobile.module.commonutils;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
