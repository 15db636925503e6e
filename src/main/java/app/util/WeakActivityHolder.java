package app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHolder implements PermissionGrantListener {

    public WeakActivityHolder(Activity activity) {
        new WeakReference<>(activity);
    }
}
