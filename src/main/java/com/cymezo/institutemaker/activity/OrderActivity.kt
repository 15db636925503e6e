/*
 * Lists the user's orders from OrderViewModel and reloads them, with loading shown, on every
 * onResume, so coming back from payment or details refreshes the list. Row buttons call back into
 * this activity as the OrderActionListener. Pay and details open their screens at once, while
 * print and delete go through the view model and are answered in observeData. Each showLoading
 * here is ended by one of the observers, directly or after a reload.
 */
package com.cymezo.institutemaker.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.OrderItemBinder
import app.idphoto.task.BaseActivity
import app.ids.ViewIds
import app.order.list.callback.OrderActionListener
import app.util.Toaster
import app.viewmodel.OrderViewModel
import com.cymezo.IDphotomaker.R
import com.cymezo.comm.dialog.MessageDialog
import com.cymezo.comm.model.OrderInfo
import com.cymezo.institutemaker.dialog.PhotoDownloadDialog

/**
 * 订单列表：每行可支付、取消、保存电子照、去冲印、查看详情
 */
class OrderActivity : BaseActivity(R.layout.activity_order), OrderActionListener {

    private val viewModel: OrderViewModel by viewModels()
    private val orderAdapter by lazy { OrderItemBinder() }

    override fun init() {
        super.init()
        // Set before the adapter is attached, so every bound row reports its button taps to this
        // activity.
        orderAdapter.listener = this
        findViewById<RecyclerView>(ViewIds.rv_order).apply {
            layoutManager = LinearLayoutManager(this@OrderActivity)
            adapter = orderAdapter
        }
    }

    override fun observeData() {
        viewModel.errorMessage.observe(this) {
            hideLoading()
            Toaster.postLongToast(it)
        }
        viewModel.orderList.observe(this) {
            hideLoading()
            orderAdapter.updateData(it, true)
        }
        // A successful delete keeps loading on screen and reloads the list; the orderList observer
        // then hides it.
        viewModel.deleteResult.observe(this) { deleted ->
            if (deleted) {
                viewModel.getOrderList()
            } else {
                hideLoading()
                Toaster.postLongToast("订单删除失败")
            }
        }
        // Answer to onPrint's request: the back number, serial number and URL are forwarded to the
        // print screen.
        viewModel.printPlatformLiveData.observe(this) { model ->
            hideLoading()
            val intent = Intent(this, PrintPlatformActivity::class.java)
            intent.putExtra("backNumber", model.backNumber)
            intent.putExtra("serialNumber", model.serialNumber)
            intent.putExtra("url", model.url)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        viewModel.getOrderList()
    }

    // 查看订单详情
    override fun onOpenDetails(orderId: String) {
        startActivity(Intent(this, OrderDetailsActivity::class.java).putExtra("orderId", orderId))
    }

    override fun onPrint(data: OrderInfo) {
        showLoading()
        viewModel.getPrintData(data.serial_number, data.back_number)
    }

    override fun onPay(data: OrderInfo) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("fee", data.fee)
        intent.putExtra("orderId", data.order_id)
        // Tells PayActivity which screen opened it; no loading is shown because nothing is fetched
        // here.
        intent.putExtra("from", "OrderActivity")
        startActivity(intent)
    }

    override fun onCancelOrder(data: OrderInfo) {
        val dialog = MessageDialog(this)
        dialog.setTitle("确认删除订单吗？")
        dialog.setContent("删除订单后，订单将不在列表中展示，\n确认从服务器删除吗？")
        // Deletion runs only after the user confirms in the dialog.
        dialog.setOnConfirmListener {
            showLoading()
            viewModel.deleteOrder(data.order_id)
        }
        dialog.showDialog()
    }

    override fun onSavePhoto(data: OrderInfo) {
        PhotoDownloadDialog.show(this, data)
    }
}
