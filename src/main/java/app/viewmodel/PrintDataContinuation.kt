package app.viewmodel

import android.net.Uri
import com.google.gson.Gson
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.PrintPlatformModel
import com.cymezo.comm.model.PrintUrlData
import com.cymezo.comm.model.SpecInfo
import app.network.ApiClient
import app.res.App
import app.glide.AppSwitchStore
import app.util.KvStore

/**
 * 冲印：生成单寸，取冲印数据，结果设置到 [ManufactureViewModel.printPlatformLiveData]
 */
fun ManufactureViewModel.launchCreateSerialNumber(color: Int, specInfo: SpecInfo, clothesKey: String, imgKey: String, customText: String? = null, fairLevel: FairLevel) =
    launch { loadPrintData(specInfo, clothesKey, imgKey, customText ?: "", fairLevel, color) }

internal suspend fun ManufactureViewModel.loadPrintData(
    specInfo: SpecInfo,
    customKey: String,
    colorKey: String,
    customText: String,
    fairLevel: FairLevel,
    backNumber: Int
) {
    val originSerialNumber = synchronizeCreateSerialNumber(
        specInfo, customKey, colorKey, customText, fairLevel
    )
    if (originSerialNumber?.success != true) {
        errorMessage.value = originSerialNumber?.error ?: "获取冲印信息失败"
        return
    }
    val uriBuilder = Uri.parse("https://idp.photo-print.example/ipd/").buildUpon()
    val serialNumber = originSerialNumber!!.result.run { serial_number }
    val printModel = PrintPlatformModel(
        serialNumber = serialNumber,
        isChooseClothes = "-1" != customKey,
        backNumber = backNumber
    )
    val printPlatformKey = ApiClient.getHttpApi().getPrintPlatformKey(
        ApiClient.jsonBody(
            "back_number" to backNumber,
            "is_fair" to true,
            "serial_number" to serialNumber
        )
    )
    if (!printPlatformKey.success) {
        errorMessage.value = printPlatformKey.error
        return
    }
    val dataBean = PrintUrlData()
    if ("-1" == customKey) {
        dataBean.origin = PrintUrlData.DataBean(
            imageUrl = printPlatformKey.image_url,
            serialNumber = serialNumber
        )
        uriBuilder.appendQueryParameter("image_url", printPlatformKey.image_url)
        uriBuilder.appendQueryParameter("spec_name", printPlatformKey.spec_name)
        uriBuilder.appendQueryParameter(
            "sheets_number", printPlatformKey.unit_per_printing.toString()
        )
    } else {
        val params = synchronizeCreateSerialNumber(
            specInfo, "-1", colorKey, customText, fairLevel
        )
        if (params?.success != true) {
            errorMessage.value = params?.error ?: "获取冲印信息失败"
            return
        } else {
            val params1 = ApiClient.getHttpApi().getPrintPlatformKey(
                ApiClient.jsonBody(
                    "back_number" to backNumber,
                    "is_fair" to true,
                    "serial_number" to params!!.result.run { serial_number }
                )
            )
            if (!params1.success) {
                errorMessage.value = params1.error
                return
            }
            dataBean.formal = PrintUrlData.DataBean(
                imageUrl = printPlatformKey.image_url,
                serialNumber = serialNumber
            )
            dataBean.origin = PrintUrlData.DataBean(
                imageUrl = params1.image_url,
                serialNumber = params.result.run { serial_number }
            )
            uriBuilder.appendQueryParameter("image_url", params1.image_url)
            uriBuilder.appendQueryParameter("spec_name", params1.spec_name)
            uriBuilder.appendQueryParameter("sheets_number", params1.unit_per_printing.toString())
        }
    }
    uriBuilder.appendQueryParameter("data", Gson().toJson(dataBean))
    val appSwitch = AppSwitchStore.instance.appSwitch
    uriBuilder.appendQueryParameter(
        "token", "Bearer ${appSwitch?.print_platform_id}:${KvStore.kv.getString("user_key", null)}"
    )
    uriBuilder.appendQueryParameter(
        "payment",
        if (App.getInstance().wxApi.isWXAppInstalled) "wechat,alipay" else "alipay"
    )
    printModel.url = uriBuilder.build().toString()
    printPlatformLiveData.value = printModel
}
