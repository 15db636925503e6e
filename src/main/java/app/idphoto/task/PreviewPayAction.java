/*
 * A callback run with a chosen fee on the preview screen. It stores the fee, shows loading and
 * asks the order view model to create a serial number from the activity's spec, clothes key, image
 * key and fair level. Each of those four must already be set. They are checked in the order fair
 * level, image key, clothes key, spec, and the first missing one raises an uninitialized-property
 * exception that names it.
 */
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
    public Unit invoke(Integer fee) {
        // The fee is stored and loading is shown before the checks, so both happen even when a
        // check throws.
        this.activity.fee = fee.intValue();
        PreviewActivity previewActivity = this.activity;
        previewActivity.showLoading();
        PreviewActivity activity = this.activity;
        FairLevel fairLevel = activity.fairLevel;
        if (fairLevel != null) {
            String imgKey = activity.imgKey;
            if (imgKey != null) {
                String clothesKey = activity.clothesKey;
                if (clothesKey != null) {
                    SpecInfo specInfo = activity.specInfo;
                    if (specInfo != null) {
                        OrderViewModel viewModel = activity.getViewModel();
                        if (viewModel != null) {
                            Intrinsics.checkNotNullParameter(specInfo, "specInfo");
                            Intrinsics.checkNotNullParameter(clothesKey, "clothesKey");
                            Intrinsics.checkNotNullParameter(imgKey, "original_key");
                            Intrinsics.checkNotNullParameter(fairLevel, "fairLevel");
                            // The image key goes in as the original-key argument, and the leading
                            // 0 and the null are fixed values for this call.
                            viewModel.createSerialNumber(0, specInfo, clothesKey, imgKey, null, fairLevel);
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
