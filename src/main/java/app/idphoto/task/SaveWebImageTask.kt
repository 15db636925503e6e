/*
 * Asks WebActivity to save the image at imageUrl to the gallery. It toasts success when a file
 * comes back and failure on null.
 */
package app.idphoto.task

import app.util.Toaster
import com.cymezo.institutemaker.activity.WebActivity

class SaveWebImageTask(private val activity: WebActivity, val imageUrl: String) {
    suspend operator fun invoke() {
        val file = activity.saveImageToGallery(imageUrl)
        if (file != null) {
            Toaster.postLongToast("保存成功")
        } else {
            Toaster.postLongToast("保存失败")
        }
    }
}
