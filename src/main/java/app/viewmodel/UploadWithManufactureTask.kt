package app.viewmodel

import android.net.Uri

/**
 * Reads the image bytes from [imageUri] and hands them to
 * [ManufactureViewModel.uploadAndManufacture] together with [backNumber].
 */
suspend fun uploadWithManufactureTask(
    viewModel: ManufactureViewModel,
    imageUri: Uri,
    backNumber: Int?
) {
    val bytes = viewModel.readBytes(imageUri)
    viewModel.uploadAndManufacture(bytes, backNumber)
}
