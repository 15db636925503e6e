/*
 * Sends user feedback with any attached images. Null uris are dropped, one batch of upload URLs is
 * requested for the rest, each image's bytes are PUT to its URL, and the batch key goes into the
 * feedback body, or null when there are no images. Success clears the view model's state, and a
 * failed read, upload or request sets an error message.
 */
package app.viewmodel

import android.net.Uri
import android.os.Build
import app.network.ApiClient
import com.cymezo.comm.model.MultiOssKey
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackCoroutine(
    private val uris: List<Uri?>,
    private val viewModel: StateViewModel,
    private val content: String,
    private val contact: String,
) {
    suspend operator fun invoke() {
        val validUris: List<Uri> = uris.filterNotNull()
        val imageKey: String? = if (validUris.isNotEmpty()) {
            // URLs pair with validUris by index, so the count requested is that of the filtered
            // list.
            val multiUrl: MultiOssKey = ApiClient.httpApi.getMultiOssUrls(validUris.size)
            // Each returned URL receives the image at the same index
            multiUrl.urls.forEachIndexed { index, ossUrl ->
                val bytes: ByteArray = viewModel.readBytes(validUris[index]) ?: return uploadFailed()
                val body: RequestBody = bytes.toRequestBody()
                // forEachIndexed is inline, so these returns exit invoke itself and no feedback is
                // sent.
                if (!ApiClient.uploadApi.value.putToUrl(ossUrl, body).isSuccessful) return uploadFailed()
            }
            multiUrl.key
        } else null

        val feedback = viewModel.request {
            ApiClient.httpApi.sendFeedback(
                ApiClient.jsonBody(
                    "feed_type" to 1,
                    "device_model" to Build.MODEL,
                    "system_version" to Build.VERSION.SDK_INT.toString(),
                    "content" to content,
                    "user_contact" to contact,
                    "image_key" to imageKey
                )
            )
        }

        if (feedback.success) viewModel.state.value = null
        else viewModel.errorMessage.value = feedback.error
    }

    // 有图片读取或上传失败时不提交反馈
    private fun uploadFailed() {
        viewModel.errorMessage.value = viewModel.errorMessages[0]
    }
}
