/*
 * Callback built by requestPermission that forwards each outcome to its Kotlin function and also
 * carries an optional rationale hook. onShowRationale may be null: showRationaleAndRequest reads
 * the field directly and skips it in that case. The other three functions are checked non-null
 * before construction.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RationalePermissionCallback implements PermissionHelper.PermissionCallback {
    public final Function0<Unit> onGrant;
    public final Function0<Unit> onDeny;
    public final Function0<Unit> onDeniedForever;
    public final Function0<Unit> onShowRationale;

    @Override
    public void onGrant() {
        this.onGrant.invoke();
    }

    @Override
    public void onDeny() {
        this.onDeny.invoke();
    }

    @Override
    public void onDeniedForever() {
        this.onDeniedForever.invoke();
    }

    public RationalePermissionCallback(Function0<Unit> onGrant, Function0<Unit> onDeny, Function0<Unit> onDeniedForever, Function0<Unit> onShowRationale) {
        this.onGrant = onGrant;
        this.onDeny = onDeny;
        this.onDeniedForever = onDeniedForever;
        this.onShowRationale = onShowRationale;
    }
}
