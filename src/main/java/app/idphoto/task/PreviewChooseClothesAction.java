package app.idphoto.task;

import android.content.Intent;

import com.cymezo.institutemaker.activity.PreviewActivity;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class PreviewChooseClothesAction extends k_2 implements a<m> {
  public final PreviewActivity activity;

  public PreviewChooseClothesAction(PreviewActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object b() {
    this.invoke();
    return m.a;
  }

  public final void invoke() {
    Intent in = new Intent();
    in.putExtra("chooseClothes", true);
    this.activity.setResult(-1, in);
    this.activity.finish();
  }
}
