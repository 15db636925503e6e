/*
 * Fetches the customer service phone number and posts it to servicePhone on success.
 */
package app.viewmodel

import app.network.ApiClient

internal suspend fun SpecViewModel.loadServicePhone() {
    request { ApiClient.getHttpApi().getCustomerServicePhone() }.takeIf { it.success }?.let {
        servicePhone.value = it.phone_number
    }
}
