package app.viewmodel

import app.network.ApiClient

internal suspend fun SpecViewModel.loadServicePhone() {
    request { ApiClient.getHttpApi().getCustomerServicePhone() }.takeIf { it.success }?.let {
        message.value = it.phone_number
    }
}
