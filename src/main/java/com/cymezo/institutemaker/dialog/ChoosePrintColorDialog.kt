/*
 * Fills a PrintPhotoAdapter from urls and names when the popup is created; confirm dismisses it
 * and then passes the adapter's selected index to onConfirmListener.
 */
package com.cymezo.institutemaker.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PrintPhotoAdapter
import app.util.clickWithDebounce
import com.cymezo.IDphotomaker.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 选择冲印的底色：列出各底色的照片，确认后回调所选底色的序号
 */
class ChoosePrintColorDialog(context: Context) : CenterPopupView(context) {

    // 各底色照片的地址与底色名称
    var urls: List<String> = emptyList()
    var names: List<String>? = null
    var onConfirmListener: ((Int) -> Unit)? = null

    private val photoAdapter = PrintPhotoAdapter()

    override fun getImplLayoutId() = R.layout.dialog_choose_print_color

    override fun onCreate() {
        // urls and names are read only here, so they must be set before the popup is created; a
        // URL without a matching name gets a null name.
        photoAdapter.updateData(urls.mapIndexed { index, url -> Pair(url, names?.getOrNull(index)) }, true)
        findViewById<RecyclerView>(R.id.rv_photo).adapter = photoAdapter
        findViewById<View>(R.id.iv_close).clickWithDebounce { dismiss() }
        findViewById<View>(R.id.bt_confirm).clickWithDebounce {
            dismiss()
            onConfirmListener?.invoke(photoAdapter.selectedIndex)
        }
    }
}
