/*
 * Shows a grid of photos in which at most one can be selected at a time. selectedPosition holds
 * that selection as an index into photos, or null when nothing is selected. onBindViewHolder draws
 * each row's selector from it. The selector's click handler changes it, redraws the old and new
 * rows, and then tells the listener whether anything is selected. Tapping the image itself leaves
 * the selection alone and only asks the listener to preview that photo, while getSelectedPhoto
 * reads the same state so callers can fetch the chosen Photo.
 */
package app.gallery.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.gallery.DrawableIds;
import app.gallery.LayoutIds;
import com.cymezo.gallery.Gallery;
import com.cymezo.gallery.engine.ImageEngine;
import com.cymezo.gallery.model.Photo;
import com.cymezo.gallery.view.PressedImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhotoSelectAdapter extends RecyclerView.Adapter {
  /**
   * Index into photos of the single selected item, or null for none. Nothing in this class moves
   * it when photos changes, so it only matches the list while the list is unchanged.
   */
  public Integer selectedPosition;
  public final Context context;
  public final ArrayList<Photo> photos;
  public final SelectionListener listener;

  public PhotoSelectAdapter(Context context, ArrayList<Photo> photos, SelectionListener listener){
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(photos, "dataList");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.context = context;
    this.photos = photos;
    this.listener = listener;
  }

  public final Photo getSelectedPhoto() {
    // Unboxes the index and reads photos at it; returns null when nothing is selected.
    return this.selectedPosition == null ? null : this.photos.get(this.selectedPosition.intValue());
  }

  @Override
  public int getItemCount() {
    return this.photos.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself, and parent only supplies
    // the layout params.
    View itemView = LayoutInflater.from(this.context).inflate(LayoutIds.item_rv_photos_easy_photos, parent, false);
    Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.layout.item_rv_photos_easy_photos, parent, false)");
    return new PhotoSelectAdapter.PhotoViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PhotoSelectAdapter.PhotoViewHolder viewHolder = (PhotoSelectAdapter.PhotoViewHolder)holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    Photo photo = this.photos.get(position);
    Intrinsics.checkNotNullExpressionValue(photo, "dataList[position]");
    TextView selector = viewHolder.selectorText;
    CharSequence label;
    // Holders are recycled, so every bind must set the selector both ways. The selected row gets
    // the "true" background and the label 1, because there is only ever one pick. Any other row is
    // reset so it cannot keep a mark left from an earlier bind.
    if (this.selectedPosition != null && this.selectedPosition == position) {
      selector.setBackgroundResource(DrawableIds.bg_select_true_easy_photos);
      label = "1";
    } else {
      selector.setBackgroundResource(DrawableIds.bg_select_false_unable_easy_photos);
      label = null;
    }

    selector.setText(label);
    // When no engine is set on Gallery, no image is loaded and the view keeps whatever it showed
    // before.
    ImageEngine imageEngine = Gallery.INSTANCE.getImageEngine();
    if (imageEngine != null) {
      Context photoContext = viewHolder.photoView.getContext();
      Intrinsics.checkNotNullExpressionValue(photoContext, "holder.ivPhoto.context");
      imageEngine.loadPhoto(photoContext, photo.getUri(), viewHolder.photoView);
    }

    viewHolder.selectorView.setVisibility(View.VISIBLE);
    viewHolder.selectorText.setVisibility(View.VISIBLE);
    viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the position captured during this bind to find the photo to preview.
        Photo clicked = PhotoSelectAdapter.this.photos.get(position);
        Intrinsics.checkNotNullExpressionValue(clicked, "dataList[position]");
        PhotoSelectAdapter.this.listener.onPreview(clicked);
      }
    });
    viewHolder.selectorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // There are three cases. With nothing selected, this row becomes selected. If this row is
        // already selected, the selection is cleared. If another row is selected, that row is
        // redrawn and the selection moves here. Example: with 2 selected, tapping row 5 notifies
        // row 2, sets selectedPosition to 5 and then notifies row 5.
        if (PhotoSelectAdapter.this.selectedPosition == null) {
          PhotoSelectAdapter.this.selectedPosition = position;
          PhotoSelectAdapter.this.notifyItemChanged(position);
        } else {
          Integer origin = PhotoSelectAdapter.this.selectedPosition;
          if (origin != null && origin == position) {
            PhotoSelectAdapter.this.selectedPosition = null;
          } else {
            Integer selectedPosition = PhotoSelectAdapter.this.selectedPosition;
            Intrinsics.checkNotNull(selectedPosition);

            // The old row is notified before selectedPosition is reassigned, so it is the old
            // index that gets redrawn without its mark.
            PhotoSelectAdapter.this.notifyItemChanged(selectedPosition.intValue());
            PhotoSelectAdapter.this.selectedPosition = position;
          }

          PhotoSelectAdapter.this.notifyItemChanged(position);
        }

        // Reports true after a select or a move and false only after a deselect.
        PhotoSelectAdapter.this.listener.onSelectionChanged(PhotoSelectAdapter.this.selectedPosition != null);
      }
    });
  }

  /**
   * Looks up the image, label and tap area once when a row view is created.
   */
  public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PressedImageView photoView;
    public final TextView selectorText;
    public final View selectorView;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      PressedImageView photoView = itemView.findViewById(ViewIds.iv_photo);
      Intrinsics.checkNotNullExpressionValue(photoView, "itemView.findViewById(R.id.iv_photo)");
      this.photoView = photoView;
      TextView selectorText = itemView.findViewById(ViewIds.tv_selector);
      Intrinsics.checkNotNullExpressionValue(selectorText, "itemView.findViewById(R.id.tv_selector)");
      this.selectorText = selectorText;
      View selectorView = itemView.findViewById(ViewIds.v_selector);
      Intrinsics.checkNotNullExpressionValue(selectorView, "itemView.findViewById(R.id.v_selector)");
      this.selectorView = selectorView;
    }
  }

  /**
   * Lets the host react to the selection becoming empty or non-empty, and to a request to preview
   * a tapped photo.
   */
  public interface SelectionListener {
    void onSelectionChanged(boolean selected);

    void onPreview(Photo photo);
  }
}
