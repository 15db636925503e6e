package app.idphoto.task;

import android.content.Intent;

import com.cymezo.institutemaker.activity.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewChooseClothesAction extends Lambda<Unit> implements Function0<Unit> {
  public final PreviewActivity activity;

  public PreviewChooseClothesAction(PreviewActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    Intent in = new Intent();
    in.putExtra("chooseClothes", true);
    this.activity.setResult(-1, in);
    this.activity.finish();
    return Unit.INSTANCE;
  }
}
