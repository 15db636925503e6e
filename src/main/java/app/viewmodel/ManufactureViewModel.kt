/*
 * Runs an ID-photo pipeline: upload an image, create a manufacture task on the server, poll for
 * its cutout result, and optionally turn that result into a serial-number photo. Results reach the
 * UI through LiveData, or come back directly from the suspend variants. Successful responses are
 * kept in two LRU caches keyed by the request objects, so a later request equal to an earlier one
 * skips the network. Polling adds one request job per second to the shared jobs list, which
 * onCleared cancels. uploadAndManufacture chains the upload, an optional spec lookup and
 * startManufacture.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.cymezo.comm.model.CustomSpecInfo
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.IdphotoResult
import com.cymezo.comm.model.IdphotoSerialNumber
import com.cymezo.comm.model.PrintPlatformModel
import com.cymezo.comm.model.RequestManufacture
import com.cymezo.comm.model.RequestSerialNumber
import com.cymezo.comm.model.SearchIdSpec
import com.cymezo.comm.model.SpecInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

open class ManufactureViewModel : BaseViewModel() {
    // 标记上一次上传的 Key
    var uploadedKey: String = ""

    /**
     * Holds the per-second request jobs from every polling call. Completed entries are pruned when
     * a new poll starts, and cancelJobs cancels whatever is still running.
     */
    val jobs = mutableListOf<Job>()

    // 以请求参数作为键, 在 LruCache 中缓存抠图结果
    val manufactureCache = LruCache<RequestManufacture, IdphotoResult>(50)

    // 以请求参数作为键, 缓存生成的单寸
    val serialNumberCache = LruCache<RequestSerialNumber, IdphotoSerialNumber>(50)

    /**
     * On a cache hit, resultLiveData is set with no request. Otherwise the method creates a task,
     * polls for it, and publishes the result. A null poll result becomes a timeout message. A
     * failed task posts its error, or errorMessages[2] when the task carries none.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun startManufacture(specId: Int?, clothesKey: String, originalKey: String, fairLevel: FairLevel, customSpecInfo: CustomSpecInfo?): Job {
        return launch {
            val requestManufacture = RequestManufacture()
            requestManufacture.run {
                this.fair_level = fairLevel
                this.key = originalKey
                this.spec_id = specId
                // A non-numeric key such as "abc" becomes null, while the default "-1" stays -1.
                this.list_clothes_id = clothesKey.toIntOrNull()
                this.need_resize = true
                this.custom_params = customSpecInfo
            }

            val result = manufactureCache[requestManufacture]
            if (null != result) {
                // 命中缓存直接返回结果
                resultLiveData.value = result
            }else {
                // 请求任务 id
                val mfTask = request {
                    ApiClient.getHttpApi().createManufactureTask(ApiClient.jsonBody(requestManufacture))
                }
                if (mfTask.success) {
                    // 轮询获取制作结果
                    val mfResult = polling(mfTask.task_id)
                    // Null means none of the 30 polls returned a usable non-482 response.
                    if (null === mfResult) {
                        errorMessage.value = "制作超时，请重试"
                    } else {
                        // Failed results are still published but not cached, so a retry goes back
                        // to the server.
                        if (mfResult.success) manufactureCache.put(requestManufacture, mfResult)
                        resultLiveData.value = mfResult
                    }
                } else {
                    errorMessage.postValue(mfTask.error ?: errorMessages[2])
                }
            }
        }
    }

    val resultLiveData = MutableLiveData<IdphotoResult>()
    val serialNumberLiveData = MutableLiveData<IdphotoSerialNumber>()
    // 规格信息
    val specLiveData = MutableLiveData<SpecInfo>()
    // 打印平台信息
    val printPlatformLiveData = MutableLiveData<PrintPlatformModel>()
    // 轮询,等待结果
    suspend fun polling(taskId: String): IdphotoResult? {
        // Shared by all request jobs of this call; the first response that qualifies sets it, and
        // the loop stops launching new requests.
        val flag = AtomicBoolean(false)
        var pollingResult: IdphotoResult? = null
        // 本次轮询的任务；已结束的任务不再留在 jobs 中
        val pollJobs = mutableListOf<Job>()
        jobs.removeAll { it.isCompleted }
        // Requests overlap: each one is launched without waiting for the previous one. At most 30
        // are sent, one second apart.
        for (i in 1..30) {
            if (flag.get()) {
                break
            }
            jobs.add(launch {
                val response = try {
                    ApiClient.getHttpApi().getCutoutResult(taskId)
                } catch (e: Exception) {
                    // 请求失败时本轮不计结果
                    null
                }
                // 首个非 482 的响应作为结果, 并取消其余轮询
                if (response != null && response.code != 482 && !flag.get()) {
                    flag.set(true)
                    pollingResult = response
                    // pollJobs holds only this call's jobs, so a success never cancels polls that
                    // belong to another task.
                    pollJobs.forEach { it.cancel() }
                }
            }.also { pollJobs.add(it) })
            // The pause spaces the requests. Because the flag is checked each round, a success
            // ends the loop within about one second.
            delay(1000)
        }

        // Null when every response was 482, failed, or came too late.
        return pollingResult
    }

    override fun onCleared() {
        cancelJobs()
    }

    /**
     * Only cancels the jobs; the list itself stays filled until the next polling call prunes it.
     */
    fun cancelJobs() {
        jobs.forEach {
            try {
                if (!it.isCompleted) {
                    it.cancel()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * 同步抠图，并返回生成的单寸
     */
    suspend fun synchronizeCreateSerialNumber(
        specInfo: SpecInfo,
        clothesId: String = "-1",
        key: String,
        customText: String? = null,
        fairLevel: FairLevel) : IdphotoSerialNumber? {
        // Takes spec_id from photo_params even for custom specs, and the cutout request here is
        // made without custom params.
        val specId = specInfo.photo_params.spec_id
        val idphotoResult = synchronizeManufacture(
            specId, clothesId, key, fairLevel
        )

        return idphotoResult?.let { result ->
            if (result.success) {
                val serialNumberRequestParam = RequestSerialNumber().apply {
                    // Uses the key of the first entry in the result list.
                    img_key = result.result[0].key
                    // Exactly one of spec_id and custom_params is set: custom specs send params
                    // with a null id, and standard specs send the reverse.
                    spec_id = if (specInfo.is_custom) {
                        null
                    } else {
                        specInfo.photo_params.spec_id
                    }
                    custom_params = if (specInfo.is_custom) {
                        specInfo.photo_params.asCustomSpecInfo()
                    } else {
                        null
                    }
                    need_resize = true
                    original_key = key
                    custom_text = customText
                }
                // 命中缓存直接返回
                val serialNumber = serialNumberCache[serialNumberRequestParam]
                if (null != serialNumber) {
                    // let is inline, so this return exits synchronizeCreateSerialNumber itself,
                    // not just the lambda.
                    return serialNumber
                }
                // 请求生成单寸
                val response = request(SerialNumberFetch(serialNumberRequestParam))

                // 缓存单寸结果
                if (response.success) serialNumberCache.put(serialNumberRequestParam, response)
                return response

            } else null
        }
    }

    /**
     * 抠图并生成单寸，结果设置到 [serialNumberLiveData]
     */
    fun createSerialNumber(
        type: Int = 0,
        specInfo: SpecInfo,
        clothesKey: String = "-1",
        originalKey: String,
        customText: String? = null,
        fairLevel: FairLevel) : Job {
        // A null serial number leaves serialNumberLiveData unchanged and sets no error message.
        return launch {
            val serialNumber = synchronizeCreateSerialNumber(specInfo, clothesKey, originalKey, customText, fairLevel)
            if (null != serialNumber) {
                serialNumberLiveData.value = serialNumber
            }
        }
    }

    /**
     * Uses the same cache-then-poll flow as startManufacture but returns the result instead of
     * publishing it. Task failure or timeout gives null, and an unsuccessful poll result is
     * returned without being cached.
     */
    suspend fun synchronizeManufacture(specId: Int? = null, clothesId: String = "-1", key: String,
                                       fairLevel: FairLevel = FairLevel.emptyFairLevel, customSpecInfo: CustomSpecInfo? = null): IdphotoResult? {
        val requestManufacture = RequestManufacture()
        requestManufacture.run {
            this.fair_level = fairLevel
            this.key = key
            this.spec_id = specId
            this.list_clothes_id = clothesId.toIntOrNull()
            this.need_resize = true
            this.custom_params = customSpecInfo
        }
        val result = manufactureCache[requestManufacture]
        if (null != result) {
            return result
        }

        // 同步请求任务 id
        val mfTask = request(ManufactureTaskFetch(requestManufacture))

        return if (mfTask.success) {
            // 轮询获取制作结果
            val mfResult = polling(mfTask.task_id)
            if (mfResult?.success == true) {
                // 缓存制作结果
                manufactureCache.put(requestManufacture, mfResult)
            }
            mfResult
        } else null
    }

    /**
     * 上传 -> 抠图 -> 设置 [resultLiveData]
     */
    fun uploadAndManufacture(image: ByteArray?, specId: Int?) = launch {
        val key = upOss(image)
        // A null key from upOss means the upload produced nothing, which is reported as
        // errorMessages[0].
        if (null === key) {
            errorMessage.value = errorMessages[0]
        } else {
            uploadedKey = key
            // With no specId given, the spec is looked up and published to specLiveData. A missing
            // result aborts the whole coroutine through return@launch.
            val theSpecId = specId ?: run {
                val specResponse = request<SearchIdSpec>(SearchIdSpecFetch())
                if (specResponse.result == null) {
                    errorMessage.value = specResponse.error ?: errorMessages[2]
                    return@launch
                }
                specLiveData.value = specResponse.result
                specResponse.result!!.photo_params.spec_id
            }

            // startManufacture returns its own Job, which this coroutine does not wait for.
            startManufacture(theSpecId, "-1", key, FairLevel.emptyFairLevel, null)
        }
    }
}
