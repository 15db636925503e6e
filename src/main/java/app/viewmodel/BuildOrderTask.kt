package app.viewmodel

import app.network.ApiClient

/**
 * Builds an order for the given serial number and publishes either the result
 * or an error message on [orderViewModel].
 */
suspend fun buildOrderTask(
    orderViewModel: OrderViewModel,
    serialNumber: String,
    backNumber: Int,
    promotionCode: String?,
    changeClothes: Boolean,
    insurance: Boolean
) {
    val result = orderViewModel.request {
        val api = ApiClient.getHttpApi()
        // is_fair is always sent as true, and promotionCode is included even when it is null.
        val body = ApiClient.jsonBody(
            "serial_number" to serialNumber,
            "is_fair" to true,
            "back_number" to backNumber,
            "promotion_code" to promotionCode,
            "change_clothes" to changeClothes,
            "insurance_service" to insurance
        )
        api.createEleOrder(body)
    }
    // On failure buildOrderResult keeps its previous value, and the fixed fallback text is shown
    // when error is null.
    if (result.success) {
        orderViewModel.buildOrderResult.value = result
    } else {
        orderViewModel.errorMessage.value = result.error ?: "订单创建失败"
    }
}
