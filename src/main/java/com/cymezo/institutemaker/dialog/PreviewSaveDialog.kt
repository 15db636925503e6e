/*
 * Each option tap updates allColor or changeClothes, reports both to onChange and re-renders
 * through the setter's refresh; the pay button hands the price for the current combination to
 * onPay.
 */
package com.cymezo.institutemaker.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.glide.AppSwitchStore
import app.util.AppUtils
import app.util.clickWithDebounce
import com.cymezo.IDphotomaker.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 保存选项：单个底色 / 全部底色、是否换正装，显示价格并去支付
 */
class PreviewSaveDialog(context: Context) : BottomPopupView(context) {

    // 保存全部底色
    var allColor = false
        set(value) {
            field = value
            // Setting this before the popup is created only stores the value, because refresh
            // stops when the price view is not found.
            refresh()
        }

    // 使用正装
    var changeClothes = false
        set(value) {
            field = value
            refresh()
        }

    // 规格支持冲印
    var print = false

    // 选项改变：(changeClothes, allColor)
    var onChange: ((Boolean, Boolean) -> Unit)? = null

    // 去支付：价格（分）
    var onPay: ((Int) -> Unit)? = null

    /**
     * Read once at construction; if it is null, every price shows as 0.
     */
    private val appSwitch = AppSwitchStore.instance.appSwitch

    override fun getImplLayoutId() = R.layout.dialog_preview_save

    override fun onCreate() {
        // print is read only here, so it must be set before the popup is created.
        findViewById<View>(R.id.tv_print_tag).isVisible = print
        findViewById<View>(R.id.iv_close).clickWithDebounce { dismiss() }
        findViewById<View>(R.id.layout_one_color).clickWithDebounce {
            allColor = false
            onChange?.invoke(changeClothes, allColor)
        }
        findViewById<View>(R.id.layout_all_color_service).clickWithDebounce {
            allColor = true
            onChange?.invoke(changeClothes, allColor)
        }
        findViewById<View>(R.id.layout_clothes_service).clickWithDebounce {
            changeClothes = !changeClothes
            onChange?.invoke(changeClothes, allColor)
        }
        findViewById<View>(R.id.bt_confirm_pay).clickWithDebounce { onPay?.invoke(fee()) }
        refresh()
    }

    /**
     * Both options give the combined price, clothes alone the clothes price, all colours alone the
     * multi-background price, and neither the base price; a missing value counts as 0.
     */
    private fun price(allColor: Boolean): Int = when {
        changeClothes && allColor -> appSwitch?.change_clothe_multi_background_price
        changeClothes -> appSwitch?.change_clothe_price
        allColor -> appSwitch?.multiple_background_price
        else -> appSwitch?.ele_price
    } ?: 0

    private fun fee(): Int = price(allColor)

    private fun refresh() {
        val totalPrice = findViewById<TextView>(R.id.tv_total_price) ?: return
        findViewById<View>(R.id.layout_one_color).setBackgroundResource(if (allColor) R.drawable.border_gray_5dp else R.drawable.border_blue_5dp)
        findViewById<View>(R.id.layout_all_color_service).setBackgroundResource(if (allColor) R.drawable.border_blue_5dp else R.drawable.border_gray_5dp)
        findViewById<ImageView>(R.id.iv_one_color_selected_label).isVisible = !allColor
        findViewById<ImageView>(R.id.iv_all_color_selected_label).isVisible = allColor
        findViewById<ImageView>(R.id.iv_clothes_selected_label).isVisible = changeClothes
        // Both option prices follow the current clothes choice, so toggling clothes changes both.
        AppUtils.setPriceText(findViewById(R.id.tv_one_color_price), price(false), 14, 20, "#FF6A6A")
        AppUtils.setPriceText(findViewById(R.id.tv_all_color_price), price(true), 14, 20, "#FF6A6A")
        AppUtils.setPriceText(totalPrice, fee(), 14, 20, "#FF6A6A")
    }
}
