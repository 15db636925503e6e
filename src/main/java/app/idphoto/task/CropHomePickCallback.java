/*
 * Callback given the picked image's Uri and path. It stores the path on
 * CropHomeActivity.imagePath, loads the Uri into adjust_photo_view with Glide, then shows the
 * photo and the replace button and hides the upload prompt.
 */
package app.idphoto.task;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymezo.institutemaker.activity.CropHomeActivity;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import static app.ids.ViewIds.*;

public final class CropHomePickCallback extends Lambda<Unit> implements Function2<Uri, String, Unit> {
    public final CropHomeActivity activity;

    public CropHomePickCallback(CropHomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Uri uri, String path) {
        // The path is stored, while the Uri is used only to load the preview.
        activity.imagePath = path;
        Glide.with(activity)
            .asDrawable()
            .load(uri)
            .into((ImageView) activity.findViewById(adjust_photo_view));
        ImageView imageView = activity.findViewById(adjust_photo_view);
        imageView.setVisibility(View.VISIBLE);
        TextView textView = activity.findViewById(tv_replace);
        textView.setVisibility(View.VISIBLE);
        // The same variable is reused for tv_upload. After a pick, tv_replace is visible and
        // tv_upload is gone.
        textView = activity.findViewById(tv_upload);
        textView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
