/*
 * Compresses a bitmap into an in-memory byte array on the IO dispatcher at quality 100, which PNG
 * ignores as a lossless format.
 */
package app.util

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Bitmap 按格式压缩为字节数组（IO 线程）
 */
suspend fun Bitmap.readBytes(format: Bitmap.CompressFormat): ByteArray = withContext(Dispatchers.IO) {
    val stream = ByteArrayOutputStream()
    compress(format, 100, stream)
    stream.toByteArray()
}
