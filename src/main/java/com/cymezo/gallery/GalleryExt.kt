/*
 * Returns the newest image on the IO dispatcher, reading only the first row before toPhotoList
 * closes the cursor.
 */
package com.cymezo.gallery

import app.extensions.queryImages
import app.extensions.toPhotoList
import com.cymezo.gallery.model.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册中最新的一张照片，没有时为 null
 */
suspend fun Gallery.ActivityLauncher.queryFirstPhoto(): Photo? = withContext(Dispatchers.IO) {
    toPhotoList(queryImages(activity), true).firstOrNull()
}
