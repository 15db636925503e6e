/*
 * Runs a camera screen that takes an ID photo, either at once or after a self-timer delay, and
 * passes the picture bytes with the chosen spec id to the view model for upload and processing.
 * The spec comes from the launching intent or from the search dialog through onSpecSelected, and
 * is kept in specInfo, which the picture callback and the result handling both read. Results
 * arrive through resultLiveData: code 200 opens the adjustment screen, 403 and 405 briefly show an
 * error image, and any other code is sent to errorMessage, whose observer hides loading and shows
 * a toast. Each resume refreshes the album thumbnail and the camera-permission banner.
 */
package com.cymezo.institutemaker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cymezo.IDphotomaker.R
import com.cymezo.cameraview.CameraListener
import com.cymezo.cameraview.CameraView
import com.cymezo.cameraview.Facing
import com.cymezo.comm.model.SpecInfo
import com.cymezo.comm.widget.PressedLinearLayout
import com.cymezo.gallery.Gallery
import com.cymezo.gallery.model.Photo
import com.cymezo.gallery.queryFirstPhoto
import com.cymezo.gallery.view.PressedImageView
import com.cymezo.institutemaker.dialog.SearchSpecDialog
import app.idphoto.task.BaseCameraActivity
import app.idphoto.task.CameraUriHandler
import app.idphoto.task.PhotographyCourseTask
import app.ui.callback.SpecActionCallback
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.ManufactureViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements SpecActionCallback so the search dialog can report the chosen spec back through
 * onSpecSelected.
 */
class CameraActivity : BaseCameraActivity(R.layout.activity_camera), SpecActionCallback {

