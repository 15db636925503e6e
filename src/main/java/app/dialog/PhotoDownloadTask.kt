/*
 * Downloads a list of photo URLs concurrently into a shared public folder, then reports progress
 * and a final summary. execute launches one coroutine per URL on the activity, and each calls
 * downloadPhoto on the IO dispatcher with the shared OkHttp client. Counters shared by those
 * coroutines drive onProgress after every download. Once all downloads have finished, they trigger
 * a toast and onFinished. Set photoUrls and the callbacks before calling execute.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.graphics.Bitmap
import app.res.App
import app.util.AppUtils
import app.idphoto.task.BaseActivity
import app.util.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class PhotoDownloadTask(val activity: BaseActivity) {
    companion object {
        /**
         * Chosen once per process. It is DCIM/Camera if both exist, else DCIM itself. Without
         * DCIM, it is Pictures if that exists, else Downloads. Only that Downloads fallback is
         * checked again, and it is replaced by the app's own external Pictures folder when
         * missing.
         */
        val downloadSaveDir by lazy {
            val picDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).let {
                    if (it.exists()) {
                        val file = File(it, "Camera")
                        if (file.exists()) {
                            return@lazy file
                        }
                        return@lazy it
                    } else {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .let { file ->
                                if (file.exists()) {
                                    return@lazy file
                                }
                            }
                    }

                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                }
            if (picDir.exists()) {
                picDir
            } else {
                App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            }
        }

        val httpClient = OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE)
            addInterceptor(loggingInterceptor)
            retryOnConnectionFailure(true)
            connectTimeout(8, TimeUnit.SECONDS)
            readTimeout(8, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // A whole call, including reading the response body, must finish within 10 seconds.
            callTimeout(10, TimeUnit.SECONDS)
        }.build()
    }

    val jobs = mutableSetOf<Job>()
    var photoUrls: MutableList<String> = ArrayList()

    var onProgress: ((Float) -> Unit)? = null

    var onFinished: (() -> Unit)? = null

    // returns the saved file, or null when the download failed
    private suspend fun downloadPhoto(url: String): File? = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body counts as a failure and returns null before
                // any file is created.
                if (!response.isSuccessful || body == null) {
                    return@withContext null
                }
                val file = File(downloadSaveDir, AppUtils.randomFileName(Bitmap.CompressFormat.JPEG))
                file.outputStream().use { body.byteStream().copyTo(it) }
                file
            }
        } catch (e: IOException) {
            null
        }
    }

    fun openAppSettings(dialog: DialogInterface, which: Int) {
        val appDetailIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        appDetailIntent.data = uri

        appDetailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(appDetailIntent)
    }

    fun execute() {
        var failCount = 0
        var completes = 0
        jobs.clear()
        // With an empty photoUrls nothing is launched, so neither callback fires and no toast
        // appears.
        photoUrls.forEach { photoUrl ->
            activity.launch {
                downloadPhoto(photoUrl)?.apply {
                    // 下载成功
                } ?: run {
                    // 下载失败
                    failCount++
                }

                completes++
                onProgress?.invoke(completes / photoUrls.size.toFloat())

                if (completes == photoUrls.size) {
                    // Zero failures reports the save folder. Failures equal to the list size ask
                    // the user to check the network. Any other count reports the folder plus how
                    // many photos failed.
                    val message = when (failCount) {
                        0 -> "照片已经保存至${downloadSaveDir}文件夹"
                        photoUrls.size -> "保存失败，请检查网络设置"
                        else -> "照片保存至${downloadSaveDir}文件夹，${failCount}张保存失败"
                    }
                    Toaster.postLongToast(message)
                    onFinished?.invoke()
                }
            }.also { job ->
                jobs += job
            }
        }
    }

 }
