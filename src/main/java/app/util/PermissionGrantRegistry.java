/*
 * Static holder for the single PermissionGrantListener waiting on a grant screen; each
 * requestPermissionImpl call that opens the screen replaces the previous listener.
 */
package app.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantRegistry {
    public static PermissionGrantRegistry instance;
    public PermissionGrantListener listener;

    public PermissionGrantRegistry(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
