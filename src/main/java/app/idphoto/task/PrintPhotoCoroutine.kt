package app.idphoto.task

import app.viewmodel.createSerialNumber
import app.viewmodel.launchCreateSerialNumber
import com.cymezo.institutemaker.activity.PreviewActivity

suspend fun printPhotoCoroutine(activity: PreviewActivity) {
    activity.showLoading()
    if (!activity.allColor) {
        activity.getViewModel().launchCreateSerialNumber(
            color = activity.colorIndex,
            specInfo = activity.specInfo,
            clothesKey = activity.clothesKey, imgKey = activity.imgKey,
            fairLevel = activity.fairLevel
        )
    } else {
        val serialNumber = activity.getViewModel().createSerialNumber(
            specInfo = activity.specInfo,
            clothesKey = activity.clothesKey,
            imgKey = activity.imgKey,
            fairLevel = activity.fairLevel
        )
        activity.hideLoading()
        if (serialNumber?.success == true) {
            PreviewActivity.showPrintColorDialog(activity, serialNumber.result.url)
        }
    }
}
