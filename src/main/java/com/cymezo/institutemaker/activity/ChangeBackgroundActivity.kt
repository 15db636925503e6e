package com.cymezo.institutemaker.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View
import androidx.activity.viewModels
import app.util.KvStore
import app.util.Toaster
import app.core.common.util.bindAction
import app.core.common.util.onClick
import app.core.common.util.setPriceText
import app.viewmodel.AdjustPhotoViewModel
import app.adapter2.BackgroundColorAdapter
import app.core.maker.ui.BaseActivity
import app.idphoto.task.ChangeBackgroundApplyAction
import app.idphoto.task.ChangeBackgroundFileSelector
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

    private val viewModel: AdjustPhotoViewModel by viewModels()
    private val bitmapCache = LruCache<String, Bitmap>(10)
    private val colorAdapter by lazy { BackgroundColorAdapter() }

    override fun initObserver() {
        viewModel.errorMessage.observe(this) {
            onFileNameReceived(it)
        }
        viewModel.backgroundResult.observe(this) {
            showResult(it)
        }
    }

    override fun init() {
        super.init()
        rv_background_color.adapter = colorAdapter
    }

    override fun initListener() {

        tv_upload.onClick {
            runAction(ChangeBackgroundUriHandler(this))
        }

        adjust_photo_view.bindAction {
            runAction(ChangeBackgroundUriListener(this))
        }
    }

    private fun onFileNameReceived(fileName: String) {
        hideLoading()
        Toaster.postLongToast(fileName)
    }

    private fun showResult(resultBean: ReplaceBackgroundResult.ResultBean) {
        colorAdapter.selectedIndex = 0

        tv_upload.visibility = View.GONE
        tv_replace.visibility = View.VISIBLE
        adjust_photo_view.visibility = View.VISIBLE
        tv_upload.visibility = View.GONE
        bt_save.visibility = View.VISIBLE
        layout_color.visibility = View.VISIBLE
        layout_pay.visibility = View.GONE

        bt_save.onClick(ChangeBackgroundApplyAction(this, resultBean))

        colorAdapter.updateData(resultBean.back_colors)
        colorAdapter.onColorSelected = ChangeBackgroundFileSelector(this, resultBean)

        val defaultFileName = resultBean.file_name_list[0]
        reloadPhoto(defaultFileName)
    }

    private fun reloadPhoto(fileName: String) {
        if (bitmapCache.get(fileName) != null)
            adjust_photo_view.setImageBitmap(bitmapCache.get(fileName))
        else {
            val target = object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(drawable: Drawable?) {
                    // retry after a short delay
                    launch {
                        kotlinx.coroutines.delay(500L)
                        reloadPhoto(fileName)
                    }
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    hideLoading()
                    bitmapCache.put(fileName, bitmap)
                    adjust_photo_view.setImageBitmap(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

            Glide.with(this)
                .asBitmap()
                .load(fileName)
                .into(target)
        }
    }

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

    fun bindPaySection(resultBean: ReplaceBackgroundResult.ResultBean) {
        val switch = KvStore.getParcelable(AppSwitch::class.java)

        val isChooseAllColor = Ref.BooleanRef()

        // prices are stored in cents
        fun updatePayButton() {
            if (isChooseAllColor.element) {
                layout_all_color_service.setBackgroundResource(R.drawable.border_blue_5dp)
                layout_one_color.setBackgroundResource(R.drawable.border_gray_5dp)
                iv_all_color_selected_label.visibility = View.VISIBLE
                iv_one_color_selected_label.visibility = View.GONE
                bt_pay.text = "支付${(switch?.change_multi_background_price ?: 0) / 100f}保存电子照"
            } else {
                layout_all_color_service.setBackgroundResource(R.drawable.border_gray_5dp)
                layout_one_color.setBackgroundResource(R.drawable.border_blue_5dp)
                iv_all_color_selected_label.visibility = View.GONE
                iv_one_color_selected_label.visibility = View.VISIBLE
                bt_pay.text = "支付${(switch?.change_background_price ?: 0) / 100f}保存电子照"
            }
        }

        adjust_photo_view.visibility = View.VISIBLE
        tv_upload.visibility = View.GONE
        bt_save.visibility = View.GONE


        layout_color.visibility = View.GONE
        layout_pay.visibility = View.VISIBLE

        tv_one_color_price.setPriceText(switch?.change_background_price ?: 0, 14, 20, "#FF6A6A")
        tv_all_color_price.setPriceText(switch?.change_multi_background_price ?: 0, 14, 20, "#FF6A6A")
        updatePayButton()

        layout_one_color.onClick() {
            isChooseAllColor.element = false
            updatePayButton()
        }

        layout_all_color_service.onClick() {
            isChooseAllColor.element = true
            updatePayButton()
        }

        bt_pay.onClick(ChangeBackgroundPayAction(this, resultBean, isChooseAllColor))
    }
}
