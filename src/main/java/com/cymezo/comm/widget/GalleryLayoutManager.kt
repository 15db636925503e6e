/*
 * Extends a non-reversed LinearLayoutManager that lays out horizontally unless another orientation
 * is given. It adds lazily built extras: layout state plus horizontal and vertical helpers, each
 * made by a factory from this manager on first access.
 */
package com.cymezo.comm.widget

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.LayoutStateFactory
import app.widget.HorizontalHelperFactory
import app.widget.VerticalHelperFactory

/**
 * 画廊式布局：条目沿一个方向排列
 */
class GalleryLayoutManager(context: Context, orientation: Int = RecyclerView.HORIZONTAL) :
    LinearLayoutManager(context, orientation, false) {

    /** 各条目的位置与本次滑动的距离 */
    inner class State @JvmOverloads constructor(var itemsFrames: SparseArray<Rect> = SparseArray(), var scrollDelta: Int = 0)

    val state by lazy(LayoutStateFactory(this))
    val horizontalHelper by lazy(HorizontalHelperFactory(this))
    val verticalHelper by lazy(VerticalHelperFactory(this))
}