    val viewModel: ManufactureViewModel by viewModels()
    private val searchSpecDialog by lazy { SearchSpecDialog(this) }
    /**
     * Self-timer delay in seconds. The timer button keeps it at 0, 3 or 7, and takePhoto waits
     * this long before it captures.
     */
    internal var timerSeconds = 0
    /**
     * The picture callback reads its spec id, and a 200 result forwards it to AdjustPhotoActivity.
     * When it is null, the upload gets a null spec id.
     */
    @JvmField internal var specInfo: SpecInfo? = null
    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            hideLoading()
            Toaster.postLongToast(it)
        }
        viewModel.specLiveData.observe(this) {
            // Replaces whatever spec was chosen on screen. Unlike onSpecSelected, this does not
            // refresh the spec label.
            this.specInfo = it
        }
        viewModel.resultLiveData.observe(this) {
            // A null result is ignored, so the loading indicator stays up until another event
            // hides it.
            it ?: return@observe
            hideLoading()
            when (it.code) {
                200 -> {
                    val intent = Intent(this, AdjustPhotoActivity::class.java)
                    intent.putExtra("specInfo", specInfo)
                    // uploadedKey is read when the result is delivered, so the view model must set
                    // it before it posts the result.
                    intent.putExtra("imgKey", viewModel.uploadedKey)
                    intent.putExtra("result", it)
                    startActivity(intent)
                }
                403 -> {
                    findViewById<ImageView>(R.id.iv_error_meg).apply {
                        setImageResource(R.mipmap.no_face)
                        visibility = View.VISIBLE
                        // Hides the error image again 5000 ms after it is shown.
                        postDelayed({ findViewById<ImageView>(R.id.iv_error_meg).visibility = View.GONE }, 5000)
                    }
                }
                405 -> {
                    findViewById<ImageView>(R.id.iv_error_meg).apply {
                        setImageResource(R.mipmap.photo_invalid)
                        visibility = View.VISIBLE
                        postDelayed({ findViewById<ImageView>(R.id.iv_error_meg).visibility = View.GONE }, 5000)
                    }
                }
                else -> {
                    // Sending the message through errorMessage reuses its observer, which hides
                    // loading and shows a toast. A null error falls back to a generic "unknown
                    // error" text.
                    viewModel.errorMessage.value = it.error ?: "未知错误"
                }
            }
        }
    }


    override fun onLoadingStart() {
        showLoading()
    }

    override fun onLoadingFinish() {
        hideLoading()
    }

    override fun init() {
        super.init()
        // The `as?` cast turns a missing or non-SpecInfo extra into null. onSpecSelected is then
        // called so the label matches the starting spec.
        specInfo = intent.getSerializableExtra("specInfo") as? SpecInfo
        onSpecSelected(specInfo)
        // 拍到的照片：上传并抠图
        cameraView().addCameraListener(object : CameraListener() {
            override fun onPictureTaken(picture: ByteArray) {
                showLoading()
                // Loading is hidden again by the errorMessage or resultLiveData observer once the
                // view model answers.
                viewModel.uploadAndManufacture(picture, specInfo?.photo_params?.spec_id)
            }
        })
    }

    override fun onSpecSelected(specInfo: SpecInfo?) {
        this.specInfo = specInfo
        // With no spec, only the no-spec marker is shown. Styling applied to the label for an
        // earlier spec is not reset here.
        if (specInfo == null) {
            findViewById<ImageView>(R.id.iv_no_spec).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_no_spec).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_spec_name).setBackgroundResource(R.drawable.shape_light_gray_14dp)
            findViewById<View>(R.id.v_point).setBackgroundResource(R.drawable.shape_red_100dp)
            findViewById<TextView>(R.id.tv_spec_name).setTextColor(Color.parseColor("#373737"))
            findViewById<TextView>(R.id.tv_spec_name).text = "已选规格：" + specInfo.photo_params.spec_name
        }
    }

    override fun onResume() {
        super.onResume()

        // Without storage permission the thumbnail query is skipped, and the album icon keeps its
        // layout image.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Shows the newest gallery photo as the album button's thumbnail
            launch {
                // The coroutine ends quietly if the gallery has no photo or the photo has no uri.
                val photo: Photo = Gallery.INSTANCE.with(this@CameraActivity).queryFirstPhoto() ?: return@launch
                val uri = photo.uri ?: return@launch
                Glide.with(this@CameraActivity).load(uri).centerCrop().into(findViewById<ImageView>(R.id.iv_album))
            }
        }

        // The banner is checked again on every resume, so returning from system settings with the
        // camera granted hides it.
        findViewById<LinearLayout>(R.id.Linpermission).visibility =
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }


    override fun cameraView(): CameraView {
        // Looks up the view on every call instead of caching it.
        return findViewById<CameraView>(R.id.camera_view)
    }

    /**
     * Returns the Job so a pending timed capture can be cancelled. For example, with timerSeconds
     * 3 it waits 3000 ms and then takes the picture, which arrives in onPictureTaken.
     */
    internal fun takePhoto(): Job = launch {
        if (timerSeconds > 0) {
            delay(timerSeconds * 1000L)
        }
        cameraView().takePicture()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupClickListeners() {
        // Returning false lets the touch continue to other handlers after the tips are hidden.
        findViewById<ImageView>(R.id.iv_camera_guide_tips).setOnTouchListener { _, _ ->
            findViewById<ImageView>(R.id.iv_camera_guide_tips).visibility = View.GONE
            false
        }
        findViewById<PressedImageView>(R.id.iv_switch_camera).clickWithDebounce {
            // Facing is switched only while the camera is open.
            if (cameraView().isOpened()) {
                cameraView().facing = if (cameraView().facing == Facing.BACK) Facing.FRONT else Facing.BACK
            }
        }
        findViewById<PressedImageView>(R.id.iv_take_photo).clickWithDebounce {
            takePhoto()
        }
        findViewById<PressedLinearLayout>(R.id.layout_album).clickWithDebounce {
            pickPhotoFromGallery(CameraUriHandler(this))
        }
        findViewById<PressedLinearLayout>(R.id.layout_spec).clickWithDebounce {
            searchSpecDialog.showWithCallback(this)
        }
        // Cycles the self-timer between off, 3 s and 7 s
        findViewById<PressedImageView>(R.id.iv_delay_take).clickWithDebounce {
            // Cycles 0 → 3 → 7 → 0. Any other value matches no branch, so a tap would change
            // nothing.
            when (timerSeconds) {
                0 -> {
                    timerSeconds = 3
                    findViewById<PressedImageView>(R.id.iv_delay_take).setImageResource(R.mipmap.ic_delay_3)
                }
                3 -> {
                    timerSeconds = 7
                    findViewById<PressedImageView>(R.id.iv_delay_take).setImageResource(R.mipmap.ic_delay_7)
                }
                7 -> {
                    timerSeconds = 0
                    findViewById<PressedImageView>(R.id.iv_delay_take).setImageResource(R.mipmap.ic_delay)
                }
            }
        }
        findViewById<PressedImageView>(R.id.iv_camera_guide).clickWithDebounce {
            launch {
                PhotographyCourseTask(this@CameraActivity)()
            }
        }
        findViewById<LinearLayout>(R.id.Linpermission).clickWithDebounce {
            // Uses request code 1001. The first lambda hides the banner and the second does
            // nothing. The third opens this package's details page in system settings. The text
            // explains that camera access is needed to shoot ID photos.
            permissionHelper.requestPermission(
                    1001,
                    Manifest.permission.CAMERA,
                    { findViewById<LinearLayout>(R.id.Linpermission).visibility = View.GONE },
                    {},
                    {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)))
                    },
                    "需要使用相机权限用来拍摄证件照，若您不同意授权则无法拍摄图片",
                    null
            )
        }
    }
}
