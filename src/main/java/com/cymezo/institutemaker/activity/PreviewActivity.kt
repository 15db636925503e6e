/*
 * Shows a generated ID photo and, for printable specs, a tiled print-sheet preview, then sends the
 * user on to saving, paying, printing or order screens. init reads the result, spec, keys and fair
 * level from the intent and loads the first result image. loadImage passes the bitmap to the
 * adjustable view and, when printing is allowed, draws the sheet. observeData reacts to
 * OrderViewModel LiveData: a serial number opens payment, a new result reloads the image, and a
 * built order opens the order screens. Fields such as changeClothes, allColor, colorIndex and fee
 * are read later when the pay intent is built.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.IdphotoResult
import com.cymezo.comm.model.IdphotoSerialNumber
import com.cymezo.comm.model.SpecInfo
import com.cymezo.institutemaker.dialog.ChoosePrintColorDialog
import com.cymezo.institutemaker.dialog.PreviewSaveDialog
import com.lxj.xpopup.XPopup
import app.idphoto.task.BaseActivity
import app.idphoto.task.jumpPayCoroutine
import app.idphoto.task.PreviewPayAction
import app.idphoto.task.PreviewToggleHandler
import app.idphoto.task.PreviewPrintColorAction
import app.idphoto.task.printPhotoCoroutine
import app.glide.AppSwitchStore
import app.common.ActivityStack
import app.util.AppUtils
import app.util.KvStore
import app.util.Toaster
import app.util.clickWithDebounce
import app.util.toDrawable
import app.viewmodel.OrderViewModel
import kotlinx.android.synthetic.main.activity_preview.*
import kotlinx.coroutines.launch

class PreviewActivity : BaseActivity(R.layout.activity_preview) {

    /**
     * Index into specInfo.photo_params.background_color; it is used directly as a list index, so
     * an out-of-range value throws.
     */
    internal var colorIndex = 0
    @JvmField internal var fee = 0

    internal lateinit var specInfo: SpecInfo
    @JvmField internal var changeClothes = false
    @JvmField internal var allColor = false
    private lateinit var idphotoResult: IdphotoResult
    internal lateinit var imgKey: String
    internal lateinit var clothesKey: String
    internal lateinit var fairLevel: FairLevel

    // 随当前结果解码：收到新结果后是新结果的中间数据
    private val beautyBytes: ByteArray get() = run {
        // The string is decoded again on every access with no caching, so after resultLiveData
        // replaces idphotoResult the next loadImage gets the new bytes.
        Base64.decode(idphotoResult.beauty_intermediate_result, Base64.DEFAULT)
    }

    /**
     * Created lazily on first access; observeData and requestSerialNumber are the first users.
     */
    val viewModel by ViewModelLazy(
        OrderViewModel::class,
        PreviewStoreProvider(this),
        PreviewFactoryProvider(this)
    )

    override fun init() {
        initImmersionBar(this, null, false, false, false, 15, null)
        val result = intent.getSerializableExtra("result") as? IdphotoResult
        val specInfo = intent.getSerializableExtra("specInfo") as? SpecInfo
        val imgKey = intent.getStringExtra("imgKey")
        val clothesKey = intent.getStringExtra("clothesKey")
        colorIndex = intent.getIntExtra("colorIndex", 0)
        val fairLevel = intent.getParcelableExtra<FairLevel>("fairLevel")
        // Any missing extra exits before the lateinit fields are assigned, so nothing after this
        // return may touch them.
        if (result == null || specInfo == null || imgKey == null || fairLevel == null || clothesKey == null) {
            exitOnDataError()
            return
        }

        this.specInfo = specInfo
        idphotoResult = result
        this.imgKey = imgKey
        this.fairLevel = fairLevel
        this.clothesKey = clothesKey
        // "-1" marks no clothes change; requestSerialNumber sends the same marker back when
        // changeClothes is false.
        changeClothes = this.clothesKey != "-1"

        // Non-printable specs hide the print button, tips and tabs, so only the adjustable photo
        // and a save button remain.
        if (!specInfo.photo_params.is_print) {
            v_space.isVisible = false
            iv_print_photo_btn.isVisible = false
            iv_save_photo_btn.setImageResource(R.mipmap.ic_save_ele_big_btn)
            iv_tips.visibility = View.INVISIBLE
            tab_layout.visibility = View.INVISIBLE
        } else {
            // A null appSwitch also hides the print button, because null == true is false.
            iv_print_photo_btn.isVisible = AppSwitchStore.instance.appSwitch?.have_pay == true
        }
        adjust_photo_view.changeBackgroundColor(specInfo.photo_params.background_color[colorIndex])

        // Only the first entry of result is shown; the same index is used when a new result
        // arrives.
        loadImage(idphotoResult.result[0].image_url)
    }

    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            // Every response path calls hideLoading, which pairs it with the showLoading in
            // requestSerialNumber.
            hideLoading()
            Toaster.postLongToast(it)
        }
        viewModel.serialNumberLiveData.observe(this) {
            openPayActivity(it)
        }
        viewModel.printPlatformLiveData.observe(this) {
            hideLoading()
            val intent = Intent(this, PrintPlatformActivity::class.java)
            intent.putExtra("isChangeClothes", it.isChooseClothes)
            intent.putExtra("backNumber", it.backNumber)
            intent.putExtra("serialNumber", it.serialNumber)
            intent.putExtra("url", it.url)
            startActivity(intent)
        }
        viewModel.resultLiveData.observe(this) {
            hideLoading()
            // Replacing the result here makes beautyBytes decode the new intermediate data when
            // loadImage finishes.
            this.idphotoResult = it
            loadImage(idphotoResult.result[0].image_url)
        }
        viewModel.buildOrderResult.observe(this) {
            hideLoading()
            // Other activities are cleared first. The order list is started below the details, so
            // Back from the details returns to the list rather than this screen.
            ActivityStack.finishOtherActivities(this)
            val orderListIntent = Intent(this, OrderActivity::class.java)
            val orderDetailsIntent = Intent(this, OrderDetailsActivity::class.java).putExtra("orderId", it.order_id)
            val intents = arrayOf(
                orderListIntent,
                orderDetailsIntent
            )
            startActivities(intents)
            finish()
        }
    }

    override fun setupClickListeners() {
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 shows the adjustable photo and tab 1 the print sheet drawn in loadImage;
                // the two views are never visible together.
                when (tab.position) {
                    0 -> {
                        iv_print_photo.isVisible = false
                        adjust_photo_view.isVisible = true
                    }
                    1 -> {
                        iv_print_photo.isVisible = true
                        adjust_photo_view.isVisible = false
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        tv_backup.clickWithDebounce { finish() }

        iv_save_photo_btn.clickWithDebounce {
            // Only an explicit false goes to payment; a null appSwitch (have_pay unknown) falls
            // through to the save dialog.
            if (AppSwitchStore.instance.appSwitch?.have_pay == false) {
                jumpPay()
            } else {
                showSaveDialog()
            }
        }

        iv_print_photo_btn.clickWithDebounce { printPhoto() }
    }

    internal fun printPhoto() = launch { printPhotoCoroutine(this@PreviewActivity) }

    internal fun jumpPay() = launch { jumpPayCoroutine(this@PreviewActivity) }

    internal fun showPrintColorDialog(urls: List<String>) {
        val dialog = ChoosePrintColorDialog(this)
        dialog.urls = urls
        // Names come from background_color in spec order, one per color, for the dialog to show
        // beside the urls.
        dialog.names = specInfo.photo_params.background_color.map { it.color_name }
        dialog.onConfirmListener = PreviewPrintColorAction(this)
        XPopup.Builder(this).autoDismiss(false).asCustom(dialog).show()
    }

    internal fun showSaveDialog() {
        // A new dialog is built on each call and stored, so openPayActivity can dismiss whichever
        // one was shown last.
        previewSaveDialog = PreviewSaveDialog(this)
        previewSaveDialog.allColor = allColor
        previewSaveDialog.changeClothes = changeClothes
        previewSaveDialog.print = specInfo.photo_params.is_print
        previewSaveDialog.onChange = PreviewToggleHandler(this)
        previewSaveDialog.onPay = PreviewPayAction(this)
        XPopup.Builder(this).autoDismiss(false).asCustom(previewSaveDialog).show()
    }

    /**
     * Stays uninitialized until showSaveDialog runs; openPayActivity guards its access with
     * runCatching for that case.
     */
    internal lateinit var previewSaveDialog: PreviewSaveDialog

    fun requestSerialNumber() {
        showLoading()
        // Custom specs send no spec id and pass their parameters as a custom spec instead;
        // standard specs do the opposite, so exactly one of the two is non-null.
        val specId = if (specInfo.is_custom) null else specInfo.photo_params.spec_id
        val clothes = if (changeClothes) clothesKey else "-1"
        val customSpecInfo = if (specInfo.is_custom) specInfo.photo_params.asCustomSpecInfo() else null
        // The reply comes back through serialNumberLiveData, which calls openPayActivity, or
        // through errorMessage.
        viewModel.startManufacture(specId, clothes, imgKey, fairLevel, customSpecInfo)
    }

    private fun openPayActivity(serialNumber: IdphotoSerialNumber) {
        hideLoading()
        // If no save dialog was ever shown, the lateinit access throws and runCatching swallows
        // it.
        runCatching {
            previewSaveDialog.dismiss()
        }
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("serialNumber", serialNumber.result.serial_number)
        // -1 tells the pay screen that all colors were chosen instead of the single colorIndex.
        intent.putExtra("colorIndex", if (allColor) -1 else colorIndex)
        intent.putExtra("isChangeClothes", changeClothes)
        intent.putExtra("fee", fee)
        intent.putExtra("from", "PreviewActivity")
        startActivity(intent)
    }

    internal fun loadImage(imageUrl: String) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Clears any loading indicator left from requestSerialNumber or the result
                    // reload.
                    hideLoading()

                    adjust_photo_view.setOriginalImage(resource)
                    if (!AppUtils.isBeautyVersionOutdated(AppSwitchStore.instance)) {
                        // Beauty data is applied only when the beauty version is current;
                        // otherwise the view keeps the plain original image.
                        adjust_photo_view.applyFairLevel(beautyBytes, fairLevel)
                    }

                    if (specInfo.photo_params.is_print) {
                        val backgroundColor = specInfo.photo_params.background_color[colorIndex].toDrawable()

                        // The spec background is painted first and the photo drawn over it, so
                        // transparent pixels show the background color. RGB_565 has no alpha
                        // channel, so the composite is opaque.
                        val photoBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.RGB_565)
                        val photoCanvas = Canvas(photoBitmap)
                        backgroundColor.setBounds(0, 0, resource.width, resource.height)
                        backgroundColor.draw(photoCanvas)
                        photoCanvas.drawBitmap(resource, 0f, 0f, null)

                        // Print sheet preview: the photo tiled at each placement with cut lines
                        val sheetBitmap = Bitmap.createBitmap(898, 603, Bitmap.Config.RGB_565)
                        // The sheet starts white, so areas that later get no photo or line stay
                        // blank.
                        sheetBitmap.eraseColor(Color.WHITE)
                        val sheetCanvas = Canvas(sheetBitmap)
                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.isFilterBitmap = true
                        paint.isDither = true
                        paint.strokeWidth = 1f
                        paint.style = Paint.Style.FILL
                        if (specInfo.photo_params.is_print) {
                            val matrix = Matrix()
                            // Rotation is applied before scaling, so with is_rotate the x factor
                            // acts on the rotated width, which is the photo's original height.
                            val isRotate = specInfo.photo_params.place_params!!.is_rotate
                            if (isRotate) {
                                matrix.postRotate(270f)
                            }
                            // Each axis maps to half the spec pixel size, using integer division.
                            // Example: px_size [295, 413] on a 590x826 photo gives factors 147/590
                            // and 206/826, a sheet photo of about 147x206.
                            matrix.postScale(
                                (specInfo.photo_params.px_size[0].toInt() / 2).toFloat() / photoBitmap.width,
                                (specInfo.photo_params.px_size[1].toInt() / 2).toFloat() / photoBitmap.height
                            )
                            val sheetPhoto = Bitmap.createBitmap(
                                photoBitmap,
                                0,
                                0,
                                photoBitmap.width,
                                photoBitmap.height,
                                matrix,
                                true
                            )
                            val placements = specInfo.photo_params.place_params!!.params
                            val width = sheetPhoto.width
                            val height = sheetPhoto.height
                            // For each placement, full-length cut lines are drawn along all four
                            // edges of the halved-coordinate slot, using the scaled photo width
                            // and height.
                            for (item in placements!!) {
                                paint.color = Color.rgb(66, 66, 66)
                                sheetCanvas.drawLine(0f, item[1]!!.toFloat() / 2f, 898f, item[1]!!.toFloat() / 2f, paint)
                                sheetCanvas.drawLine(item[0]!!.toFloat() / 2f, 0f, item[0]!!.toFloat() / 2f, 603f, paint)
                                sheetCanvas.drawLine(0f, item[1]!!.toFloat() / 2f + height, 898f, item[1]!!.toFloat() / 2f + height, paint)
                                sheetCanvas.drawLine(item[0]!!.toFloat() / 2f + width, 0f, item[0]!!.toFloat() / 2f + width, 603f, paint)
                            }
                            // With several placements, the block covering all slots (plus an 8px
                            // margin) is cleared to white, which erases the cut lines inside it
                            // and leaves them only in the outer margins.
                            if (placements.size > 1) {
                                var maxWidth = 0f
                                var maxHeight = 0f
                                // The minimum starts at a large value and the maximum at 0, so the
                                // first placement sets both.
                                var minWidth = 1795f
                                var minHeight = 1795f
                                placements.forEach { item ->
                                    if (minWidth > item[0]!!)
                                        minWidth = item[0]!!.toFloat()
                                    if (minHeight > item[1]!!)
                                        minHeight = item[1]!!.toFloat()
                                    if (maxWidth < item[0]!!)
                                        maxWidth = item[0]!!.toFloat()
                                    if (maxHeight < item[1]!!)
                                        maxHeight = item[1]!!.toFloat()
                                }
                                val rect = RectF(
                                    minWidth / 2f - 8,
                                    minHeight / 2f - 8,
                                    maxWidth / 2f + 8 + width,
                                    maxHeight / 2f + 8 + height
                                )
                                paint.color = Color.WHITE
                                sheetCanvas.drawRect(rect, paint)
                            }

                            // Each slot gets its own 8px white border, then the photo drawn at the
                            // halved placement coordinates.
                            placements.forEach { item ->
                                paint.color = Color.WHITE
                                val rect = RectF(
                                    item[0]!!.toFloat() / 2f - 8,
                                    item[1]!!.toFloat() / 2f - 8,
                                    item[0]!!.toFloat() / 2f + sheetPhoto.width + 8,
                                    item[1]!!.toFloat() / 2f + sheetPhoto.height + 8
                                )
                                sheetCanvas.drawRect(rect, paint)
                                sheetCanvas.drawBitmap(
                                    sheetPhoto,
                                    item[0]!!.toFloat() / 2f,
                                    item[1]!!.toFloat() / 2f,
                                    paint
                                )
                            }

                            // Caption text is drawn in black at a fixed spot near the sheet's
                            // bottom-right corner.
                            paint.color = Color.BLACK
                            paint.textSize = 18f
                            sheetCanvas.drawText("请 使 用 六 寸 相 纸 打 印", 683f, 568f, paint)
                        }
                        paint.textSize = 200f
                        paint.color = Color.WHITE
                        // Alpha is set after color because setting color resets alpha; this order
                        // gives a translucent white watermark.
                        paint.alpha = 80
                        paint.strokeWidth = 30f
                        // The canvas is rotated 45 degrees around (150, 150) only for the
                        // watermark and then rotated back, so the canvas is left unrotated
                        // afterward.
                        sheetCanvas.rotate(45f, 150f, 150f)
                        sheetCanvas.drawText("证件照", 150f, 150f, paint)
                        sheetCanvas.rotate(-45f, 150f, 150f)

                        // The sheet is rebuilt and replaced on every successful load, including
                        // reloads after a new result.
                        iv_print_photo.setImageBitmap(sheetBitmap)
                    }

                }

                // Nothing is released here; the delivered bitmap stays in use by the views it was
                // given to.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    val activity = this@PreviewActivity
                    // Failure hands the same URL to ReloadAfterDelay as a coroutine block on this
                    // activity, and no loading or error state is changed here.
                    activity.launch(block = ReloadAfterDelay(activity, imageUrl))
                }
            })
    }

}
