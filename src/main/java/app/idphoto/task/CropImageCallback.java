package app.idphoto.task;

import android.net.Uri;
import android.widget.ImageView;

import app.glide.AppRequestBuilder;
import app.ids.ViewIds;
import com.cymezo.institutemaker.activity.CropHomeActivity;

import e.t.e0;

import h.m;
import h.t.b.p;
import h.t.c.j_2;
import h.t.c.k_2;

public final class CropImageCallback extends k_2 implements p<Uri, String, m> {
  public final CropHomeActivity activity;

  public CropImageCallback(CropHomeActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object c(Object uri, Object path) {
    this.invoke((Uri)uri, (String)path);
    return m.a;
  }

  public final void invoke(Uri uri, final String path) {
    j_2.e(uri, "uri");
    j_2.e(path, "path");
    this.activity.imagePath = path;
    ((AppRequestBuilder) e0.j2(this.activity).n().G(uri)).F((ImageView)this.activity.findViewById(ViewIds.adjust_photo_view));
  }
}
