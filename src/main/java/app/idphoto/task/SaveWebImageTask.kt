package app.idphoto.task

import app.util.Toaster
import com.cymezo.institutemaker.activity.WebActivity

class SaveWebImageTask(private val activity: WebActivity, val path: String) {
    suspend operator fun invoke() {
        val bitmap = activity.saveImageToGallery(path)
        if (bitmap != null) {
            Toaster.postLongToast("保存成功")
        } else {
            Toaster.postLongToast("保存失败")
        }
    }
}
