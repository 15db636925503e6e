/*
 * Reads the external image rows from MediaStore, newest modification first, and turns such a
 * cursor into Photo objects; queryImages only builds the query and toPhotoList walks it, so
 * callers pass the first's result to the second, as queryFirstPhoto does.
 */
package app.extensions

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.cymezo.gallery.model.Photo

/**
 * 查询相册中的图片，最新的在前
 */
@Suppress("DEPRECATION")
fun queryImages(context: Context): Cursor? = context.contentResolver.query(
    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
    null,
    null,
    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
)

/**
 * 把查询结果转换为照片列表并关闭游标，firstOnly 为 true 时只取第一张
 */
@Suppress("DEPRECATION")
fun toPhotoList(cursor: Cursor?, firstOnly: Boolean): List<Photo> {
    val photos = ArrayList<Photo>()
    // use closes the cursor even if a column lookup throws; a null cursor gives an empty list.
    cursor?.use {
        val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val pathIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (it.moveToNext()) {
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(idIndex))
            // The URI is built from the row id; a null file path is stored as an empty string.
            photos.add(Photo(uri, it.getString(pathIndex) ?: ""))
            if (firstOnly) break
        }
    }
    return photos
}
