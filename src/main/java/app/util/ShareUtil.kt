/*
 * Sends plain text through the system share chooser: title, description and URL on three lines,
 * with the title also used as subject and chooser caption.
 */
package app.util

import android.app.Activity
import android.content.Intent

/**
 * 分享工具：通过系统分享发送应用链接
 */
object ShareUtil {
    fun share(activity: Activity, url: String, iconRes: Int, title: String, description: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, "$title\n$description\n$url")
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
