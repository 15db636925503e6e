/*
 * Base for permission listeners that keeps the activity behind a WeakReference, so a listener held
 * by the static PermissionGrantRegistry does not keep the activity alive.
 */
package app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHolder implements PermissionGrantListener {
    public final WeakReference<Activity> activity;

    public WeakActivityHolder(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
