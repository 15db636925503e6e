/*
 * Queries the device's images on the IO dispatcher and groups them into an AlbumBucket. One album
 * under the "" path holds every image, and one album per parent folder is keyed by its absolute
 * path. The result goes to albums once grouping is done. On any exception the stack trace is
 * printed and albums keeps its old value.
 */
package app.gallery.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.queryImages
import app.extensions.toPhotoList
import app.gallery.model.AlbumBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class GalleryViewModel : ViewModel() {

    val albums: MutableLiveData<AlbumBucket> = MutableLiveData()

    @SuppressLint("Recycle", "InlinedApi")
    fun query(context: Context) = viewModelScope.launch {
        try {
            val bucket = withContext(Dispatchers.IO) {
                val images = toPhotoList(
                    queryImages(context), false
                )

                val albumBucket = AlbumBucket()
                for (image in images) {
                    // The all-images album is created when the first image arrives, and that image
                    // becomes its cover.
                    if (albumBucket.items.isEmpty()) {
                        albumBucket.add(
                            "所有图片",
                            "",
                            image.path,
                            image.uri
                        )
                    }
                    albumBucket.albumsByPath[""]?.photos?.add(image)

                    val folder = File(image.path).parentFile
                    if (folder != null) {
                        // add runs for every image; the image itself is appended only if a lookup
                        // by the folder's absolute path finds an album.
                        albumBucket.add(
                            folder.name,
                            folder.absolutePath,
                            image.path,
                            image.uri
                        )
                        albumBucket.albumsByPath[folder.absolutePath]?.photos?.add(image)
                    }
                }
                albumBucket
            }
            // The assignment runs after withContext returns, back on viewModelScope's main
            // dispatcher, so setting value directly is allowed.
            this@GalleryViewModel.albums.value = bucket
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
