package app.common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.cymezo.gallery.engine.ImageEngine;

import f.d.a.c;

public final class GlideImageEngine implements ImageEngine {
    public static final GlideImageEngine instance = new GlideImageEngine();

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        c.e(context).p(uri).F(imageView);
    }
}
