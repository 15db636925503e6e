/*
 * Starts loading print data from the preview screen for a chosen int value. It shows the loading
 * dialog, checks that the activity's specInfo, fairLevel, clothesKey and imgKey are set, and
 * passes them with the value to launchLoadPrintData on the activity's view model. The boxed invoke
 * unboxes the value and forwards it to the int overload.
 */
package app.idphoto.task;

import com.cymezo.comm.model.FairLevel;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.PreviewActivity;

import app.viewmodel.ManufactureViewModel;
import app.viewmodel.PrintDataContinuationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewPrintColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final PreviewActivity activity;

  public PreviewPrintColorAction(PreviewActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(Integer value) {
    this.invoke(value.intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(int value) {
    this.activity.showLoading();
    PreviewActivity previewActivity = this.activity;
    // The four fields are checked in order, and the first one that is unset throws the
    // uninitialized-property exception, so no load is started.
    SpecInfo specInfo = previewActivity.specInfo;
    if (specInfo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("specInfo");
      throw null;
    }
    FairLevel fairLevel = previewActivity.fairLevel;
    if (fairLevel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fairLevel");
      throw null;
    }
    String clothesKey = previewActivity.clothesKey;
    if (clothesKey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clothesKey");
      throw null;
    }
    String imgKey = previewActivity.imgKey;
    if (imgKey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imgKey");
      throw null;
    }
    // The null argument is passed between imgKey and fairLevel.
    PrintDataContinuationKt.launchLoadPrintData(previewActivity.getViewModel(), value, specInfo, clothesKey, imgKey, null, fairLevel);
  }
}
