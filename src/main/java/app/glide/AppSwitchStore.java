/*
 * Keeps process-wide static counters and strings, with the strings starting empty, plus a
 * singleton whose getAppSwitch reads a stored AppSwitch.
 */
package app.glide;

import com.cymezo.comm.model.AppSwitch;

import app.util.KvStore;

public final class AppSwitchStore {
    public static final AppSwitchStore instance = new AppSwitchStore();

    public static int cameraDeniedCount;
    public static int writeStorageDeniedCount;
    public static int readStorageDeniedCount;

    public static String appId = "";
    public static String channel = "";
    public static String appVersion = "";
    public static String wxAppId = "";
    public static String agreementUrl = "";


    public final AppSwitch getAppSwitch() {
        String key = AppSwitch.class.getName();
        // Returns null when nothing is stored under the class-name key; otherwise decodes the
        // value saved there.
        return !KvStore.kv.contains(key) ? null : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class);
    }
}
