/*
 * Shows an ID photo result in an AdjustPhotoView and lets the user change its clothes, background
 * colour and beauty level through popup dialogs. The intent must carry the result, spec and image
 * key. Clothes changes, and beauty changes when the beauty version is outdated, go to the view
 * model's startManufacture. Its results arrive through resultLiveData and reload the image.
 * Otherwise the beauty level is drawn locally from the current result's intermediate data. The
 * preview button passes the current state to PreviewActivity, and a returned chooseClothes flag
 * reopens the clothes dialog.
 */
package com.cymezo.institutemaker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.glide.AppSwitchStore
import app.ids.ViewIds
import app.idphoto.task.AdjustBackgroundColorAction
import app.idphoto.task.BaseActivity
import app.ui.callback.ClothesGroupCallback
import app.ui.callback.FairLevelCallback
import app.util.AppUtils
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.AdjustPhotoViewModel
import app.viewmodel.getClothes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.ClothesGroupBean
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.IdphotoResult
import com.cymezo.comm.model.SpecInfo
import com.cymezo.gallery.view.PressedImageView
import com.cymezo.institutemaker.dialog.BackgroundDialog
import com.cymezo.institutemaker.dialog.BeautyDialog
import com.cymezo.institutemaker.dialog.ClothesDialog
import com.cymezo.institutemaker.widget.AdjustPhotoView
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdjustPhotoActivity : BaseActivity(R.layout.activity_adjust_photo),
    FairLevelCallback {

    private val viewModel: AdjustPhotoViewModel by viewModels()

    /**
     * Holds the last successful result. A failed manufacture falls back to its image and cloth_id,
     * and its beauty_intermediate_result feeds local beauty rendering.
     */
    private lateinit var idphotoResultBackup: IdphotoResult

    private lateinit var imgKey: String

    internal lateinit var specInfo: SpecInfo

    /**
     * Compared with each new level in onFairLevelChanged, so picking the same level again does no
     * work.
     */
    private var fairLevel = FairLevel()

    /**
     * Sent with every manufacture request, and replaced only when the dialog selection differs
     * from it.
     */
    private var clothesKey = "-1"

    /**
     * -1 means no background chosen, and the preview button refuses to continue in that state.
     * init sets it to 0.
     */
    @JvmField internal var colorIndex = -1

    private val clothesGroups = mutableListOf<ClothesGroupBean>()

    /**
     * Held weakly so late clothes loads and failed results can update an open dialog without the
     * activity keeping the dialog alive.
     */
    private var clothesDialogRef: WeakReference<ClothesGroupCallback>? = null

    private lateinit var launcher: ActivityResultLauncher<Intent>

    // 随当前结果解码：换装或重做后是新结果的中间数据
    private val intermediateBytes: ByteArray get() = run {
        // Decoding runs on every read, so each contrast press or release and each local beauty
        // change decodes the Base64 string again.
        Base64.decode(idphotoResultBackup.beauty_intermediate_result, Base64.DEFAULT)
    }

    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            showErrorToast(it)
        }

        viewModel.clothesGroups.observe(this) {
            onClothesLoaded(it)
        }

        viewModel.resultLiveData.observe(this) {
            onPhotoResult(it)
        }

        // Starts loading clothes groups; they arrive through the clothesGroups observer above.
        viewModel.getClothes()
    }

    override fun init() {
        super.init()
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onChooseClothesResult(it)
        }

        val result = intent.getSerializableExtra("result") as? IdphotoResult
        val spec = intent.getSerializableExtra("specInfo") as? SpecInfo
        val key = intent.getStringExtra("imgKey")
        // If any extra is missing, the activity leaves through exitOnDataError and returns early,
        // so the lateinit fields stay unset.
        if (result == null || spec == null || key == null) {
            exitOnDataError()
            return
        }
        idphotoResultBackup = result
        imgKey = key
        specInfo = spec

        findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view)
            .setPhotoSize(specInfo.photo_params.px_size, specInfo.photo_params.mm_size)
        // Index 0 matches background_color[0], which is applied to the view two lines below.
        colorIndex = 0
        findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).setDrawLine(false)
        findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view)
            .changeBackgroundColor(specInfo.photo_params.background_color[0])

        // The loading indicator stays up until loadPhoto's onResourceReady hides it.
        showLoading()
        loadPhoto(result.result[0].image_url)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupClickListeners() {
        // 更换衣服
        findViewById<PressedImageView>(ViewIds.iv_change_clothes).clickWithDebounce(action = ::showClothesDialog)
        // 更换背景
        findViewById<PressedImageView>(ViewIds.iv_change_background).clickWithDebounce(action = ::showBackgroundDialog)
        // 肤色
        findViewById<PressedImageView>(ViewIds.iv_beauty).clickWithDebounce(action = ::showBeautyDialog)
        // 对比
        findViewById<PressedImageView>(ViewIds.iv_contrast).setOnTouchListener { v, event ->
            onContrastTouch(v, event)
        }
        // 预览
        findViewById<Button>(ViewIds.bt_preview).clickWithDebounce {
            if (colorIndex == -1) {
                Toaster.postLongToast("您还未选择背景色")
                return@clickWithDebounce
            }

            val intent = Intent(this, PreviewActivity::class.java)
            intent.putExtra("specInfo", specInfo)
            intent.putExtra("imgKey", imgKey)
            intent.putExtra("fairLevel", fairLevel)
            intent.putExtra("result", idphotoResultBackup)
            intent.putExtra("colorIndex", colorIndex)
            intent.putExtra("clothesKey", clothesKey)
            // Whatever PreviewActivity returns is handled by onChooseClothesResult through this
            // launcher.
            launcher.launch(intent)
        }
    }

    /**
     * Shows the contrast button only when a beauty level is set. An unchanged level is ignored. A
     * changed level is either sent for a server remake, when the beauty version is outdated, or
     * drawn locally from the intermediate data.
     */
    override fun onFairLevelChanged(fairLevel: FairLevel) {
        findViewById<PressedImageView>(ViewIds.iv_contrast).visibility =
            if (fairLevel.isEmpty()) View.GONE else View.VISIBLE
        if (fairLevel != this.fairLevel) {
            this.fairLevel = fairLevel
            if (AppUtils.isBeautyVersionOutdated(AppSwitchStore.instance)) {
                submitManufacture()
            } else {
                findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).applyFairLevel(intermediateBytes, fairLevel)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base class tears down.
        launcher.unregister()
        super.onDestroy()
    }

    /**
     * Seeds the dialog with the current key and the cached groups. Selecting the key already in
     * use does nothing, and any other key triggers a new manufacture.
     */
    private fun showClothesDialog() {
        val clothesDialog = ClothesDialog(this)
        clothesDialog.clothesKey = clothesKey
        clothesDialog.getClothes().addAll(clothesGroups)
        clothesDialog.onClothesSelected = {
            if (clothesKey != it.clothes_key) {
                clothesKey = it.clothes_key
                submitManufacture()
            }
        }
        clothesDialogRef = WeakReference(clothesDialog)
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(clothesDialog)
            .show()
    }

    private fun showBackgroundDialog() {
        val dialog = BackgroundDialog(this)
        // max turns the unset value -1 into 0, so the dialog always starts on a valid colour.
        dialog.colorIndex = max(colorIndex, 0)
        dialog.colors.addAll(specInfo.photo_params.background_color)
        dialog.onColorSelected = AdjustBackgroundColorAction(this)
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(dialog)
            .show()
    }

    private fun showBeautyDialog() {
        val beautyDialog = BeautyDialog(this)
        beautyDialog.setFairLevel(fairLevel)
        beautyDialog.setOnBeautyListener(this)
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(beautyDialog)
            .show()
    }

    private fun showErrorToast(message: String) {
        hideLoading()
        Toaster.postLongToast(message)
    }

    /**
     * Appends each load to the cache for dialogs opened later, and forwards it to a dialog that is
     * already open.
     */
    private fun onClothesLoaded(clothesGroup: List<ClothesGroupBean>) {
        clothesGroups.addAll(clothesGroup)
        clothesDialogRef?.get()?.onClothesGroupsLoaded(clothesGroup)
    }

    /**
     * Custom specs send a null spec id plus custom spec info. Standard specs send their spec_id
     * and null custom info.
     */
    private fun submitManufacture() {
        showLoading()
        viewModel.startManufacture(
            if (specInfo.is_custom) null else specInfo.photo_params.spec_id,
            clothesKey,
            imgKey,
            fairLevel,
            if (specInfo.is_custom) {
                specInfo.photo_params.asCustomSpecInfo()
            } else null
        )
    }

    private fun onContrastTouch(view: View, event: MotionEvent): Boolean {
        // Masking drops the pointer index bits, so the action compares correctly even on
        // multi-touch events.
        when (event.action and MotionEvent.ACTION_MASK) {
            // Pressing shows the photo with the empty level, that is, without beauty. Returning
            // true on ACTION_DOWN is what lets this listener receive the later UP or CANCEL.
            MotionEvent.ACTION_DOWN -> {
                findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).applyFairLevel(
                    intermediateBytes,
                    FairLevel.emptyFairLevel
                )
                return true
            }
            // Releasing or cancelling redraws the photo with the current beauty level.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).applyFairLevel(
                    intermediateBytes,
                    fairLevel
                )
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * On success, a copy of the result becomes the new backup. On failure, clothesKey reverts to
     * the backup's cloth_id, an open dialog is re-synced to it, and the previous image is
     * reloaded.
     */
    private fun onPhotoResult(result: IdphotoResult) {
        hideLoading()
        if (result.success) {
            idphotoResultBackup = result.copy()
            loadPhoto(result.result[0].image_url)
        } else {
            clothesKey = idphotoResultBackup.result[0].cloth_id
            clothesDialogRef?.get()?.selectClothes(clothesKey)
            loadPhoto(idphotoResultBackup.result[0].image_url)
            Toaster.postLongToast(result.error ?: "制作失败")
        }
    }

    /**
     * Each time a load fails, the same URL is tried again after 500 ms, so the loading indicator
     * stays until a load succeeds.
     */
    private fun loadPhoto(imageUrl: String) {
        Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // retry after a short delay
                launch {
                    delay(500)
                    loadPhoto(imageUrl)
                }
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                hideLoading()
                findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).setOriginalImage(resource)
                // Local beauty is drawn only when the beauty version is current, which matches the
                // branch in onFairLevelChanged.
                if (!AppUtils.isBeautyVersionOutdated(AppSwitchStore.instance)) {
                    findViewById<AdjustPhotoView>(ViewIds.adjust_photo_view).applyFairLevel(intermediateBytes, fairLevel)
                }
            }
        })
    }

    private fun onChooseClothesResult(result: ActivityResult) {
        // A missing intent or missing flag reads as false, so only an explicit true reopens the
        // clothes dialog.
        if (result.data?.getBooleanExtra("chooseClothes", false) == true) {
            showClothesDialog()
        }
    }
}
