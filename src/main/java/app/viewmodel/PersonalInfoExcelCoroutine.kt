/*
 * Requests the personal info export and posts the returned code to taskCode without checking it.
 */
package app.viewmodel

import app.network.ApiClient

class PersonalInfoExcelCoroutine(private val viewModel: PersonalInfoViewModel) {

    suspend fun run() {
        val code = viewModel.request {
            ApiClient.getHttpApi().getPersonalInfoExcel()
        }
        viewModel.taskCode.postValue(code)
    }

}
