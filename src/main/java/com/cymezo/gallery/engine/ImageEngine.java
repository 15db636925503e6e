/*
 * Loads the image at a Uri into the given ImageView.
 */
package com.cymezo.gallery.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
