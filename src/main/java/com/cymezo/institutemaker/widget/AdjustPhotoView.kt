/*
 * Sizes itself to the spec's pixel aspect ratio, paints the chosen gradient behind wherever the
 * image lands, and can draw dashed guide lines; setPhotoSize triggers a relayout, the other
 * setters redraw, and setOriginalImage keeps the source bitmap that applyFairLevel later passes to
 * Beauty.
 */
package com.cymezo.institutemaker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.AppUtils
import app.util.dpToPx
import app.util.toDrawable
import com.braviro.Beauty
import com.cymezo.comm.model.FairLevel
import com.cymezo.comm.model.SpecBackgroundColor

/**
 * 调整照片：按规格尺寸比例显示抠好的人像，底下铺所选的背景色（起始色 -> 结束色渐变），可画参考线
 */
class AdjustPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 规格像素尺寸（宽、高）与毫米尺寸
    private var pxSize: List<String> = emptyList()
    private var mmSize: List<String> = emptyList()
    private var drawLine = false
    /**
     * While null, nothing is drawn behind the image.
     */
    private var photoBackground: Drawable? = null
    private var originalImage: Bitmap? = null

    // 照片在视图中的区域
    private val photoRect = RectF()

    /**
     * Semi-transparent white, 1 dp wide, dashed 4 dp on and 4 dp off.
     */
    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#99FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx()
        pathEffect = DashPathEffect(floatArrayOf(4.dpToPx(), 4.dpToPx()), 0f)
    }

    fun setPhotoSize(pxSize: List<String>, mmSize: List<String>) {
        this.pxSize = pxSize
        this.mmSize = mmSize
        // Relayout is needed because onMeasure derives the size from pxSize.
        requestLayout()
    }

    fun setDrawLine(drawLine: Boolean) {
        this.drawLine = drawLine
        invalidate()
    }

    fun changeBackgroundColor(color: SpecBackgroundColor) {
        photoBackground = color.toDrawable()
        invalidate()
    }

    fun setOriginalImage(bitmap: Bitmap) {
        originalImage = bitmap
        // Also replaces any beautified image on display.
        setImageBitmap(bitmap)
    }

    /**
     * 本地美颜：以服务端给的中间结果和原图运行美颜库
     */
    fun applyFairLevel(beautyBytes: ByteArray, fairLevel: FairLevel) {
        // Does nothing unless setOriginalImage was called first.
        val original = originalImage ?: return
        setImageBitmap(Beauty().beauty(AppUtils.toBeautyFairLevel(fairLevel), beautyBytes, original))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Missing, non-numeric or non-positive sizes keep the measurement from super.
        val pxWidth = pxSize.getOrNull(0)?.toFloatOrNull() ?: return
        val pxHeight = pxSize.getOrNull(1)?.toFloatOrNull() ?: return
        if (pxWidth <= 0f || pxHeight <= 0f) return
        // 在可用空间内保持规格的宽高比
        var width = measuredWidth
        // Width first: for 295x413 px and 600x700 available, the height would be 840, too tall, so
        // the view becomes 700 high and 500 wide.
        var height = (width * pxHeight / pxWidth).toInt()
        // A zero measured height skips the height cap.
        if (height > measuredHeight && measuredHeight > 0) {
            height = measuredHeight
            width = (height * pxWidth / pxHeight).toInt()
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val image = drawable
        if (image == null) {
            photoRect.set(0f, 0f, width.toFloat(), height.toFloat())
        } else {
            // The drawable's bounds go through imageMatrix and the padding offset to match where
            // ImageView draws it; without a drawable the whole view is used.
            photoRect.set(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            imageMatrix.mapRect(photoRect)
            photoRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        }
        // 背景色铺在照片下面
        photoBackground?.let {
            it.setBounds(photoRect.left.toInt(), photoRect.top.toInt(), photoRect.right.toInt(), photoRect.bottom.toInt())
            it.draw(canvas)
        }
        super.onDraw(canvas)
        if (drawLine) {
            // 参考线：头顶、下巴和中线
            val h = photoRect.height()
            // The lines sit at 10% and 75% of the photo height: on a 400 px photo, 40 and 300 px
            // from its top.
            canvas.drawLine(photoRect.left, photoRect.top + h * 0.1f, photoRect.right, photoRect.top + h * 0.1f, linePaint)
            canvas.drawLine(photoRect.left, photoRect.top + h * 0.75f, photoRect.right, photoRect.top + h * 0.75f, linePaint)
            canvas.drawLine(photoRect.centerX(), photoRect.top, photoRect.centerX(), photoRect.bottom, linePaint)
        }
    }
}
