/*
 * Makes a photo, then requests a serial number for it. The manufacture response supplies the image
 * key. On success the serial response goes to serialNumberLiveData; otherwise errorMessage gets
 * the server error or a fallback.
 */
package app.viewmodel

import app.network.ApiClient
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.RequestSerialNumber
import com.cymezo.comm.model.SpecInfo

internal suspend fun ManufactureViewModel.startSerialNumberFlow(
    specInfo: SpecInfo,
    customKey: String,
    colorKey: String,
    fairLevel: FairLevel,
    backNumber: String
) {
    val response = synchronizeManufacture(
        specInfo.photo_params.spec_id,
        customKey,
        colorKey,
        fairLevel
    )
    if (response?.success != true) {
        errorMessage.value = response?.error ?: "制作失败"
        return
    }
    val request = RequestSerialNumber()
    // Custom specs send their params and no spec_id, while preset specs send spec_id and no custom
    // params.
    request.custom_params = if (specInfo.is_custom) specInfo.photo_params.asCustomSpecInfo() else null
    request.custom_text = backNumber
    // Only the first manufactured item's key is used.
    request.img_key = response.result[0].key
    request.need_resize = true
    request.original_key = colorKey
    request.spec_id = if (specInfo.is_custom) null else specInfo.photo_params.spec_id
    val serialResponse = request {
        ApiClient.getHttpApi().createSerialNumber(ApiClient.jsonBody(request))
    }
    if (serialResponse.success) {
        serialNumberLiveData.value = serialResponse
    } else {
        errorMessage.value = serialResponse.error ?: "生成流水号失败"
    }
}
