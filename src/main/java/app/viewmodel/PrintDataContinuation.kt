/*
 * Builds the print-platform link for a finished photo. A serial number is created for the chosen
 * spec and clothes, then exchanged for print data. When clothes were chosen, the same steps run
 * again with clothes set to "-1" to get the plain version. Both results are packed into the URL
 * query with a token and the payment options, and the model is posted to printPlatformLiveData.
 * Any failing step posts errorMessage and stops without posting a model.
 */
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
fun ManufactureViewModel.launchLoadPrintData(backNumber: Int, specInfo: SpecInfo, clothesKey: String, imgKey: String, customText: String? = null, fairLevel: FairLevel) =
    launch { loadPrintData(specInfo, clothesKey, imgKey, customText ?: "", fairLevel, backNumber) }

internal suspend fun ManufactureViewModel.loadPrintData(
    specInfo: SpecInfo,
    clothesKey: String,
    imgKey: String,
    customText: String,
    fairLevel: FairLevel,
    backNumber: Int
) {
    val originSerialNumber = synchronizeCreateSerialNumber(
        specInfo, clothesKey, imgKey, customText, fairLevel
    )
    // A null response and an unsuccessful one are handled alike: the server error is shown when
    // present, otherwise a fixed fallback message.
    if (originSerialNumber?.success != true) {
        errorMessage.value = originSerialNumber?.error ?: "获取冲印信息失败"
        return
    }
    val uriBuilder = Uri.parse("https://idp.photo-print.example/ipd/").buildUpon()
    // Serial number for the request as made, with clothes if any were chosen; with clothes it
    // identifies the formal image.
    val serialNumber = originSerialNumber!!.result.run { serial_number }
    // isChooseClothes is false only for the "-1" clothesKey.
    val printModel = PrintPlatformModel(
        serialNumber = serialNumber,
        isChooseClothes = "-1" != clothesKey,
        backNumber = backNumber
    )
    // Exchanges the serial number for the image URL, spec name and sheets-per-print count; is_fair
    // is always sent as true whatever fairLevel is.
    val printData = ApiClient.getHttpApi().getPrintPlatformKey(
        ApiClient.jsonBody(
            "back_number" to backNumber,
            "is_fair" to true,
            "serial_number" to serialNumber
        )
    )
    if (!printData.success) {
        errorMessage.value = printData.error
        return
    }
    val printUrlData = PrintUrlData()
    // Without clothes, the single result serves as origin and formal stays unset.
    if ("-1" == clothesKey) {
        printUrlData.origin = PrintUrlData.DataBean(
            imageUrl = printData.image_url,
            serialNumber = serialNumber
        )
        uriBuilder.appendQueryParameter("image_url", printData.image_url)
        uriBuilder.appendQueryParameter("spec_name", printData.spec_name)
        uriBuilder.appendQueryParameter(
            "sheets_number", printData.unit_per_printing.toString()
        )
    } else {
        // With clothes, a second serial number is made from the same inputs with clothes forced to
        // "-1", which gives the plain image.
        val plainSerialNumber = synchronizeCreateSerialNumber(
            specInfo, "-1", imgKey, customText, fairLevel
        )
        if (plainSerialNumber?.success != true) {
            errorMessage.value = plainSerialNumber?.error ?: "获取冲印信息失败"
            return
        } else {
            val plainPrintData = ApiClient.getHttpApi().getPrintPlatformKey(
                ApiClient.jsonBody(
                    "back_number" to backNumber,
                    "is_fair" to true,
                    "serial_number" to plainSerialNumber!!.result.run { serial_number }
                )
            )
            if (!plainPrintData.success) {
                errorMessage.value = plainPrintData.error
                return
            }
            // The clothed result goes to formal and the plain result to origin, while the query
            // parameters describe the plain image.
            printUrlData.formal = PrintUrlData.DataBean(
                imageUrl = printData.image_url,
                serialNumber = serialNumber
            )
            printUrlData.origin = PrintUrlData.DataBean(
                imageUrl = plainPrintData.image_url,
                serialNumber = plainSerialNumber.result.run { serial_number }
            )
            uriBuilder.appendQueryParameter("image_url", plainPrintData.image_url)
            uriBuilder.appendQueryParameter("spec_name", plainPrintData.spec_name)
            uriBuilder.appendQueryParameter("sheets_number", plainPrintData.unit_per_printing.toString())
        }
    }
    // The whole PrintUrlData is serialized to JSON as one query value, which Uri.Builder
    // percent-encodes.
    uriBuilder.appendQueryParameter("data", Gson().toJson(printUrlData))
    val appSwitch = AppSwitchStore.instance.appSwitch
    uriBuilder.appendQueryParameter(
        "token", "Bearer ${appSwitch?.print_platform_id}:${KvStore.kv.getString("user_key", null)}"
    )
    // WeChat is offered only when its app is installed; Alipay is always offered.
    uriBuilder.appendQueryParameter(
        "payment",
        if (App.getInstance().wxApi.isWXAppInstalled) "wechat,alipay" else "alipay"
    )
    printModel.url = uriBuilder.build().toString()
    printPlatformLiveData.value = printModel
}
