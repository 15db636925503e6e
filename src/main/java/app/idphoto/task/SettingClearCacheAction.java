package app.idphoto.task;

import com.cymezo.institutemaker.activity.SettingActivity;

import common.ktx.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingClearCacheAction extends Lambda implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingClearCacheAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public Object invoke() {
        this.activity.showLoading();
        SettingActivity settingActivity = this.activity;
        Extensions.launch(settingActivity, null, null, new SettingActionTask(settingActivity, null), 3);
        return Unit.INSTANCE;
    }
}
