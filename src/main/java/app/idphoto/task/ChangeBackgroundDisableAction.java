/*
 * A no-argument callback that sets a shared boolean flag to false and asks the change-background
 * activity to refresh its pay button with that flag and an app switch.
 */
package app.idphoto.task;

import com.cymezo.comm.model.AppSwitch;
import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ChangeBackgroundDisableAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.BooleanRef flag;
    public final ChangeBackgroundActivity activity;
    public final AppSwitch appSwitch;

    public ChangeBackgroundDisableAction(Ref.BooleanRef booleanRef, ChangeBackgroundActivity changeBackgroundActivity, AppSwitch appSwitch2) {
        super(0);
        this.flag = booleanRef;
        this.activity = changeBackgroundActivity;
        this.appSwitch = appSwitch2;
    }

    @Override
    public Unit invoke() {
        Ref.BooleanRef booleanRef = this.flag;
        // The flag is a shared reference, so this write is seen by every holder of the same ref,
        // and updatePayButton receives it already false.
        booleanRef.element = false;
        this.activity.updatePayButton(booleanRef, this.appSwitch);
        return Unit.INSTANCE;
    }
}
