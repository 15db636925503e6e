package app.idphoto.task;

import com.cymezo.institutemaker.activity.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionAction extends Lambda implements Function0<Unit> {
    public final CameraActivity activity;

    public CameraPermissionAction(CameraActivity cameraActivity) {
        super(0);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getCameraView().setRequestPermissions(true);
        this.activity.getCameraView().open();
        return Unit.INSTANCE;
    }
}
