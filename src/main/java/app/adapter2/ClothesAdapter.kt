/*
 * Lists clothing choices with a fixed first entry for no clothing, and tracks the choice by
 * clothes_key rather than by position. updateData puts a placeholder with key "-1" at the front,
 * and bindItem treats position 0 as that placeholder, drawing its own icon and label. Tapping an
 * unselected item stores its key, rebinds every row and passes the item to onClothesSelected.
 */
package app.adapter2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseItemAdapter
import app.ids.ViewIds
import app.util.clickWithDebounce
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.ClothesBean

class ClothesAdapter : BaseItemAdapter<ClothesBean>(R.layout.item_clothes, ArrayList(), 0) {
    @JvmField var onClothesSelected: ((ClothesBean) -> Unit)? = null
    /**
     * Starts as "-1", the placeholder's key, so the no-clothing entry is selected until the user
     * picks an item.
     */
    @JvmField var selectedKey = "-1"

    override fun bindItem(view: View, data: ClothesBean, index: Int) {
        // The label defaults to the key; position 0 replaces it below.
        view.findViewById<TextView>(ViewIds.tv_name).text = data.clothes_key
        val layoutParams = view.findViewById<ImageView>(ViewIds.iv_clothes).layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = 0
        // The placeholder image fills its slot with no margins, while real items get a 1dp top
        // margin and 2dp side margins.
        if (index == 0) {
            layoutParams.topMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            view.findViewById<ImageView>(ViewIds.iv_clothes).layoutParams = layoutParams
            if (selectedKey == data.clothes_key) {
                Glide.with(view).load(R.mipmap.ic_no_clothes_selected).into(view.findViewById<ImageView>(ViewIds.iv_clothes))
            } else {
                Glide.with(view).load(R.mipmap.ic_no_clothes).into(view.findViewById<ImageView>(ViewIds.iv_clothes))
            }
            view.findViewById<TextView>(ViewIds.tv_name).text = "无正装"
        } else {
            layoutParams.topMargin = 1.dpToPx().toInt()
            layoutParams.leftMargin = 2.dpToPx().toInt()
            layoutParams.rightMargin = 2.dpToPx().toInt()
            view.findViewById<ImageView>(ViewIds.iv_clothes).layoutParams = layoutParams
            Glide.with(view).load(data.url).into(view.findViewById<ImageView>(ViewIds.iv_clothes))
        }

        if (selectedKey == data.clothes_key) {
            view.findViewById<View>(ViewIds.v_line).visibility = View.GONE
            view.findViewById<TextView>(ViewIds.tv_name).setTextColor(Color.WHITE)
            view.findViewById<LinearLayout>(ViewIds.layout_body).setBackgroundResource(R.drawable.shape_blue_5dp)
        } else {
            view.findViewById<View>(ViewIds.v_line).visibility = View.VISIBLE
            view.findViewById<TextView>(ViewIds.tv_name).setTextColor(0xFF363636.toInt())
            view.findViewById<LinearLayout>(ViewIds.layout_body).setBackgroundResource(R.drawable.border_dark_gray_5dp)
        }

        view.findViewById<LinearLayout>(ViewIds.layout_body).clickWithDebounce {
            // Tapping the item already selected does nothing, so there is no extra rebind or
            // callback.
            if (selectedKey != data.clothes_key) {
                selectedKey = data.clothes_key
                notifyDataSetChanged()
                onClothesSelected?.invoke(data)
            }
        }
    }

    // the first entry is always the "no formal wear" placeholder
    override fun updateData(list: List<ClothesBean>?, notifyNow: Boolean) {
        // Clearing before inserting keeps exactly one placeholder at index 0. A null list leaves
        // only the placeholder, and with notifyNow false the caller must refresh the view.
        dataList.clear()
        dataList.add(0, ClothesBean("-1", ""))
        if (list != null)
            dataList.addAll(list)

        if (notifyNow)
            notifyDataSetChanged()
    }
}
