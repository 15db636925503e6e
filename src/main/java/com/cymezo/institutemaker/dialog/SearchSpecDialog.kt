/*
 * A bottom popup that searches specs with the hosting activity's SearchViewModel and lists the
 * results. A search started from the button or from any keyboard action hides the keyboard,
 * reports onLoadingStart to callback and calls the view model. Both the result observer and the
 * error observer report onLoadingFinish. Tapping a row runs SearchSpecAction with this dialog and
 * the row's SpecInfo.
 */
package com.cymezo.institutemaker.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SpecSearchAdapter
import app.dialog.SearchSpecAction
import app.ui.callback.SpecActionCallback
import app.util.Toaster
import app.util.clickWithDebounce
import app.viewmodel.SearchViewModel
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.model.SpecInfo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils

/**
 * 选择规格：按关键字搜索规格，选中后关闭并回调 [SpecActionCallback.onSpecSelected]
 */
class SearchSpecDialog(context: Context) : BottomPopupView(context) {

    // 拍照页的回调：搜索时的加载状态和选中的规格
    @JvmField
    var callback: SpecActionCallback? = null

    /**
     * The context must be a FragmentActivity, or construction fails with a ClassCastException.
     */
    private val activity = context as FragmentActivity
    /**
     * Scoped to the activity, so it is the same instance as any SearchViewModel the activity
     * obtains, and observers on both sides see the same results.
     */
    private val viewModel by lazy { ViewModelProvider(activity).get(SearchViewModel::class.java) }
    private val specAdapter = SpecSearchAdapter()

    fun showWithCallback(callback: SpecActionCallback) {
        this.callback = callback
        show()
    }

    override fun getImplLayoutId() = R.layout.dialog_search_spec

    override fun onCreate() {
        val input = findViewById<EditText>(R.id.et_search_input)
        findViewById<RecyclerView>(R.id.rv_spec).adapter = specAdapter
        specAdapter.setItemClick { _, _, spec -> SearchSpecAction(this, spec as SpecInfo).invoke() }
        findViewById<View>(R.id.bt_search).clickWithDebounce { search(input.text.toString()) }
        input.setOnEditorActionListener { _, _, _ ->
            search(input.text.toString())
            true
        }
        findViewById<View>(R.id.iv_close).clickWithDebounce { dismiss() }

        // Observed with the activity as owner, so these observers stay registered after the dialog
        // is dismissed, until the activity is destroyed.
        viewModel.specs.observe(activity) {
            callback?.onLoadingFinish()
            specAdapter.updateData(it, true)
            findViewById<View>(R.id.layout_search_empty).isVisible = it.isEmpty()
        }
        viewModel.errorMessage.observe(activity) {
            callback?.onLoadingFinish()
            Toaster.postShortToast(it)
        }
    }

    private fun search(keyword: String) {
        KeyboardUtils.hideSoftInput(findViewById(R.id.et_search_input))
        callback?.onLoadingStart()
        viewModel.search(keyword)
    }
}
