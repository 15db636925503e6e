/*
 * Base class for the ViewModels. launch runs coroutines in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. request retries network calls, and readBytes and upOss turn a
 * content Uri into an uploaded OSS key. Failures are reported through errorMessage, mostly with
 * the fixed errorMessages texts. AdjustPhotoViewModel calls these in the order read, upload,
 * request.
 */
package app.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.res.App
import com.cymezo.comm.model.OssKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 各业务活动ViewModel的基类
 * 提供共同的协程内容构建、数据请求接口、照片文件读取和OSS上传的方法
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * 协程内部统一接口
     */
    fun launch(context: CoroutineContext = Dispatchers.Main, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit) =
            viewModelScope.launch(context, start, block)

    /**
     * 数据请求接口，带有请求失败后的重连
     */
    suspend fun <T> request(block: suspend () -> T): T = request(3, block)

    // 重连 retries 次仍失败时提示错误，并结束发起请求的协程
    private suspend fun <T> request(retries: Int, block: suspend () -> T): T {
        // Makes four attempts in all, as retries counts down 3, 2, 1, 0. Each retry waits 1500 ms
        // first, so the waiting adds up to 4.5 s before giving up.
        return try {
            block()
        } catch (e: Exception) {
            if (retries == 0) {
                errorMessage.postValue(errorMessages[1])
                // Throwing CancellationException ends the calling launch block without crashing,
                // because launch treats it as a normal cancellation. The original exception is
                // kept as the cause.
                throw CancellationException("request failed").apply { initCause(e) }
            }
            delay(1500L)
            request(retries - 1, block)
        }
    }

    /**
     * 文件读取异常时显示异常，通过日志输出
     */
    suspend fun readBytes(uri: Uri): ByteArray? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and closes the stream after reading. Returns null if the
        // stream cannot be opened or if reading throws.
        try {
            val stream = openUriStream(uri)
            stream?.use {
                it.readBytes()
            }
        } catch (e: Throwable) {
            Log.e(this@BaseViewModel.javaClass.name, "readBytes: ", e)
            null
        }
    }

    private fun openUriStream(uri: Uri): InputStream? {
        return try {
            App.getInstance().contentResolver.openInputStream(uri)
                    ?: App.getInstance().contentResolver.openAssetFileDescriptor(uri, "r")?.createInputStream()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 上传OSS失败返回空值
     */
    suspend fun upOss(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        return try {
            // First fetches an upload URL together with its key, then PUTs the whole byte array to
            // that URL. The key is returned only if both steps succeed, and neither step is
            // retried.
            val originalOss: OssKey = ApiClient.getHttpApi().getOriginalOssUrl()
            if (originalOss.success) {
                val response = ApiClient.uploadApi.value.putToUrl(
                        originalOss.url, bytes.toRequestBody(null, 0, bytes.size))
                return if (response.isSuccessful) originalOss.key else null
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    val errorMessage = MutableLiveData<String>()
    val errorMessages = arrayOf("上传失败，请重试", "未知错误，请重试", "制作失败，请重试")
}
