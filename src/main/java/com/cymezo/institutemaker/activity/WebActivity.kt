/*
 * Shows one web page, named by the "url" extra, in a WebView, and wraps the page with native
 * behaviour. init checks the url and the network, then loads either the url or a bundled privacy
 * page. It also sets up the header label, which either withdraws consent or starts an export
 * through the view model. The WebViewClient sets the title, opens the save dialog on a long press
 * of an image, and routes links by scheme or by text in the URL. The WebChromeClient holds the
 * page's file-chooser callback in filePathCallback until onActivityResult answers it, and also
 * drives the progress bar and the title. Saving an image runs only after the companion dialog gets
 * storage permission, and then runs through saveWebImage.
 */
package com.cymezo.institutemaker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.glide.AppSwitchStore
import app.common.ActivityStack
import app.ids.ViewIds
import app.idphoto.task.BaseActivity
import app.util.KvStore
import app.util.PermissionHelper
import app.util.Toaster
import app.idphoto.task.SaveWebImageTask
import app.idphoto.task.WebImageDownloadJob
import app.viewmodel.PersonalInfoExcelCoroutine
import app.viewmodel.PersonalInfoViewModel
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.util.PermissionGrantActivity
import com.cymezo.comm.widget.MarqueeTextView
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Suppress("DEPRECATION", "UNUSED_PARAMETER")
open class WebActivity : BaseActivity(R.layout.activity_web) {
    /**
     * Set once in init from the extra. It is lateinit, so reading it before init has assigned it
     * throws. The permission flow in showImageOptionsDialog also reloads it.
     */
    lateinit var url: String
    val viewModel: PersonalInfoViewModel by viewModels()
    /**
     * The page's pending file-input callback, held from onShowFileChooser until onActivityResult.
     * Each path that clears it first answers it with a value or null, except the chooser-launch
     * failure path.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Shared by startActivityForResult in onShowFileChooser and the request check in
     * onActivityResult.
     */
    private val fileChooserRequestCode = 1
    override fun init() {
        super.init()
        val urlExtra = intent.getStringExtra("url")
        // A missing or blank url exits before any view setup, so url stays unassigned and nothing
        // below runs.
        if (urlExtra.isNullOrBlank()) {
            exitOnDataError()
            return
        } else {
            url = urlExtra
        }

        BaseActivity.initImmersionBar(this, null, true, false, false, 15, null)
        configureWebView()
        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below Android Q this uses the older activeNetworkInfo. From Q on it counts as connected
        // if any network reports the INTERNET capability. A network whose capabilities come back
        // null is skipped through return@forEach.
        val isConnected = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connManager.activeNetworkInfo?.isConnected == true
        } else {
            var hasInternet = false
            connManager.allNetworks.forEach { network ->
                if ((connManager.getNetworkCapabilities(network) ?: return@forEach)
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) {
                    hasInternet = true
                }
            }
            hasInternet
        }

        if (isConnected) {
            findViewById<WebView>(ViewIds.web_view).loadUrl(url)

        } else {
            // Offline, only the agreement URL has a local fallback from assets; any other url
            // leaves the WebView empty.
            if (url == AppSwitchStore.agreementUrl) {
                findViewById<WebView>(ViewIds.web_view).loadUrl("file:///android_asset/privacy/index.html")
            }
        }
        // The "show" extra decides whether the label is visible. A non-empty "webtitle" replaces
        // its layout text, and that text later picks the click action.
        val show = intent.getBooleanExtra("show", false)
        val webTitle = intent.getStringExtra("webtitle")
        if (show) {
            findViewById<TextView>(ViewIds.txtSave).visibility = View.VISIBLE
            if (!webTitle.isNullOrEmpty()) {
                findViewById<TextView>(ViewIds.txtSave).text = webTitle
            }
        } else {
            findViewById<TextView>(ViewIds.txtSave).visibility = View.GONE
        }

        findViewById<TextView>(ViewIds.txtSave).setOnClickListener {
            // The action depends on the label text. If it equals the caller's "撤回" title, a
            // confirm dialog follows; any other text starts the export.
            if (findViewById<TextView>(ViewIds.txtSave).text.toString() == "撤回") {
                AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("撤回同意协议将自动退出" + resources.getString(com.braviro.R.string.app_name) + ",是否执行撤回操作?")
                    .setPositiveButton("确认") { _, _ ->
                        KvStore.kv.clear()
                        ActivityStack.resetToSplash(this)
                    }
                    .setNegativeButton("取消") { _, _ ->
                    }.create().show()
            } else {
                // Runs the Excel export in the view model's coroutine scope; its result arrives
                // through taskCode below.
                viewModel.launch { PersonalInfoExcelCoroutine(viewModel).run() }
            }
        }

