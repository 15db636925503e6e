/*
 * A no-argument callback that has the camera activity's view request permissions itself and then
 * open.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final CameraActivity activity;

    public CameraPermissionAction(CameraActivity cameraActivity) {
        super(0);
        this.activity = cameraActivity;
    }

    @Override
    public Unit invoke() {
        // This flag is set before open() is called, so it is already in place when the view opens.
        this.activity.cameraView().setRequestPermissions(true);
        this.activity.cameraView().open();
        return Unit.INSTANCE;
    }
}
