/*
 * Loads the clothes colour groups through request and posts them to clothesGroups, or posts the
 * server error.
 */
package app.viewmodel

import app.network.ApiClient

fun AdjustPhotoViewModel.getClothes() = launch {
    val response = request {
        ApiClient.httpApi.getClothes()
    }
    if (response.success) {
        clothesGroups.postValue(response.data)
    } else {
        errorMessage.postValue(response.error)
    }
}
