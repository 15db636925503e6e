/*
 * Shows a list of photos, each paired with an optional caption, with one selected by position.
 * Each bind loads the photo through Glide into a hand-made Target that writes straight into the
 * row's ImageView at the image's original size. The selected row's request adds a border
 * transformation, and its caption uses a different text color. Tapping a row moves selectedIndex
 * and rebinds all rows, which reloads every image.
 */
package app.adapter2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseItemAdapter
import app.ids.ViewIds
import app.util.BorderTransformation
import app.util.clickWithDebounce
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cymezo.IDphotomaker.R

class PrintPhotoAdapter : BaseItemAdapter<Pair<String, String?>>(R.layout.item_choose_print_photo, ArrayList(), 0) {

    /**
     * Built once on first use and reused for every selected row, so the border transformation is
     * not recreated on each bind.
     */
    private val requestOptions by lazy {
        RequestOptions()
                .transform(BorderTransformation(3.dpToPx(), Color.parseColor("#3666FF")))
    }
    @JvmField var selectedIndex = 0

    // data.first is the photo url, data.second the optional name
    override fun bindItem(view: View, data: Pair<String, String?>, index: Int) {
        if (data.second == null) {
            view.findViewById<TextView>(ViewIds.tv_name).visibility = View.GONE
        } else {
            view.findViewById<TextView>(ViewIds.tv_name).visibility = View.VISIBLE
            view.findViewById<TextView>(ViewIds.tv_name).text = data.second
        }

        val layoutParams = view.findViewById<ImageView>(ViewIds.iv_photo).layoutParams as LinearLayout.LayoutParams
        // `when` takes the first matching branch. With three photos, index 0 gets 0 left and 12dp
        // right, index 2 gets 12dp left and 0 right, and index 1 gets 12dp on both sides. A single
        // photo matches 0 and keeps its 12dp right margin.
        when(index){
            0 ->{
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 12.dpToPx().toInt()
            }
            dataList.size -1  ->{
                layoutParams.leftMargin = 12.dpToPx().toInt()
                layoutParams.rightMargin = 0
            }
            else ->{
                layoutParams.leftMargin = 12.dpToPx().toInt()
                layoutParams.rightMargin = 12.dpToPx().toInt()
            }
        }
        view.findViewById<ImageView>(ViewIds.iv_photo).layoutParams = layoutParams

        val target = object : Target<Drawable> {
            // the row's request is kept on the row, so a recycled row's earlier load is cleared
            override fun setRequest(request: Request?) = view.setTag(ViewIds.iv_photo, request)
            override fun getSize(cb: SizeReadyCallback) {
                // Reporting SIZE_ORIGINAL makes Glide decode the image at its full size instead of
                // the view's measured size.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }

            override fun getRequest() = view.getTag(ViewIds.iv_photo) as Request?

            override fun removeCallback(cb: SizeReadyCallback) = Unit

            override fun onStop() = Unit
            override fun onStart() = Unit
            override fun onLoadStarted(placeholder: Drawable?) {
                view.findViewById<ImageView>(ViewIds.iv_photo)?.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.findViewById<ImageView>(ViewIds.iv_photo)?.setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                view.findViewById<ImageView>(ViewIds.iv_photo)?.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.findViewById<ImageView>(ViewIds.iv_photo)?.setImageDrawable(resource)
            }

            override fun onDestroy() {}
        }

        // Both branches load the same url; only the selected one applies requestOptions, and
        // otherwise only the caption color differs.
        val requestBuilder = if (selectedIndex == index) {
            view.findViewById<TextView>(ViewIds.tv_name).setTextColor(Color.parseColor("#4253E6"))
            Glide.with(view).let {
                it.asDrawable().load(data.first)
                    .apply(requestOptions)
            }

        } else {
            view.findViewById<TextView>(ViewIds.tv_name).setTextColor(Color.parseColor("#363636"))
            Glide.with(view).let {
                it.asDrawable().load(data.first)
            }
        }
        requestBuilder.into(target)
        // No callback fires here, unlike the other adapters' tap handlers; the new choice is only
        // kept in selectedIndex.
        view.clickWithDebounce {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

}
