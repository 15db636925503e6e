/*
 * Shows loading, gets a serial number for the activity's spec, clothes, image key and fair level,
 * then builds an order from it. Loading is hidden here only on failure.
 */
package app.idphoto.task

import app.util.Toaster
import com.cymezo.institutemaker.activity.PreviewActivity

suspend fun jumpPayCoroutine(activity: PreviewActivity) {
    activity.showLoading()
    try {
        val serialNumber = activity.viewModel.synchronizeCreateSerialNumber(
            specInfo = activity.specInfo,
            clothesId = activity.clothesKey,
            key = activity.imgKey,
            fairLevel = activity.fairLevel
        )
        // A null response throws at !!, which the catch below turns into the failure toast.
        // changeClothes is false only when clothesKey is "-1".
        activity.viewModel.buildOrder(
            serial_number = serialNumber!!.result.serial_number,
            backNumber = activity.colorIndex,
            changeClothes = (activity.clothesKey != "-1")
        )
    } catch (e: Exception) {
        activity.hideLoading()
        Toaster.postShortToast("订单生成失败")
    }
}
