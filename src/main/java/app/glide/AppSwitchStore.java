package app.glide;

import com.cymezo.comm.model.AppSwitch;

import app.util.KvStore;

public final class AppSwitchStore {
    public static final AppSwitchStore instance = new AppSwitchStore();

    public static int cachedIntB;
    public static int cachedIntC;
    public static int cachedIntD;

    public static String cachedTextE = "";
    public static String cachedTextF = "";
    public static String cachedTextG = "";
    public static String cachedTextH = "";
    public static String cachedTextI = "";


    public final AppSwitch getAppSwitch() {
        String key = AppSwitch.class.getName();
        return !KvStore.kv.contains(key) ? null : (AppSwitch) KvStore.kv.get(AppSwitch.class.getName(), AppSwitch.class);
    }
}
