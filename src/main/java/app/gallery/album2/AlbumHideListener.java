package app.gallery.album2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import app.gallery.AlbumViewIds;
import com.cymezo.gallery.activity.GalleryActivity;

import h.t.c.j_2;

public final class AlbumHideListener extends AnimatorListenerAdapter {
  public final GalleryActivity activity;

  public AlbumHideListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    j_2.e(animation, "animation");
    super.onAnimationEnd(animation);
    RelativeLayout root_album_items = (RelativeLayout) this.activity.findViewById(AlbumViewIds.root_view_album_items);
    root_album_items.setVisibility(8);
  }
}
