package app.viewmodel

import android.net.Uri

/**
 * Reads the image bytes from [imageUri] and hands them to
 * [ManufactureViewModel.uploadAndManufacture] together with [specId].
 */
suspend fun uploadWithManufactureTask(
    viewModel: ManufactureViewModel,
    imageUri: Uri,
    specId: Int?
) {
    // The whole image is read before uploading, and a null specId is passed on unchanged.
    val bytes = viewModel.readBytes(imageUri)
    viewModel.uploadAndManufacture(bytes, specId)
}
