/*
 * Two-outcome listener that PermissionGrantRegistry holds while the grant screen opened by
 * PermissionHelper is showing.
 */
package app.util;

public interface PermissionGrantListener {
    void onGrant();

    void onDeniedForever();
}
