/*
 * Text view fixed to one line with marquee ellipsis.
 */
package com.cymezo.comm.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯标题：单行显示，文字过长时循环滚动
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
    }

    // 始终视为获得焦点，使跑马灯一直滚动
    override fun isFocused(): Boolean = true
}
