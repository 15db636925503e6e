package app.idphoto.task;

import android.net.Uri;

import com.cymezo.gallery.model.Photo;

import h.m;
import h.t.b.l_2;
import h.t.b.p;
import h.t.c.j_2;
import h.t.c.k_2;

public final class GalleryPickCallback extends k_2 implements l_2<Photo, m> {
  public final p<Uri, String, m> callback;

  public GalleryPickCallback(p<? super Uri, ? super String, m> callback) {
    super(1);
    this.callback = (p<Uri, String, m>) callback;
  }

  @Override
  public Object invoke(Object value) {
    Photo it = (Photo)value;
    j_2.e(it, "it");
    j_2.k("openGallery: path=", it.getPath());
    this.callback.c(it.getUri(), it.getPath());
    return m.a;
  }
}
