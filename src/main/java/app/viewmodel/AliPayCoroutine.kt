/*
 * Asks the server for an Alipay payment on payId and posts the response, or an error, to
 * PayViewModel.
 */
package app.viewmodel

import app.network.ApiClient

class AliPayCoroutine(private val viewModel: PayViewModel, private val payId: String) {
    suspend fun run() {
        val response = viewModel.request {
            ApiClient.getHttpApi().getAlipay(payId)
        }
        if (response.success) {
            viewModel.aliPayResult.postValue(response)
        } else {
            // Falls back to a fixed message when the server gives no error text.
            viewModel.errorMessage.postValue(response.error ?: "支付宝付款失败")
        }
    }
}
