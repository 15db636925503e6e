/*
 * Runs once at process start: it stores itself as a static singleton, initialises MMKV, copies
 * string resources and the version name into AppSwitchStore's static fields, then creates and
 * registers the IWXAPI with that app id and gives the gallery the Glide image engine.
 */
package app.res;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cymezo.IDphotomaker.R;
import com.cymezo.gallery.Gallery;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import app.common.GlideImageEngine;
import app.glide.AppSwitchStore;

public class App extends Application {
    private static App instance;
    private IWXAPI wxApi;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public final IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getContext return null until this line has run.
        instance = this;
        MMKV.initialize(this);
        // the app's identity, shipped in res/values/config.xml
        AppSwitchStore.appId = getString(R.string.app_key);
        AppSwitchStore.channel = getString(R.string.channel);
        AppSwitchStore.wxAppId = getString(R.string.wx_app_id);
        AppSwitchStore.agreementUrl = getString(R.string.agreement_url);
        try {
            // If the package lookup fails, appVersion keeps whatever value it already had.
            AppSwitchStore.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Must come after wxAppId is read above, since both creation and registration use it.
        wxApi = WXAPIFactory.createWXAPI(this, AppSwitchStore.wxAppId, true);
        wxApi.registerApp(AppSwitchStore.wxAppId);
        Gallery.INSTANCE.setImageEngine(GlideImageEngine.instance);
    }
}
