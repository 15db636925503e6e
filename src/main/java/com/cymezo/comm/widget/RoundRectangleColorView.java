/*
 * ColorView subclass that replaces the parent's drawing entirely, using inherited color,
 * colorArray, paint and checked-icon fields to fill a 4 dp rounded rectangle and, when checked,
 * centre an icon on it.
 */
package com.cymezo.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import app.util.ViewExtKt;
import app.widget.ColorView;

/** 圆角矩形的背景色块：起始色到结束色的渐变，选中时居中画勾（浅色用深色勾） */
public class RoundRectangleColorView extends ColorView {
    private final RectF rect = new RectF();

    public RoundRectangleColorView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // 不画父类的圆形色块，改画圆角矩形
        if (color == null) {
            // Without a colour nothing is drawn, not even the check icon.
            return;
        }
        int width = getWidth();
        int height = getHeight();
        colorArray[0] = 0xff000000 | color.getStart_color();
        colorArray[1] = 0xff000000 | color.getEnc_color();
        rect.set(0, 0, width, height);
        paint.setShader(new LinearGradient(0, 0, 0, height, colorArray[0], colorArray[1], Shader.TileMode.CLAMP));
        float radius = ViewExtKt.dpToPx(4);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Cleared because paint is an inherited field, so later uses of it do not keep this
        // gradient.
        paint.setShader(null);

        // The dark icon is used only if it exists and the start colour's luminance exceeds 0.8, as
        // with white; otherwise the normal one is used.
        Drawable icon = checkedDrawableDark != null && ColorUtils.calculateLuminance(colorArray[0]) > 0.8 ? checkedDrawableDark : checkedDrawable;
        if (checked && icon != null) {
            // The icon is capped at the smaller side: a size of 48 on a 40x30 view gives 30,
            // placed at (5,0)-(35,30).
            int size = (int) Math.min(checkedDrawableSize, Math.min(width, height));
            checkedDrawableRect.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
            icon.setBounds(checkedDrawableRect);
            icon.draw(canvas);
        }
    }
}
