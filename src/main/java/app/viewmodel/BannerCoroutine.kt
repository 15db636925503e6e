/*
 * Fetches announcement ads through the view model's request wrapper and stores them in ads only on
 * success.
 */
package app.viewmodel

import app.network.ApiClient

class BannerCoroutine(
    private val viewModel: SpecViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.request { ApiClient.httpApi.getAd("announcement") }
        if (result.success)
            viewModel.ads.value = result.result
    }
}
