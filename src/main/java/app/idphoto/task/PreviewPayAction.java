package app.idphoto.task;

import com.cymezo.comm.model.FairLevel;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.PreviewActivity;

import app.viewmodel.OrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewPayAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PreviewActivity activity;

    public PreviewPayAction(PreviewActivity previewActivity) {
        super(1);
        this.activity = previewActivity;
    }

    @Override
    public Unit invoke(Integer obj) {
        this.activity.fee = ((Number) obj).intValue();
        PreviewActivity previewActivity = this.activity;
        previewActivity.showLoading();
        PreviewActivity previewActivity2 = this.activity;
        FairLevel fairLevel = previewActivity2.fairLevel;
        if (fairLevel != null) {
            String str = previewActivity2.imgKey;
            if (str != null) {
                String str2 = previewActivity2.clothesKey;
                if (str2 != null) {
                    SpecInfo specInfo = previewActivity2.specInfo;
                    if (specInfo != null) {
                        OrderViewModel viewModel = previewActivity2.getViewModel();
                        if (viewModel != null) {
                            Intrinsics.checkNotNullParameter(specInfo, "specInfo");
                            Intrinsics.checkNotNullParameter(str2, "clothesKey");
                            Intrinsics.checkNotNullParameter(str, "original_key");
                            Intrinsics.checkNotNullParameter(fairLevel, "fairLevel");
                            viewModel.createSerialNumber(0, specInfo, str2, str, null, fairLevel);
                            return Unit.INSTANCE;
                        } else {
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("specInfo");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clothesKey");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imgKey");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fairLevel");
            throw null;
        }
    }
}
