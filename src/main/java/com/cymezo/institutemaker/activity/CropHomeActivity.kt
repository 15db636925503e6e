/*
 * Lets the user search specs through SearchViewModel, choose one from the result list and pick a
 * photo from the gallery; the two choices are kept in specInfo and imagePath. Confirm checks that
 * both are set, spec first, and then parses the image on the IO dispatcher with
 * parseImageCoroutine. launchPhotoProcess runs CropHomeGoCropJob on the main dispatcher with the
 * chosen spec, the photo Uri and its original width and height.
 */
package com.cymezo.institutemaker.activity

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SpecSearchAdapter
import app.idphoto.task.BaseActivity
import app.idphoto.task.CropHomeGoCropJob
import app.idphoto.task.CropHomePickCallback
import app.idphoto.task.parseImageCoroutine
import app.ids.ViewIds
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.SearchViewModel
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.SpecInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 裁剪工具首页：选择照片和规格，原图够大时进入裁剪页
 */
class CropHomeActivity : BaseActivity(R.layout.activity_crop_home) {

    // 已选照片的文件路径
    @JvmField
    var imagePath: String? = null

    /**
     * Set only by a click on a spec row; it stays null until then, which blocks confirm.
     */
    private var specInfo: SpecInfo? = null
    private val viewModel: SearchViewModel by viewModels()
    private val specAdapter by lazy { SpecSearchAdapter() }

    override fun init() {
        super.init()
        findViewById<RecyclerView>(ViewIds.rv_spec).apply {
            layoutManager = LinearLayoutManager(this@CropHomeActivity)
            adapter = specAdapter
        }
        // Rows are expected to carry SpecInfo; the cast fails for any other item type.
        specAdapter.setItemClick { _, _, data ->
            specInfo = data as SpecInfo
            findViewById<TextView>(ViewIds.tv_spec_name).setText("已选规格：" + data.photo_params.spec_name)
        }
    }

    override fun observeData() {
        viewModel.specs.observe(this) {
            specAdapter.updateData(it, true)
        }
        viewModel.errorMessage.observe(this) {
            Toaster.postLongToast(it)
        }
    }

    override fun setupClickListeners() {
        findViewById<View>(ViewIds.bt_search).clickWithDebounce {
            viewModel.search(findViewById<EditText>(ViewIds.et_search_input).text.toString())
        }
        findViewById<View>(ViewIds.tv_upload).clickWithDebounce {
            pickPhotoFromGallery(CropHomePickCallback(this))
        }
        findViewById<View>(ViewIds.tv_replace).clickWithDebounce {
            pickPhotoFromGallery(CropHomePickCallback(this))
        }
        findViewById<View>(ViewIds.bt_confirm).clickWithDebounce {
            // Copied into vals so the null checks smart-cast, and so the coroutine works with the
            // values seen at the click even if the fields change later.
            val spec = specInfo
            val path = imagePath
            when {
                spec == null -> Toaster.postShortToast("请先选择规格")
                path == null -> Toaster.postShortToast("请先选择照片")
                else -> launch(Dispatchers.IO) { parseImageCoroutine(path, this@CropHomeActivity, spec) }
            }
        }
    }

    companion object {
        // 进入裁剪页（goCrop 的协程体为 CropHomeGoCropJob）
        @JvmStatic
        fun launchPhotoProcess(activity: CropHomeActivity, specInfo: SpecInfo, uri: Uri, originalWidth: Int, originalHeight: Int) {
            // The job object is cast to the suspend lambda type that launch takes and runs as the
            // coroutine body on the main dispatcher.
            @Suppress("UNCHECKED_CAST")
            activity.launch(
                Dispatchers.Main,
                block = CropHomeGoCropJob(activity, specInfo, uri, originalWidth, originalHeight, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
