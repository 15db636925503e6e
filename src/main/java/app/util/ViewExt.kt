package app.util

import android.content.res.Resources
import android.view.View
import app.widget.DebouncedClickListener

/**
 * 防止重复点击：interval 毫秒内只响应第一次点击
 */
@JvmOverloads
fun View.clickWithDebounce(interval: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(interval, action))
}

/**
 * dp 转 px
 */
fun Number.dpToPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density
