/*
 * Small view and context helpers; dpToPx uses the system display density rather than a context's,
 * so with density 3, 4.dpToPx() gives 12f, and toDrawable ORs in 0xff000000, so start_color
 * 0x3C8CFF is drawn as 0xFF3C8CFF.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.view.View
import app.widget.DebouncedClickListener

/**
 * 防止重复点击：interval 毫秒内只响应第一次点击
 */
@JvmOverloads
fun View.clickWithDebounce(interval: Long = 500L, action: () -> Unit) {
    // Replaces any click listener already set on the view.
    setOnClickListener(DebouncedClickListener(interval, action))
}

/**
 * dp 转 px
 */
fun Number.dpToPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * 复制文本到剪贴板
 */
fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * 规格背景色：起始色到结束色的上下渐变（不透明）
 */
fun com.cymezo.comm.model.SpecBackgroundColor.toDrawable(): android.graphics.drawable.Drawable =
    android.graphics.drawable.GradientDrawable(
        android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(0xff000000.toInt() or start_color, 0xff000000.toInt() or enc_color)
    )
