package app.idphoto.task

import app.util.Toaster
import app.viewmodel.createSerialNumber
import com.cymezo.institutemaker.activity.PreviewActivity

suspend fun jumpPayCoroutine(activity: PreviewActivity) {
    activity.showLoading()
    try {
        val serialNumber = activity.getViewModel().createSerialNumber(
            specInfo = activity.specInfo,
            clothesKey = activity.clothesKey,
            imgKey = activity.imgKey,
            fairLevel = activity.fairLevel
        )
        PreviewActivity.viewModelOf(activity).createOrder(
            serialNumber = serialNumber!!.result.serial_number,
            colorValue = activity.colorIndex,
            isReplace = (activity.clothesKey != "-1")
        )
    } catch (e: Exception) {
        activity.hideLoading()
        Toaster.postShortToast("订单生成失败")
    }
}
