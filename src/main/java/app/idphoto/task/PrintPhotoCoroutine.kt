/*
 * Shows loading, then takes one of two paths. If allColor is false, print data loads through
 * launchLoadPrintData. Otherwise a serial number is created and the print colour dialog opens with
 * its URL. No exception is caught here.
 */
package app.idphoto.task

import app.viewmodel.launchLoadPrintData
import com.cymezo.institutemaker.activity.PreviewActivity

suspend fun printPhotoCoroutine(activity: PreviewActivity) {
    activity.showLoading()
    if (!activity.allColor) {
        activity.viewModel.launchLoadPrintData(
            backNumber = activity.colorIndex,
            specInfo = activity.specInfo,
            clothesKey = activity.clothesKey, imgKey = activity.imgKey,
            fairLevel = activity.fairLevel
        )
    } else {
        val serialNumber = activity.viewModel.synchronizeCreateSerialNumber(
            specInfo = activity.specInfo,
            clothesId = activity.clothesKey,
            key = activity.imgKey,
            fairLevel = activity.fairLevel
        )
        activity.hideLoading()
        // A null or unsuccessful response only hides the loading indicator and shows no dialog.
        if (serialNumber?.success == true) {
            activity.showPrintColorDialog(serialNumber.result.url)
        }
    }
}
