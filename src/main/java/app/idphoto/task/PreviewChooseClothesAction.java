/*
 * Closes the preview screen with RESULT_OK and the extra chooseClothes set to true. The screen
 * that started it can then tell this result from other results.
 */
package app.idphoto.task;

import android.app.Activity;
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
    Intent data = new Intent();
    data.putExtra("chooseClothes", true);
    this.activity.setResult(Activity.RESULT_OK, data);
    this.activity.finish();
    return Unit.INSTANCE;
  }
}
