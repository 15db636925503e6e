/*
 * Turns a callback taking a uri and a path into the one-Photo callback the picker expects, passing
 * on the photo's uri and path. BaseActivity uses it when storage permission is already granted.
 */
package app.idphoto.task;

import android.net.Uri;

import com.cymezo.gallery.model.Photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryPickCallback extends Lambda<Unit> implements Function1<Photo, Unit> {
  public final Function2<Uri, String, Unit> callback;

  public GalleryPickCallback(Function2<? super Uri, ? super String, Unit> callback) {
    super(1);
    this.callback = (Function2<Uri, String, Unit>) callback;
  }

  @Override
  public Unit invoke(Photo photo) {
    Intrinsics.checkNotNullParameter(photo, "it");
    this.callback.invoke(photo.getUri(), photo.getPath());
    return Unit.INSTANCE;
  }
}
