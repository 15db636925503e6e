/*
 * A no-argument callback that shows loading on the settings screen and launches a coroutine in the
 * activity's scope that runs the delete-account task.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.SettingActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingDeleteAccountAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingDeleteAccountAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.showLoading();
        SettingActivity settingActivity = this.activity;
        // The activity serves as the coroutine scope, with an empty extra context and a default
        // start, so the task is scheduled right away and tied to that scope.
        BuildersKt.launch(settingActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SettingDeleteAccountTask(settingActivity).invoke(continuation));
        return Unit.INSTANCE;
    }
}
