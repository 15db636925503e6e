/*
 * Hides the activity's album list container with GONE once an animation ends, so the container
 * stays on screen while the animation runs and then takes no space or touches.
 */
package app.gallery.album2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import app.ids.ViewIds;
import com.cymezo.gallery.activity.GalleryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumHideListener extends AnimatorListenerAdapter {
  public final GalleryActivity activity;

  public AlbumHideListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    super.onAnimationEnd(animation);
    RelativeLayout albumItemsView = this.activity.findViewById(ViewIds.root_view_album_items);
    albumItemsView.setVisibility(View.GONE);
  }
}