        // Each new taskCode starts a download of its url. A taskCode whose url is null throws at
        // the !! operator.
        viewModel.taskCode.observe(this) { taskCode ->
            PersonalInfoViewModel.downloadPersonalInfo(this, taskCode.url!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Other request codes are ignored here. A cancel, a failure or a missing intent sends
        // null, so the page's file input is released rather than left waiting.
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback == null || resultCode != RESULT_OK || intent == null) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                return
            }
            val results = ArrayList<Uri>()
            val clipData: ClipData? = intent.clipData
            // A multi-select result arrives as clipData and gives one Uri per item. A single pick
            // comes through intent.data, and if that is null too, null is delivered.
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item: ClipData.Item = clipData.getItemAt(i)
                    results.add(item.uri)
                }
                filePathCallback?.onReceiveValue(results.toTypedArray())
            } else {
                filePathCallback?.onReceiveValue(intent.data?.let { arrayOf(it) })
            }
            filePathCallback = null
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when no
        // earlier page exists.
        if (findViewById<WebView>(ViewIds.web_view).canGoBack()) {
            findViewById<WebView>(ViewIds.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun configureWebView() {
        var settings: WebSettings = findViewById<WebView>(ViewIds.web_view).settings
        settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load come from the network, ignoring cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false

        // Both clients are property initializers of this activity, so the same instances serve
        // every page and any popup WebView.
        findViewById<WebView>(ViewIds.web_view).webViewClient = webViewClient
        findViewById<WebView>(ViewIds.web_view).webChromeClient = chromeClient
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    private val webViewClient = object : WebViewClient() {
        // When the page has no title of its own, WebView reports the URL as the title, and the
        // fixed app name is shown instead.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (view.title != url) {
                findViewById<MarqueeTextView>(ViewIds.tv_title)?.text = view.title
            } else {
                findViewById<MarqueeTextView>(ViewIds.tv_title)?.text = "「证件照研究院」"
            }
            // The long-click listener is set again after every page load. It returns true for
            // image hits to consume the press, and false otherwise so the default handling goes
            // on.
            view.setOnLongClickListener { v ->
                val result = (v as WebView).hitTestResult
                when (result.type) {
                    WebView.HitTestResult.IMAGE_TYPE -> {
                        //如果是图片类型
                        showImageOptionsDialog(this@WebActivity, result.extra ?: return@setOnLongClickListener true)
                        return@setOnLongClickListener true
                    }
                    WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                        //带有链接的图片类型
                        showImageOptionsDialog(this@WebActivity, result.extra ?: return@setOnLongClickListener true)
                        return@setOnLongClickListener true
                    }
                }
                return@setOnLongClickListener false
            }
        }

        // URLs containing "aliyuncs" open in a new WebActivity, and true stops this WebView from
        // loading them. A null request turns into the string "null" and falls through to super.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if (request?.url.toString().contains("aliyuncs")) {
                val intent = Intent(this@WebActivity, WebActivity::class.java)
                intent.putExtra("url", request?.url.toString())
                startActivity(intent)
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // A URL containing ".apk" is handed to ACTION_VIEW. It then returns false, so the
            // WebView also goes on loading it.
            if (url.contains(".apk")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return false
            }
            // http and https URLs return false and load in this WebView; every other scheme is
            // handled here, and true is returned.
            if (URLUtil.isNetworkUrl(url)) {
                return false
            }
            if (url.startsWith("tel:")) {
                val intent: Intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse(url))
                // The dial intent starts only if some activity resolves it, which avoids
                // ActivityNotFoundException on devices without a dialer. Other non-network schemes
                // are passed to loadUrl.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            } else {
                view.loadUrl(url)
            }
            return true
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // A page's window.open gets a new WebView through the transport message. That WebView
            // shares this webViewClient, so its loads follow the same routing. It is attached to
            // the view only until the message is sent.
            val newWebView = WebView(this@WebActivity)
            newWebView.webViewClient = webViewClient
            view.addView(newWebView)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            view.removeView(newWebView)
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // From Android M on, without READ_EXTERNAL_STORAGE the chooser never opens. The user
            // is sent either to PermissionGrantActivity (request code 1003) or to
            // showPermissionDialog, and false is returned without storing the callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        this@WebActivity,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (if (ContextCompat.checkSelfPermission(
                            this@WebActivity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ) != PackageManager.PERMISSION_DENIED
                    ) {
                        // 已经被授予存储权限
                        true
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@WebActivity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        // 用户已经拒绝过一次存储权限请求
                        true
                    } else AppSwitchStore.readStorageDeniedCount == 0
                    ) {
                        // 转到权限说明页请求存储权限
                        val permissionTitle =
                            "${getString(com.braviro.R.string.app_name)}」需要使用存储空间权限，用于获取您相册中需要制作证件照的原图"
                        startActivity(
                            Intent(
                                this@WebActivity,
                                PermissionGrantActivity::class.java
                            )
                                .putExtra("intentPermissionCode", 1003)
                                .putExtra(
                                    "intentPermission",
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .putExtra(
                                    "intentnName", permissionTitle,
                                )
                                .putExtra(
                                    "intentnDesc", "需要使用存储空间权限，用于获取您相册中需要制作证件照的原图"
                                )
                        )
                    } else {
                        showPermissionDialog()
                    }
                    return false
                }
            }
            // If callback exists, finish it.
            this@WebActivity.filePathCallback?.onReceiveValue(null)
            this@WebActivity.filePathCallback = null
            this@WebActivity.filePathCallback = filePathCallback
            var intent: Intent? = null
            try {
                // createIntent builds the chooser from the page's accept types and multiple flag.
                // If no app can handle it, the callback is dropped, a toast is shown and false is
                // returned.
                intent = fileChooserParams.createIntent()
                startActivityForResult(intent, fileChooserRequestCode)
            } catch (e: ActivityNotFoundException) {
                this@WebActivity.filePathCallback = null
                Toaster.postLongToast("Cannot open file chooser")
                return false
            }
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden but keeps its layout space (INVISIBLE). Otherwise it is
            // shown with the current value.
            if (newProgress == 100) {
                findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.INVISIBLE
            } else {
                findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
                findViewById<ProgressBar>(ViewIds.progress_bar).progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // This overwrites whatever onPageFinished set and may set a null title.
            findViewById<MarqueeTextView>(ViewIds.tv_title)?.text = title
        }
    }

    /**
     * A shared OkHttp client that logs nothing and retries failed connections. Reads and writes
     * time out after 8 seconds, and the connect and the whole call after 10.
     */
    val httpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
        .retryOnConnectionFailure(true)
        .readTimeout(8, TimeUnit.SECONDS)
        .writeTimeout(8, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .callTimeout(10, TimeUnit.SECONDS)

        .build()


    /**
     * Runs WebImageDownloadJob on the IO dispatcher and casts its result to File?; a result of any
     * other type throws ClassCastException.
     */
    suspend fun saveImageToGallery(imageUrl: String) = withContext(Dispatchers.IO) {
        WebImageDownloadJob(imageUrl, this@WebActivity, null).invokeSuspend(Unit) as File?
    }

    companion object {
        /**
         * "保存" requests WRITE_EXTERNAL_STORAGE through the activity's PermissionHelper with
         * request code 1002. The first callback saves the image, the second does nothing and the
         * third reloads activity.url.
         */
        fun showImageOptionsDialog(activity: WebActivity, imageUrl: String) {
            AlertDialog.Builder(activity).apply {
                setTitle("图片选项")
                setPositiveButton("保存") { _, _ ->
                    PermissionHelper.requestPermissionImpl(
                        activity.permissionHelper,
                        1002,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        {
                            activity.saveWebImage(imageUrl)
                        },
                        {

                        },
                        {
                            activity.findViewById<WebView>(ViewIds.web_view).loadUrl(activity.url)
                        },
                        "需要使用存储空间权限，用于获取您相册中需要制作证件照的原图并保存证件照",
                        null, 64
                    )
                }
                setNegativeButton("取消", null)
            }.show().apply {
                val positiveButton: Button = getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton: Button = getButton(DialogInterface.BUTTON_NEGATIVE)
                positiveButton.setTextColor(
                    Color.parseColor("#000000")
                )
                negativeButton.setTextColor(
                    Color.parseColor("#000000")
                )
            }

        }
    }

    /**
     * Launches in the activity's own coroutine scope and runs SaveWebImageTask by calling it with
     * no arguments.
     */
    fun saveWebImage(imageUrl: String) {
        launch {
            SaveWebImageTask(this@WebActivity, imageUrl)()
        }
    }
}
