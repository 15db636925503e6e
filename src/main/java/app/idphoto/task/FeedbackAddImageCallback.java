/*
 * Adds a picked image's uri to the feedback screen's photo adapter and redraws the list; the file
 * path is ignored.
 */
package app.idphoto.task;

import android.net.Uri;

import app.adapter2.FeedbackPhotoAdapter;
import com.cymezo.institutemaker.activity.FeedbackActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackAddImageCallback extends Lambda<Unit> implements Function2<Uri, String, Unit> {
  public final FeedbackActivity activity;

  public FeedbackAddImageCallback(FeedbackActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public final Unit invoke(Uri uri, String unusedPath) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(unusedPath, "$noName_1");
    FeedbackPhotoAdapter adapter = FeedbackActivity.getAdapterOf(this.activity);
    if (adapter == null) {
      throw null;
    } else {
      Intrinsics.checkNotNullParameter(uri, "uri");
      // The uri is added when the list has at most 3 entries, or when its first entry is null.
      // With exactly 4 entries the first entry is removed first. Example: for 4 entries starting
      // with null, the null is dropped and the uri appended, so the list stays at 4.
      if (adapter.dataList.size() <= 3 || CollectionsKt.firstOrNull(adapter.dataList) == null) {
        if (adapter.dataList.size() == 4) {
          adapter.dataList.remove(0);
        }

        adapter.dataList.add(uri);
        adapter.notifyDataSetChanged();
      }
    }
    return Unit.INSTANCE;
  }
}
