/*
 * Reads the image at the given uri, uploads its bytes, then creates a crop order from the upload
 * key and the spec's pixel size and spec name. On success the order goes to the view model's
 * cropResult; otherwise errorMessage is set.
 */
package app.viewmodel

import android.net.Uri
import app.network.ApiClient
import com.cymezo.comm.model.CropOrder
import com.cymezo.comm.model.RequestCropOrder
import com.cymezo.comm.model.SpecInfo

class CropCoroutine(
    private val viewModel: CropResultViewModel,
    private val uri: Uri,
    private val spec: SpecInfo,
) {
    suspend operator fun invoke() {
        val imageBytes: ByteArray? = viewModel.readBytes(uri)
        // readBytes may give null, and that value is passed to upOss unchecked, so only a null key
        // is tested below.
        val ossKey: String? = viewModel.upOss(imageBytes)
        if (ossKey == null) {
            viewModel.errorMessage.value = "图片上传失败，请重试"
            return
        }

        val cropRequest: RequestCropOrder = RequestCropOrder()
        cropRequest.crop_size = spec.photo_params.px_size
        cropRequest.key = ossKey
        cropRequest.spec_name = spec.photo_params.spec_name
        val result: CropOrder = viewModel.request { ApiClient.httpApi.createCropOrder(ApiClient.jsonBody(cropRequest)) }
        if (result.success)
            viewModel.cropResult.value = result.result
        else
            viewModel.errorMessage.value = result.error
    }
}
