/*
 * Applies a chosen background colour index on the photo adjust screen. It stores the index on the
 * activity as colorIndex, turns off line drawing on the adjust view and repaints the background
 * with the spec's colour at that index.
 */
package app.idphoto.task;

import com.cymezo.comm.model.SpecBackgroundColor;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.AdjustPhotoActivity;
import com.cymezo.institutemaker.widget.AdjustPhotoView;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdjustBackgroundColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final AdjustPhotoActivity activity;

  public AdjustBackgroundColorAction(AdjustPhotoActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(Integer value) {
    // Entry point for Kotlin's boxed Function1; it unboxes the value and forwards it to the int
    // overload.
    this.invoke(value.intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(int it) {
    this.activity.colorIndex = it;
    ((AdjustPhotoView)this.activity.findViewById(ViewIds.adjust_photo_view)).setDrawLine(false);
    AdjustPhotoView photoView = (AdjustPhotoView)this.activity.findViewById(ViewIds.adjust_photo_view);
    SpecInfo specInfo = this.activity.specInfo;
    // specInfo must be set on the activity before a colour is picked, or this throws the
    // uninitialized-property exception.
    if (specInfo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("specInfo");
      throw null;
    }
    // The index picks from the spec's own list of background colours, so it must lie within that
    // list.
    photoView.changeBackgroundColor(specInfo.getPhoto_params().getBackground_color().get(it));
  }
}
