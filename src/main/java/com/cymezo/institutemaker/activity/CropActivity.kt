/*
 * Reads a spec and an image URI from the intent, crops and scales the image on the IO dispatcher
 * into a JPEG in the cache directory, and shows it; the confirm button then runs CropCoroutine,
 * and observers on the view model either toast an error or open PayActivity.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.idphoto.task.BaseActivity
import app.ids.ViewIds
import app.util.AppUtils
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.CropCoroutine
import app.viewmodel.CropResultViewModel
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.SpecInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

/**
 * 裁剪页：把原图居中裁成规格比例并缩放到规格像素尺寸，确认后上传并创建裁剪订单
 */
class CropActivity : BaseActivity(R.layout.activity_crop) {

    private val viewModel: CropResultViewModel by viewModels()
    private var specInfo: SpecInfo? = null
    /**
     * Stays null until the crop succeeds; confirm does nothing while it is null.
     */
    private var croppedUri: Uri? = null

    override fun init() {
        super.init()
        val spec = intent.getSerializableExtra("specInfo") as? SpecInfo
        val inputUri = intent.getParcelableExtra<Uri>("inputUri")
        // A missing spec or URI ends the page before any view is filled.
        if (spec == null || inputUri == null) {
            exitOnDataError()
            return
        }
        specInfo = spec
        // px_size holds strings; a missing or non-numeric entry becomes 0.
        val width = spec.photo_params.px_size.getOrNull(0)?.toIntOrNull() ?: 0
        val height = spec.photo_params.px_size.getOrNull(1)?.toIntOrNull() ?: 0
        val originalWidth = intent.getIntExtra("originalWidth", 0)
        val originalHeight = intent.getIntExtra("originalHeight", 0)
        findViewById<TextView>(ViewIds.tv_spec_name).text = "${spec.photo_params.spec_name}  ${width}x${height}px"

        showLoading()
        launch {
            val file = withContext(Dispatchers.IO) {
                try {
                    val original = contentResolver.openInputStream(inputUri).use { BitmapFactory.decodeStream(it) }
                    // 按规格比例从原图中间取最大区域
                    val scale = max(width / originalWidth.toFloat(), height / originalHeight.toFloat())
                    // Clamped to the decoded bitmap, whose size may differ from the intent extras.
                    val cropWidth = minOf((width / scale).toInt(), original.width)
                    val cropHeight = minOf((height / scale).toInt(), original.height)
                    // Any zero among the spec or extra sizes yields a zero crop side, which
                    // createBitmap rejects, so the catch returns null.
                    val cropped = Bitmap.createBitmap(
                        original, (original.width - cropWidth) / 2, (original.height - cropHeight) / 2, cropWidth, cropHeight
                    )
                    val result = Bitmap.createScaledBitmap(cropped, width, height, true)
                    val out = File(cacheDir, AppUtils.randomFileName(Bitmap.CompressFormat.JPEG))
                    out.outputStream().use { result.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    out
                } catch (e: Exception) {
                    null
                }
            }
            hideLoading()
            // On failure the user is asked to pick again and the page closes.
            if (file == null) {
                Toaster.postLongToast("图片裁剪失败，请重新选择图片")
                finish()
                return@launch
            }
            croppedUri = Uri.fromFile(file)
            findViewById<ImageView>(ViewIds.iv_photo).setImageURI(croppedUri)
        }
    }

    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            hideLoading()
            // A null message falls back to a generic order-failure text.
            Toaster.postLongToast(it ?: "创建订单失败，请重试")
        }
        viewModel.cropResult.observe(this) { result ->
            hideLoading()
            // PayActivity receives the order id, fee and this page's name as its source.
            val intent = Intent(this, PayActivity::class.java)
            intent.putExtra("orderId", result.order_id)
            intent.putExtra("fee", result.fee)
            intent.putExtra("from", "CropActivity")
            startActivity(intent)
        }
    }

    override fun setupClickListeners() {
        findViewById<View>(ViewIds.bt_confirm).clickWithDebounce {
            val uri = croppedUri
            val spec = specInfo
            // Taps made before the crop finishes, or without a spec, are ignored.
            if (uri != null && spec != null) {
                showLoading()
                // The loading indicator stays up until one of the observers above hides it.
                viewModel.launch { CropCoroutine(viewModel, uri, spec)() }
            }
        }
    }
}
