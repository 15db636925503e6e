/*
 * Asks the server for a WeChat payment on payId and posts the response, or an error, to
 * PayViewModel.
 */
package app.viewmodel

import app.network.ApiClient

class WxPayCoroutine(private val viewModel: PayViewModel, private val payId: String) {

    suspend fun run() {
        val response = viewModel.request {
            ApiClient.getHttpApi().getWechatPay(payId)
        }

        if (response.success) {
            viewModel.wechatPayResult.postValue(response)
        } else {
            // Falls back to a fixed message when the server gives no error text.
            viewModel.errorMessage.postValue(response.error ?: "微信付款失败")
        }
    }
}
