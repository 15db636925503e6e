/*
 * Glide bitmap transformation that copies the source into a pooled bitmap of the same size and
 * strokes a coloured rectangle around its edge. The border settings are baked into transformId,
 * which serves as the disk cache key and as the basis of equals and hashCode. Glide therefore
 * treats two instances with equal size and colour as the same transformation and can share their
 * cached results.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderTransformation extends BitmapTransformation {
    public final String transformId;
    public final Rect bounds;
    public final Paint borderPaint;

    public BorderTransformation(float borderSize, int color) {
        // Class name, size and colour are concatenated; for example, size 4.0f and color -1 append
        // "4.0-1". Changing this text changes every cached result key.
        this.transformId = BorderTransformation.class.getName() + borderSize + color;
        this.bounds = new Rect();
        this.borderPaint = new Paint();
        this.borderPaint.setColor(color);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(borderSize);
        this.borderPaint.setDither(true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] bytes = this.transformId.getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output takes the source's dimensions; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // bounds is reused on every call instead of being allocated per transform.
        this.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(toTransform, null, this.bounds, null);
        // The stroke is centred on the bitmap edge, so half of borderSize falls outside the canvas
        // and only the inner half is visible.
        canvas.drawRect(this.bounds, this.borderPaint);
        return bitmap;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BorderTransformation && this.transformId.equals(((BorderTransformation) other).transformId);
    }

    @Override
    public int hashCode() {
        return this.transformId.hashCode();
    }
}
