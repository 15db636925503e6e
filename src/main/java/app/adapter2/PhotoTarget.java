/*
 * Glide target that puts the loaded image into the iv_photo ImageView found inside the given view.
 */
package app.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import static app.ids.ViewIds.*;

public final class PhotoTarget extends CustomTarget {
    public final View view;

    public PhotoTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        ImageView photoView = view.findViewById(iv_photo);
        // The cast means the request must load as a Bitmap. Any other resource type throws.
        photoView.setImageBitmap((Bitmap) resource);
    }

    /**
     * Nothing is cleared here, so the ImageView keeps its last bitmap after the request is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
