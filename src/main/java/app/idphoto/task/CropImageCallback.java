/*
 * Handles a picked image on the crop screen. It stores the file path on the activity as imagePath
 * and loads the image from the uri into the adjust view with Glide. Both arguments are checked for
 * null before anything is stored.
 */
package app.idphoto.task;

import android.net.Uri;
import android.widget.ImageView;

import app.ids.ViewIds;
import com.bumptech.glide.Glide;
import com.cymezo.institutemaker.activity.CropHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropImageCallback extends Lambda<Unit> implements Function2<Uri, String, Unit> {
  public final CropHomeActivity activity;

  public CropImageCallback(CropHomeActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Unit invoke(Uri uri, final String path) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(path, "path");
    this.activity.imagePath = path;
    Glide.with(this.activity).asDrawable().load(uri).into((ImageView)this.activity.findViewById(ViewIds.adjust_photo_view));
    return Unit.INSTANCE;
  }
}
