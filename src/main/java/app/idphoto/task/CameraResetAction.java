/*
 * A no-argument callback that clears the camera activity's selected spec by passing null to
 * onSpecSelected.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final CameraActivity activity;

    public CameraResetAction(CameraActivity cameraActivity) {
        super(0);
        this.activity = cameraActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.onSpecSelected(null);
        return Unit.INSTANCE;
    }
}
