/*
 * Keeps a shared static list of activities and uses it to finish several pages at once.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import com.cymezo.institutemaker.activity.MainActivity;
import com.cymezo.institutemaker.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {

    public static final ActivityStack instance = null;
    public static final List<Activity> activities = new ArrayList<>();

    /**
     * 关闭除MainActivity以外的其他页面
     */

    public static final void finishOtherActivities(Activity activity) {
        // Every MainActivity and the caller are kept; every other listed activity is finished.
        for (Activity other : activities) {
            if (!((other instanceof MainActivity) || Intrinsics.areEqual(other, activity))) {
                other.finish();
            }
        }
    }

    /**
     * 关闭其他页
     * 启动Splash页
     */
    public static final void resetToSplash(Activity activity) {
        // Finishes every listed activity except the caller. The caller then starts the splash
        // screen and finishes itself, so none of the listed pages stays open.
        for (Activity other : activities) {
            if (!Intrinsics.areEqual(other, activity)) {
                other.finish();
            }
        }
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }

}
