/*
 * Shows a row of background color swatches and tracks the chosen one by position. The chosen
 * swatch is drawn checked and larger. Tapping another swatch moves the selection, rebinds all rows
 * and reports the new index through onColorSelected.
 */
package app.adapter2

import android.view.View
import android.widget.FrameLayout
import app.adapter.BaseItemAdapter
import app.ids.ViewIds
import app.util.clickWithDebounce
import app.util.dpToPx
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.SpecBackgroundColor
import com.cymezo.comm.widget.RoundRectangleColorView

class BackgroundColorAdapter : BaseItemAdapter<SpecBackgroundColor>(R.layout.item_background_dialog_color, ArrayList(), 0) {
    /**
     * Position of the checked swatch. It starts at 0, so the first color is chosen until the user
     * taps another one.
     */
    @JvmField var selectedIndex = 0
    @JvmField var onColorSelected: ((Int) -> Unit)? = null

    override fun bindItem(view: View, data: SpecBackgroundColor, index: Int) {
        val layoutParams = view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).layoutParams as FrameLayout.LayoutParams
        // The selected swatch is 41dp square and the others are 31dp, so the choice stands out by
        // size as well as by its checked state.
        if (selectedIndex == index) {
            layoutParams.height = 41.dpToPx().toInt()
            layoutParams.width = 41.dpToPx().toInt()
            view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).setChecked(true)
        } else {
            layoutParams.height = 31.dpToPx().toInt()
            layoutParams.width = 31.dpToPx().toInt()
            view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).setChecked(false)

        }
        view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).layoutParams = layoutParams
        view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).setColor(data)
        view.findViewById<RoundRectangleColorView>(ViewIds.round_color_view).clickWithDebounce {
            selectedIndex = index
            notifyDataSetChanged()
            onColorSelected?.invoke(selectedIndex)
        }



    }

}
