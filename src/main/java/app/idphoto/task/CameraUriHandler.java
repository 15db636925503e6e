package app.idphoto.task;

import android.net.Uri;

import com.cymezo.comm.model.PhotoParams;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.CameraActivity;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ManufactureViewModel;
import app.viewmodel.UploadWithManufactureTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraUriHandler extends Lambda implements Function2<Uri, String, Unit> {
    public final CameraActivity activity;

    public CameraUriHandler(CameraActivity cameraActivity) {
        super(2);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(str, "$noName_1");
        this.activity.showLoading();
        ManufactureViewModel viewModel = CameraActivity.manufactureViewModelOf(this.activity);
        SpecInfo specInfo = this.activity.specInfo;
        PhotoParams photo_params = specInfo == null ? null : specInfo.getPhoto_params();
        Integer spec_id = photo_params == null ? null : photo_params.getSpec_id();
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            BaseViewModel.launch$default(viewModel, null, null, new UploadWithManufactureTask(viewModel, uri, spec_id, null), 3, null);
            return Unit.INSTANCE;
        }
        throw null;
    }
}
