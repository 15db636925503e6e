/*
 * Runs a photo background-replacement screen. The view model's result reveals a colour picker, and
 * each chosen file name is loaded through Glide into adjust_photo_view, with decoded bitmaps kept
 * in a small in-memory cache. Both upload controls hand gallery picks to handler objects, while
 * save, colour selection and payment are delegated to action objects built from this activity and
 * the current result. The screen moves through three visible states: upload, colour selection, and
 * a pay section opened by bindPaySection. onBackPressed steps back through these states in
 * reverse.
 */
package com.cymezo.institutemaker.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View
import androidx.activity.viewModels
import app.glide.AppSwitchStore
import app.util.AppUtils
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.AdjustPhotoViewModel
import app.adapter2.BackgroundColorAdapter
import app.idphoto.task.BaseActivity
import app.idphoto.task.ChangeBackgroundApplyAction
import app.idphoto.task.ChangeBackgroundColorAction
import app.idphoto.task.ChangeBackgroundPayAction
import app.idphoto.task.ChangeBackgroundUriHandler
import app.idphoto.task.ChangeBackgroundUriListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.ReplaceBackgroundResult
import kotlinx.android.synthetic.main.activity_change_background.*
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChangeBackgroundActivity : BaseActivity(R.layout.activity_change_background) {

    val viewModel: AdjustPhotoViewModel by viewModels()
    /**
     * LruCache with default sizing counts entries, so at most 10 bitmaps keyed by file name are
     * kept, and the least recently used one is evicted first.
     */
    private val bitmapCache = LruCache<String, Bitmap>(10)
    val colorAdapter by lazy { BackgroundColorAdapter() }

    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            showError(it)
        }
        viewModel.backgroundResult.observe(this) {
            showResult(it)
        }
    }

    override fun init() {
        super.init()
        rv_background_color.adapter = colorAdapter
    }

    override fun setupClickListeners() {

        tv_upload.clickWithDebounce {
            pickPhotoFromGallery(ChangeBackgroundUriHandler(this))
        }

        adjust_photo_view.clickWithDebounce {
            pickPhotoFromGallery(ChangeBackgroundUriListener(this))
        }
    }

    private fun showError(message: String) {
        hideLoading()
        Toaster.postLongToast(message)
    }

    private fun showResult(resultBean: ReplaceBackgroundResult.ResultBean) {
        colorAdapter.selectedIndex = 0

        tv_upload.visibility = View.GONE
        tv_replace.visibility = View.VISIBLE
        adjust_photo_view.visibility = View.VISIBLE
        bt_save.visibility = View.VISIBLE
        layout_color.visibility = View.VISIBLE
        layout_pay.visibility = View.GONE

        // The save and colour handlers are rebuilt on every result, so they always act on this
        // resultBean rather than a previous one.
        bt_save.clickWithDebounce(action = ChangeBackgroundApplyAction(this, resultBean))

        colorAdapter.updateData(resultBean.back_colors, true)
        colorAdapter.onColorSelected = ChangeBackgroundColorAction(this, resultBean)

        // This needs at least one file name, and the first one is shown by default.
        val defaultFileName = resultBean.file_name_list[0]
        reloadPhoto(defaultFileName)
    }

    /**
     * A cached bitmap is shown directly. Otherwise Glide loads fileName as a bitmap, then
     * onResourceReady caches it and shows it. Only that Glide success path calls hideLoading.
     */
    fun reloadPhoto(fileName: String) {
        if (bitmapCache.get(fileName) != null)
            adjust_photo_view.setImageBitmap(bitmapCache.get(fileName))
        else {
            val target = object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(drawable: Drawable?) {
                    // retry after a short delay
                    launch {
                        // After a failure the same fileName is requested again 500 ms later, and
                        // the cache check runs again before Glide is called.
                        kotlinx.coroutines.delay(500L)
                        reloadPhoto(fileName)
                    }
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    hideLoading()
                    bitmapCache.put(fileName, bitmap)
                    adjust_photo_view.setImageBitmap(bitmap)
                }

                // Nothing is released here because the loaded bitmap is handed to the view and the
                // cache instead of being kept by the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

            Glide.with(this)
                .asBitmap()
                .load(fileName)
                .into(target)
        }
    }

    /**
     * Back from the pay section returns to the colour picker, and back from the colour picker
     * returns to the upload prompt. The activity's default back handling runs only when neither
     * section is visible.
     */
    override fun onBackPressed() {
        if (layout_pay.visibility == View.VISIBLE) {
            layout_pay.visibility = View.GONE
            layout_color.visibility = View.VISIBLE
            bt_save.visibility = View.VISIBLE
        } else if (layout_color.visibility == View.VISIBLE) {
            layout_color.visibility = View.GONE
            bt_save.visibility = View.GONE
            tv_upload.visibility = View.VISIBLE
            adjust_photo_view.visibility = View.GONE
        } else
            super.onBackPressed()
    }

    // prices are stored in cents
    fun updatePayButton(isChooseAllColor: Ref.BooleanRef, appSwitch: AppSwitch?) {
        if (isChooseAllColor.element) {
            layout_all_color_service.setBackgroundResource(R.drawable.border_blue_5dp)
            layout_one_color.setBackgroundResource(R.drawable.border_gray_5dp)
            iv_all_color_selected_label.visibility = View.VISIBLE
            iv_one_color_selected_label.visibility = View.GONE
            bt_pay.text = "支付${(appSwitch?.change_multi_background_price ?: 0) / 100f}保存电子照"
        } else {
            layout_all_color_service.setBackgroundResource(R.drawable.border_gray_5dp)
            layout_one_color.setBackgroundResource(R.drawable.border_blue_5dp)
            iv_all_color_selected_label.visibility = View.GONE
            iv_one_color_selected_label.visibility = View.VISIBLE
            bt_pay.text = "支付${(appSwitch?.change_background_price ?: 0) / 100f}保存电子照"
        }
    }

    fun bindPaySection(resultBean: ReplaceBackgroundResult.ResultBean) {
        val appSwitch = AppSwitchStore.instance.getAppSwitch()

        // This mutable box starts false, so the one-colour option is preselected. The option
        // clicks and ChangeBackgroundPayAction all share it, so payment reads the latest choice.
        val isChooseAllColor = Ref.BooleanRef()

        adjust_photo_view.visibility = View.VISIBLE
        tv_upload.visibility = View.GONE
        bt_save.visibility = View.GONE


        layout_color.visibility = View.GONE
        layout_pay.visibility = View.VISIBLE

        // A missing appSwitch or price falls back to 0 for both price labels.
        AppUtils.setPriceText(tv_one_color_price, appSwitch?.change_background_price ?: 0, 14, 20, "#FF6A6A")
        AppUtils.setPriceText(tv_all_color_price, appSwitch?.change_multi_background_price ?: 0, 14, 20, "#FF6A6A")
        updatePayButton(isChooseAllColor, appSwitch)

        layout_one_color.clickWithDebounce {
            isChooseAllColor.element = false
            updatePayButton(isChooseAllColor, appSwitch)
        }

        layout_all_color_service.clickWithDebounce {
            isChooseAllColor.element = true
            updatePayButton(isChooseAllColor, appSwitch)
        }

        bt_pay.clickWithDebounce(action = ChangeBackgroundPayAction(this, resultBean, isChooseAllColor))
    }
}
