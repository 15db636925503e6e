/*
 * Arranges tag labels in rows that wrap like text. populateTags rebuilds one TextView per string.
 * onMeasure walks the children to size the view from the widest row and the summed row heights,
 * and onLayout walks them again in the same order to place each one. Both passes start a new row
 * when the next child's width, margins included, would overrun the available width. Callers go
 * through postTags, which defers the rebuild to the view's message queue.
 */
package com.cymezo.comm.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.gallery.DrawableIds
import app.util.clickWithDebounce
import app.util.dpToPx

class FlowTagView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {
    /**
     * Read at click time rather than when labels are built, so it can be set or replaced after the
     * tags are shown.
     */
    var onItemClickListener: ((String) -> Unit)? = null
    private val textColor: Int = Color.parseColor("#191F25")
    /**
     * MarginLayoutParams let children declared in XML carry margins, which onMeasure and onLayout
     * both cast to.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Positions are relative to this view and ignore its padding; the row limit is the view's own
     * width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = width
        var left = 0
        var top = 0
        var rowHeight = 0
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val lp = child.layoutParams as MarginLayoutParams
            // A child that does not fit moves down by the tallest height of the current row. A
            // child wider than the whole view is still placed at left 0 and overflows.
            if (left + childWidth + lp.leftMargin + lp.rightMargin > width) {
                left = 0
                top += rowHeight
                rowHeight = 0
            }
            rowHeight = rowHeight.coerceAtLeast(childHeight + lp.topMargin + lp.bottomMargin)

            val childLeft = left + lp.leftMargin
            val childTop = top + lp.topMargin
            val childRight = childLeft + childWidth
            val childBottom = childTop + childHeight
            child.layout(childLeft, childTop, childRight, childBottom)
            left += childWidth + lp.leftMargin + lp.rightMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call supplies a default size, which stands when there are no children, since
        // setMeasuredDimension is only reached inside the loop.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val count = childCount
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val lp = child.layoutParams as MarginLayoutParams
            val spanWidth = childWidth + lp.leftMargin + lp.rightMargin
            val spanHeight = childHeight + lp.topMargin + lp.bottomMargin
            // With sizeWidth 300 and three spans of 120, the first two fill 240 and the third
            // starts a second row, so width ends as 240 and height is the sum of both row heights.
            if (lineWidth + spanWidth > sizeWidth) {
                width = width.coerceAtLeast(lineWidth)
                lineWidth = spanWidth
                height += lineHeight
                lineHeight = spanHeight
            } else {
                lineWidth += spanWidth
                lineHeight = lineHeight.coerceAtLeast(spanHeight)
            }
            // The last row is never closed by a wrap, so it is counted here.
            if (i == count - 1) {
                width = width.coerceAtLeast(lineWidth)
                height += lineHeight
            }
            // An EXACTLY spec keeps the given size; any other mode takes the extent of the
            // measured rows.
            setMeasuredDimension(
                if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width,
                if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height
            )
        }
    }

    private fun populateTags(tags: Iterable<String>?) {
        // Replaces every existing tag; a null iterable just leaves the view empty.
        removeAllViews()
        tags?.forEach { tag ->
            val layoutParams = MarginLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            layoutParams.marginStart = 7.dpToPx().toInt()
            layoutParams.marginEnd = 7.dpToPx().toInt()
            layoutParams.bottomMargin = 10.dpToPx().toInt()
            TextView(context).apply {
                this.layoutParams = layoutParams
                setTextColor(textColor)
                text = tag
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setBackgroundResource(DrawableIds.tag_border_normal)
                val hPadding = 12.dpToPx().toInt()
                val vPadding = 7.dpToPx().toInt()
                setPaddingRelative(hPadding, vPadding, hPadding, vPadding)
                // Each label captures its own tag string, so the listener receives the text of the
                // label that was clicked.
                clickWithDebounce { onItemClickListener?.invoke(tag) }
            }.let {
                addView(it)
            }
        }
        invalidate()
    }

    fun postTags(tags: Iterable<String>?): Boolean {
        // post queues the rebuild on the UI thread and returns whether it was queued, so the new
        // tags appear only after this call returns.
        return post {
            populateTags(tags)
        }
    }

}
