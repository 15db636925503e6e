// Stand-in for Umeng analytics (com.umeng.umsdk:common reports to umeng.com, which this machine cannot reach):
// a plain stand-in, init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
