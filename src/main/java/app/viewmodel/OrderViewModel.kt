/*
 * Exposes order operations to the UI as coroutine jobs whose results land in LiveData fields:
 * building, fetching, listing and deleting orders, preparing a print-platform link and emailing an
 * order. Each launched job runs its call through the inherited request helper. On success it
 * writes the payload to its own LiveData, and on failure it writes the server's error, or a fixed
 * fallback text, to the shared errorMessage. synchronizeOrderState is the only suspend method, and
 * it returns its answer instead of posting it.
 */
package app.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.res.App
import app.glide.AppSwitchStore
import app.util.KvStore
import com.cymezo.comm.model.AppSwitch
import com.cymezo.comm.model.BaseResponse
import com.cymezo.comm.model.BuildOrderResult
import com.cymezo.comm.model.OrderInfo
import com.cymezo.comm.model.PrintPlatformModel
import com.cymezo.comm.model.RequestPrintData
import com.cymezo.comm.model.RequestSendMail
import kotlinx.coroutines.Job

open class OrderViewModel : ManufactureViewModel() {

    val buildOrderResult = MutableLiveData<BuildOrderResult>()
    val orderInfo = MutableLiveData<OrderInfo>()
    val orderList = MutableLiveData<List<OrderInfo>>()
    /**
     * Holds the raw success flag, so observers also receive false on failure, and no errorMessage
     * is set in that case.
     */
    val deleteResult = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; failures are reported through errorMessage instead.
     */
    val sendMailResult = MutableLiveData<Boolean>()

    fun buildOrder(
        serial_number: String,
        backNumber: Int,
        promotionCode: String? = null,
        changeClothes: Boolean,
        insurance: Boolean = false
    ): Job {
        return launch {
            // Passes this view model and every argument unchanged to buildOrderTask inside the
            // launched job.
            buildOrderTask(
                this@OrderViewModel,
                serial_number,
                backNumber,
                promotionCode,
                changeClothes,
                insurance
            )
        }
    }

    /**
     * Must be called from a coroutine. It returns false both when the order is unpaid and when the
     * query fails, so only errorMessage tells the two apart.
     */
    suspend fun synchronizeOrderState(orderId: String): Boolean {
        val orderState = request(SyncOrderStateRequest(orderId))
        if (orderState.success)
            return orderState.pay_state
        errorMessage.value = orderState.error ?: "无法查询订单"
        return false
    }

    fun deleteOrder(orderId: String): Job {
        return launch {
            val baseResponse =
                request { ApiClient.getHttpApi().deleteEleOrder(orderId) }
            deleteResult.value = baseResponse.success
        }
    }

    fun getOrderInfo(orderId: String): Job {
        return launch {
            val order =
                request { ApiClient.getHttpApi().getMultiBackOrder(orderId) }
            if (order.success) orderInfo.value = order.result
            else errorMessage.value = order.error ?: "无法查询订单"
        }
    }

    fun getOrderList(): Job {
        return launch {
            // Posts the response's order_list_final_ordered field rather than any other list in
            // the response.
            val orders = request { ApiClient.getHttpApi().getOrders("all") }
            if (orders.success) orderList.value = orders.order_list_final_ordered
            else errorMessage.value = orders.error ?: "无法查询订单"
        }
    }

    fun getPrintData(serialNumber: String, backNumber: Int): Job {
        return launch {
            val data = RequestPrintData()
            data.back_number = backNumber
            data.serial_number = serialNumber
            val response =
                request { ApiClient.getHttpApi().getPrintPlatformKey(ApiClient.jsonBody(data)) }
            if (response.success) {
                val builder = Uri
                    .parse("https://print.example/ipd/")
                    .buildUpon()
                builder.appendQueryParameter("image_url", response.image_url)
                builder.appendQueryParameter("spec_name", response.spec_name)
                builder.appendQueryParameter(
                    "sheets_number",
                    response.unit_per_printing.toString()
                )
                // The token is "Bearer ", then the switch's print_platform_id, a colon and the
                // stored user_key. If the switch or the key is missing, the concatenation inserts
                // the text "null".
                builder.appendQueryParameter(
                    "token",
                    "Bearer " + AppSwitchStore.instance.getAppSwitch()?.print_platform_id + ":" + KvStore.kv.getString(
                        "user_key", null
                    )
                )
                // Offers both payment methods only when the WX app is reported as installed, and
                // otherwise offers alipay alone.
                builder.appendQueryParameter(
                    "payment", if (App.getInstance().getWxApi().isWXAppInstalled) {
                        "wechat,alipay"
                    } else {
                        "alipay"
                    }
                )
                // Posts the finished link together with the serial number, a false flag and the
                // back number to the inherited printPlatformLiveData.
                printPlatformLiveData.value = PrintPlatformModel(
                    builder.toString(),
                    serialNumber,
                    false,
                    backNumber = backNumber
                )
            } else errorMessage.value = response.error ?: "无法查询订单"
        }
    }

    fun sendMail(
        orderId: String,
        mail: String,
        filename: String?,
        whatHasChanged: String?,
        whatToChange: String?
    ): Job {
        return launch {
            val requestData = RequestSendMail()
            requestData.filename = filename
            requestData.user_email = mail
            // Custom data is attached only when whatHasChanged is non-null, and whatToChange may
            // still be null inside it.
            if (whatHasChanged != null)
                requestData.custom_data = RequestSendMail.CustomData(whatHasChanged, whatToChange)
            val response =
                request {
                    ApiClient.getHttpApi().sendEmail(orderId, ApiClient.jsonBody(requestData))
                }
            if (response.success) sendMailResult.value = true
            else errorMessage.value = response.error ?: "发送失败"
            return@launch
        }
    }
}
