/*
 * Loads hot spec groups through the view model's request wrapper, setting specs only when the call
 * succeeds.
 */
package app.viewmodel

import app.network.ApiClient

class HotSpecCoroutine(
    private val viewModel: SpecViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.request { ApiClient.httpApi.getHotSpecDetailGroupUrl() }
        if (result.success)
            viewModel.specs.value = result.result
    }
}
