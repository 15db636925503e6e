package app.viewmodel

import app.network.ApiClient

class WebVersionCoroutine(private val viewModel: WebViewModel) {

    suspend fun run() {
        val code = viewModel.request {
            ApiClient.getHttpApi().getPersonalInfoExcel()
        }
        viewModel.taskCode.i(code)
    }

}
