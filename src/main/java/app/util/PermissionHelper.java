/*
 * Per-activity runtime permission flow that stores a callback per request code and later routes
 * the system's answer to it. requestPermission grants at once when the permission is held, denies
 * when no rationale is given, and otherwise runs the rationale hook and asks the system. The
 * activity must forward its results to onRequestPermissionsResult. Counters in AppSwitchStore,
 * mirrored in KvStore under the permission names, record a first hard denial for codes 1001
 * (camera), 1002 (write storage) and 1003 (read storage), so a later one counts as denied forever.
 * requestPermissionImpl opens PermissionGrantActivity instead.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.glide.AppSwitchStore;
import com.cymezo.IDphotomaker.R;

import com.cymezo.comm.util.PermissionGrantActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PermissionHelper {
    public final AppCompatActivity activity;
    /**
     * Keyed by request code. An entry is replaced when the same code is reused and is never
     * removed, so a late result still finds the last callback registered for that code.
     */
    public final SparseArray<PermissionCallback> callbacks;

    public PermissionHelper(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.callbacks = new SparseArray<>();
    }

    public final void requestPermission(int requestCode, String permission, Function0<Unit> onGrant, Function0<Unit> onDeny, Function0<Unit> onDeniedForever, String rationale, Function0<Unit> onShowRationale) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(onGrant, "onGrant");
        Intrinsics.checkNotNullParameter(onDeny, "onDeny");
        Intrinsics.checkNotNullParameter(onDeniedForever, "onDeniedForever");
        RationalePermissionCallback callback = new RationalePermissionCallback(onGrant, onDeny, onDeniedForever, onShowRationale);
        this.callbacks.put(requestCode, callback);
        // Below API level M there are no runtime permission requests, so onGrant runs immediately
        // and no system request is sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGrant.invoke();
        } else {
            // Holds the permission so the UI-thread lambda can pass it on to
            // showRationaleAndRequest.
            Ref.ObjectRef<String> permissionRef = new Ref.ObjectRef<>();
            permissionRef.element = permission;
            Intrinsics.checkNotNullParameter(permission, "permission");
            if (ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGrant.invoke();
            } else if (rationale == null) {
                callback.onDeny.invoke();
            } else {
                // Posted to the UI thread so the rationale hook and the system dialog start there
                // even when requestPermission is called from another thread.
                this.activity.runOnUiThread(() -> showRationaleAndRequest(callback, this, permissionRef, requestCode));
            }
        }

    }

    /**
     * A result for a code with no registered callback is ignored. Only index 0 of the arrays is
     * examined, so a multi-permission request is judged by its first permission.
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults, String[] permissions) {
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        try {
            // An empty grantResults array counts as not granted.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGrant();
            } else {
                // When no rationale is expected after a denial, the first such denial for a known
                // code is counted and reported as onDeny, and any later one as onDeniedForever.
                // Codes other than 1001 to 1003 go straight to onDeniedForever.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    switch (requestCode) {
                        case 1001:
                            // Trace for 1001: the counter goes from 0 to 1, is stored under the
                            // camera key, and onDeny runs. On the next such result the counter is
                            // 1, the switch breaks, and onDeniedForever runs.
                            if (AppSwitchStore.cameraDeniedCount == 0) {
                                AppSwitchStore.cameraDeniedCount++;
                                KvStore.INSTANCE.putInt("android.permission.CAMERA", AppSwitchStore.cameraDeniedCount);
                                callback.onDeny();
                                return;
                            }
                            break;
                        case 1002:
                            if (AppSwitchStore.writeStorageDeniedCount == 0) {
                                AppSwitchStore.writeStorageDeniedCount++;
                                KvStore.INSTANCE.putInt("android.permission.WRITE_EXTERNAL_STORAGE", AppSwitchStore.writeStorageDeniedCount);
                                callback.onDeny();
                                return;
                            }
                            break;
                        case 1003:
                            if (AppSwitchStore.readStorageDeniedCount == 0) {
                                AppSwitchStore.readStorageDeniedCount++;
                                KvStore.INSTANCE.putInt("android.permission.READ_EXTERNAL_STORAGE", AppSwitchStore.readStorageDeniedCount);
                                callback.onDeny();
                                return;
                            }
                    }

                    callback.onDeniedForever();
                } else {
                    // The system would still show a rationale, so the user can be asked again; a
                    // plain denial is reported.
                    callback.onDeny();
                }
            }
        } catch (Exception e) {
            // Any exception, such as an empty permissions array at index 0, ends in onDeny, so the
            // callback still gets an answer.
            callback.onDeny();
        }

    }

    /**
     * Runs the caller's optional rationale hook, then sends the system request; its answer arrives
     * in onRequestPermissionsResult under the same requestCode.
     */
    public static final void showRationaleAndRequest(RationalePermissionCallback listener, PermissionHelper helper, Ref.ObjectRef permissionRef, int requestCode) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(permissionRef, "$newper");
        Function0<Unit> onShowRationale = listener.onShowRationale;
        if (onShowRationale != null) {
            onShowRationale.invoke();
        }

        // When a rationale is due, that code's in-memory counter resets to 0, so the next hard
        // denial is again treated as the first. The value stored in KvStore is left unchanged
        // here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(helper.activity, (String) permissionRef.element)) {
            switch (requestCode) {
                case 1001:
                    AppSwitchStore.cameraDeniedCount = 0;
                    break;
                case 1002:
                    AppSwitchStore.writeStorageDeniedCount = 0;
                    break;
                case 1003:
                    AppSwitchStore.readStorageDeniedCount = 0;
                    break;
            }
        }

        String[] requested = new String[]{(String) permissionRef.element};
        ActivityCompat.requestPermissions(helper.activity, requested, requestCode);
    }

    /**
     * Variant of requestPermission whose held-permission and no-rationale cases behave the same.
     * Instead of the system dialog, it either reports denied forever or opens
     * PermissionGrantActivity. The callback is still registered under requestCode, so results
     * forwarded later through onRequestPermissionsResult reach it too.
     */
    public static void requestPermissionImpl(PermissionHelper instance, int requestCode, String permission, Function0 onGrant, Function0 onDeny, Function0 onDeniedForever, String rationale, Function0 onShowRationale, int mask) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(onGrant, "onGrant");
        Intrinsics.checkNotNullParameter(onDeny, "onDeny");
        Intrinsics.checkNotNullParameter(onDeniedForever, "onDeniedForever");
        SimplePermissionCallback callback = new SimplePermissionCallback(onGrant, onDeny, onDeniedForever, null);
        instance.callbacks.put(requestCode, callback);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGrant.invoke();
        } else {
            Intrinsics.checkNotNullParameter(permission, "permission");
            if (ContextCompat.checkSelfPermission(instance.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGrant.invoke();
            } else if (rationale == null) {
                callback.onDeny.invoke();
            } else {
                // Reload the stored request counters for this permission
                switch (requestCode) {
                    case 1001:
                        // Reading with mask 2 makes a key never written load as 0, meaning no
                        // denial has been counted.
                        AppSwitchStore.cameraDeniedCount = KvStore.getInt$default(KvStore.INSTANCE, "android.permission.CAMERA", 0, 2);
                        break;
                    case 1002:
                        AppSwitchStore.writeStorageDeniedCount = KvStore.getInt$default(KvStore.INSTANCE, "android.permission.WRITE_EXTERNAL_STORAGE", 0, 2);
                        break;
                    case 1003:
                        AppSwitchStore.readStorageDeniedCount = KvStore.getInt$default(KvStore.INSTANCE, "android.permission.READ_EXTERNAL_STORAGE", 0, 2);
                        break;
                }

                boolean denied;
                Intrinsics.checkNotNullParameter(permission, "permission");
                // denied becomes true only when the permission is refused, no rationale would be
                // shown, and the counter for a known code is non-zero. For example, code 1002 with
                // a stored count of 1 goes straight to onDeniedForever.
                if (ContextCompat.checkSelfPermission(instance.activity, permission) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(instance.activity, permission)) {
                    switch (requestCode) {
                        case 1001:
                            if (AppSwitchStore.cameraDeniedCount != 0) {
                                denied = true;
                            } else {
                                denied = false;
                            }
                            break;
                        case 1002:
                            if (AppSwitchStore.writeStorageDeniedCount != 0) {
                                denied = true;
                            } else {
                                denied = false;
                            }
                            break;
                        case 1003:
                            if (AppSwitchStore.readStorageDeniedCount != 0) {
                                denied = true;
                            } else {
                                denied = false;
                            }
                            break;
                        default:
                            denied = false;
                            break;
                    }
                } else {
                    denied = false;
                }

                if (denied) {
                    callback.onDeniedForever.invoke();
                } else {
                    AppCompatActivity context = instance.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The registry is created on first use and keeps only the newest listener, so
                    // an earlier pending grant screen loses its callback.
                    if (PermissionGrantRegistry.instance == null) {
                        PermissionGrantRegistry.instance = new PermissionGrantRegistry(context);
                    }
                    PermissionGrantRegistry registry = PermissionGrantRegistry.instance;
                    if (registry != null) {
                        // Wraps the callback together with a weak reference to the activity before
                        // storing it in the static registry.
                        registry.listener = new SettingsPermissionCallback(callback, instance.activity);
                    }
                    // PermissionGrantActivity receives the code, the permission, a title made of
                    // the app name plus a fixed suffix, and the rationale as its description.
                    // These extra keys have to match the ones that activity reads.
                    instance.activity.startActivity(new Intent(instance.activity, PermissionGrantActivity.class)
                            .putExtra("intentPermissionCode", requestCode)
                            .putExtra("intentPermission", permission)
                            .putExtra("intentnName",
                                    Intrinsics.stringPlus(instance.activity.getString(R.string.app_name), "\u300d\u6743\u9650\u8bf4\u660e"))
                            .putExtra("intentnDesc", rationale));
                }
            }
        }
    }

    /**
     * The three outcomes every stored callback must handle; onRequestPermissionsResult decides
     * which of them to call for a result.
     */
    public interface PermissionCallback {
        void onGrant();

        void onDeny();

        void onDeniedForever();
    }
}
