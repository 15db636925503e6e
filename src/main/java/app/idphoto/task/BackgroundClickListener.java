package app.idphoto.task;

import com.cymezo.comm.model.SpecBackgroundColor;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.AdjustPhotoActivity;
import com.cymezo.institutemaker.widget.AdjustPhotoView;

import app.ids.ViewIds;

import h.m;
import h.t.b.l_2;
import h.t.c.j_2;
import h.t.c.k_2;

public final class BackgroundClickListener extends k_2 implements l_2<Integer, m> {
  public final AdjustPhotoActivity activity;

  public BackgroundClickListener(AdjustPhotoActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    this.invoke(((Number)value).intValue());
    return m.a;
  }

  public final void invoke(int it) {
    this.activity.colorIndex = it;
    ((AdjustPhotoView)this.activity.findViewById(ViewIds.adjust_photo_view)).setDrawLine(false);
    AdjustPhotoView photoView = (AdjustPhotoView)this.activity.findViewById(ViewIds.adjust_photo_view);
    SpecInfo specInfo = this.activity.specInfo;
    if (specInfo == null) {
      j_2.m("specInfo");
      throw null;
    }
    photoView.applyBackgroundColor((SpecBackgroundColor)specInfo.getPhoto_params().getBackground_color().get(it));
  }
}
