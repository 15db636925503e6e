/*
 * Rotates the chosen image to match its EXIF orientation and saves it as a full-quality JPEG in
 * the activity's cache directory. It then checks the rotated size against the spec's pixel size
 * and, if large enough, opens the crop screen with the file's URI and dimensions. Any exception
 * shows a toast asking the user to pick another image.
 */
package app.idphoto.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.util.AppUtils
import app.util.Toaster
import com.cymezo.comm.model.SpecInfo
import com.cymezo.institutemaker.activity.CropHomeActivity
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 按EXIF方向旋转原图并写入缓存文件，原图尺寸不小于规格尺寸时进入裁剪
 */
suspend fun parseImageCoroutine(filePath: String, activity: CropHomeActivity, specInfo: SpecInfo) {
    try {
        val oldExif = ExifInterface(filePath)
        val oldOrientation = oldExif.getAttribute("Orientation")
        // A missing or unlisted orientation maps to 360. That value passes the != 0 check, and a
        // 360° rotation leaves the pixels unchanged.
        val orientation = when (oldOrientation?.toInt()) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 360   // 360即无旋转角
        }
        val matrix = Matrix().apply {
            if (orientation != 0) {
                setRotate(orientation.toFloat())
            }
        }

        val oldBitmap = BitmapFactory.decodeFile(filePath)
        // For 90 or 270 degrees the width and height swap. For example, a 4000×3000 image tagged
        // ROTATE_90 becomes 3000×4000.
        val bitmap =
            Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true)

        val photoFile =
            File(activity.cacheDir, AppUtils.randomFileName(Bitmap.CompressFormat.JPEG))
                .apply { createNewFile() }
        photoFile.writeBytes(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray())
        oldBitmap.recycle()   // 释放bitmap所占用的内存

        // The rotated size is saved before recycling and is what the spec checks and the crop
        // screen receive.
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        // 立即释放bitmap占用的内存
        bitmap.recycle()

        // 原图宽度小于规格宽度，不可裁剪
        val cropWidth = specInfo.photo_params.px_size.getOrNull(0)?.toInt() ?: 0
        // If px_size has no width entry, cropWidth is 0 and this check always passes. The cached
        // file has already been written by this point.
        if (cropWidth > bitmapWidth) {
            Toaster.postLongToast("原图宽度小于规格宽度，不可裁剪")
            return
        }

        val cropHeight = specInfo.photo_params.px_size.getOrNull(1)?.toInt() ?: 0
        if (cropHeight > bitmapHeight) {
            Toaster.postLongToast("原图高度度小于规格高度，不可裁剪")
            return
        }

        val uri = Uri.fromFile(photoFile)
        CropHomeActivity.launchPhotoProcess(
            activity,
            specInfo,
            uri,
            bitmapWidth,
            bitmapHeight
        )
    } catch (e: Exception) {
        Toaster.postLongToast("图片解析时出现错误，请重新选择图片")
    }
}
