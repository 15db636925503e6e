package app.idphoto.task;

import com.cymezo.comm.model.FairLevel;
import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.activity.PreviewActivity;

import app.viewmodel.ManufactureViewModel;

import h.m;
import h.t.b.l_2;
import h.t.c.j_2;
import h.t.c.k_2;

public final class PreviewRequestCallback extends k_2 implements l_2<Integer, m> {
  public final PreviewActivity activity;

  public PreviewRequestCallback(PreviewActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    this.invoke(((Number)value).intValue());
    return m.a;
  }

  public final void invoke(int value) {
    this.activity.showLoadingDialog();
    PreviewActivity previewActivity = this.activity;
    SpecInfo specInfo = previewActivity.specInfo;
    if (specInfo == null) {
      j_2.m("specInfo");
      throw null;
    }
    FairLevel fairLevel = previewActivity.fairLevel;
    if (fairLevel == null) {
      j_2.m("fairLevel");
      throw null;
    }
    String clothesKey = previewActivity.clothesKey;
    if (clothesKey == null) {
      j_2.m("clothesKey");
      throw null;
    }
    String imgKey = previewActivity.imgKey;
    if (imgKey == null) {
      j_2.m("imgKey");
      throw null;
    }
    ManufactureViewModel.launchCreateSerialNumber$default(previewActivity.getViewModel(), value, specInfo, clothesKey, imgKey, (String)null, fairLevel, 16, (Object)null);
  }
}
