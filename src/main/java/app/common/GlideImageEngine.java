/*
 * Supplies the gallery's ImageEngine: it loads each Uri into the given ImageView with Glide,
 * through one shared instance.
 */
package app.common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.cymezo.gallery.engine.ImageEngine;

import com.bumptech.glide.Glide;

public final class GlideImageEngine implements ImageEngine {
    public static final GlideImageEngine instance = new GlideImageEngine();

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
