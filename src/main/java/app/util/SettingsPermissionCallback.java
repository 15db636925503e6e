/*
 * Listener placed in PermissionGrantRegistry that forwards the grant screen's two outcomes to the
 * SimplePermissionCallback from requestPermissionImpl, holding the activity only weakly.
 */
package app.util;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsPermissionCallback extends WeakActivityHolder {
    public final SimplePermissionCallback callback;

    @Override
    public void onGrant() {
        this.callback.onGrant.invoke();
    }

    @Override
    public void onDeniedForever() {
        this.callback.onDeniedForever.invoke();
    }

    public SettingsPermissionCallback(SimplePermissionCallback callback, AppCompatActivity activity) {
        super(activity);
        this.callback = callback;
    }
}
