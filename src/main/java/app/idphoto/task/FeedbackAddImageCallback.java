package app.idphoto.task;

import android.net.Uri;

import app.adapter2.FeedbackPhotoAdapter;
import com.cymezo.institutemaker.activity.FeedbackActivity;

import h.m;
import h.o.e_2;
import h.t.b.p;
import h.t.c.j_2;
import h.t.c.k_2;

public final class FeedbackAddImageCallback extends k_2 implements p<Uri, String, m> {
  public final FeedbackActivity activity;

  public FeedbackAddImageCallback(FeedbackActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object c(Object uri, Object path) {
    this.invoke((Uri)uri, (String)path);
    return m.a;
  }

  public final void invoke(Uri uri, String unusedPath) {
    j_2.e(uri, "uri");
    j_2.e(unusedPath, "$noName_1");
    FeedbackPhotoAdapter adapter = FeedbackActivity.getAdapterOf(this.activity);
    if (adapter == null) {
      throw null;
    } else {
      j_2.e(uri, "uri");
      if (adapter.uris.size() <= 3 || e_2.f(adapter.uris) == null) {
        if (adapter.uris.size() == 4) {
          adapter.uris.remove(0);
        }

        adapter.uris.add(uri);
        adapter.notifyDataSetChanged();
      }
    }
  }
}
