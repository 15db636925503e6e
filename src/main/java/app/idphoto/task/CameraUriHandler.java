/*
 * A callback that takes a picked image's Uri and a path, and starts the upload-and-manufacture
 * step for the camera activity. It shows loading, reads the spec id from the activity's current
 * spec, and launches a coroutine on the main dispatcher through the view model. That coroutine
 * runs uploadWithManufactureTask. The path argument is only null-checked and is otherwise unused.
 */
package app.idphoto.task;

import android.net.Uri;

import com.cymezo.comm.model.PhotoParams;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.CameraActivity;

import app.viewmodel.ManufactureViewModel;
import app.viewmodel.UploadWithManufactureTaskKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraUriHandler extends Lambda<Unit> implements Function2<Uri, String, Unit> {
    public final CameraActivity activity;

    public CameraUriHandler(CameraActivity cameraActivity) {
        super(2);
        this.activity = cameraActivity;
    }

    @Override
    public Unit invoke(Uri uri, String path) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(path, "$noName_1");
        this.activity.showLoading();
        ManufactureViewModel viewModel = this.activity.getViewModel();
        SpecInfo specInfo = this.activity.specInfo;
        // The spec id is null when no spec is selected or the spec has no photo params, and that
        // null is passed to the upload task as is.
        PhotoParams photo_params = specInfo == null ? null : specInfo.getPhoto_params();
        Integer spec_id = photo_params == null ? null : photo_params.getSpec_id();
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            viewModel.launch(Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> UploadWithManufactureTaskKt.uploadWithManufactureTask(viewModel, uri, spec_id, continuation));
            return Unit.INSTANCE;
        }
        throw null;
    }
}
