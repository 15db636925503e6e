/*
 * Shows the album list, one row per album with its cover, name, photo count and a check mark on
 * the selected row. Tapping a row moves the check mark by rebinding the old and new rows, then
 * passes the position to the listener. Covers load through Gallery.imageEngine, and nothing loads
 * while that engine is null.
 */
package app.gallery.album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.gallery.LayoutIds
import app.gallery.model.AlbumItem
import com.cymezo.gallery.Gallery

internal class AlbumAdapter(
    private val context: Context,
    private val albums: ArrayList<AlbumItem>,
    private val listener: OnAlbumSelectListener
) :
    RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    /**
     * Starts at 0, so the first album is marked before any tap.
     */
    private var selectedPosition = 0

    /**
     * A value of 0 means the padding has not been read yet; it is filled on the first bind.
     */
    private var itemPadding = 0

    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView = itemView.findViewById(ViewIds.iv_album_cover)
        var nameView: TextView = itemView.findViewById(ViewIds.tv_album_name)
        var countView: TextView = itemView.findViewById(ViewIds.tv_album_photos_count)
        var selectedView: ImageView = itemView.findViewById(ViewIds.iv_selected)
        var rootView: ConstraintLayout = itemView.findViewById(ViewIds.m_root_view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The adapter never changes left padding, so reading it from any row gives the layout's
        // own value, even on recycled rows.
        if (itemPadding == 0) {
            itemPadding = holder.rootView.paddingLeft
        }
        // Only the last row keeps bottom padding. Other rows drop it, so the gap between two rows
        // is just the next row's top padding.
        if (position == itemCount - 1) {
            holder.rootView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
        } else {
            holder.rootView.setPadding(itemPadding, itemPadding, itemPadding, 0)
        }
        val album = albums[position]

        Gallery.imageEngine?.loadPhoto(holder.coverView.context, album.cover, holder.coverView)
        holder.nameView.text = album.name
        holder.countView.text = "${album.photos.size}"
        holder.selectedView.visibility =
            if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        // The position is captured at bind time. Rows rebound after a change get a new listener
        // with their current position.
        holder.itemView.setOnClickListener {
            selectItem(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(LayoutIds.item_dialog_album_items_easy_photos, parent, false)
        return AlbumViewHolder(view)
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    /**
     * Both the old and the new positions are notified so the check mark moves. When the same row
     * is tapped again, that row is notified twice.
     */
    private fun selectItem(position: Int, view: View) {
        val preSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(preSelectedPosition)
        notifyItemChanged(selectedPosition)
        listener.onAlbumSelected(position)
    }

    interface OnAlbumSelectListener {
        fun onAlbumSelected(position: Int)
    }
}
