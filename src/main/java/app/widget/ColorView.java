/*
 * Custom view that paints a round swatch filled with a top-to-bottom gradient from a
 * SpecBackgroundColor's start colour to its end colour, and, when checked, a centred check icon
 * over it. Icons and icon size come from XML attributes, with a 31dp default size. setColor and
 * setChecked request a redraw. The drawable and size setters do not, so their changes appear on
 * the next draw. The paint, colour array and rect are reused on every draw.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import app.util.ViewExtKt;

import com.cymezo.IDphotomaker.R;

import com.cymezo.comm.model.SpecBackgroundColor;

public class ColorView extends View
{
    public final Paint paint = new Paint();
    /**
     * Two slots: start colour at index 0, end colour at index 1, rewritten on each draw.
     */
    public final int[] colorArray = new int[2];
    public final Rect checkedDrawableRect = new Rect();

    public boolean checked = false;
    public SpecBackgroundColor color;
    public Drawable checkedDrawable;
    public Drawable checkedDrawableDark;
    public float checkedDrawableSize;

    public ColorView(@NonNull final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ColorView(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);

        // The TypedArray must be recycled once read, which happens after the three values below
        // are taken.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorView);

        checkedDrawable = typedArray.getDrawable(R.styleable.ColorView_checkedIcon);
        checkedDrawableDark = typedArray.getDrawable(R.styleable.ColorView_checkedIconDark);
        // With no attribute set, 31dp is converted to pixels and used as the icon size.
        checkedDrawableSize = typedArray.getDimension(R.styleable.ColorView_checkedIconSize, ViewExtKt.dpToPx(31.f));

        typedArray.recycle();
    }

    public final Drawable getCheckedDrawable()
    {
        return checkedDrawable;
    }

    public final Drawable getCheckedDrawableDark()
    {
        return checkedDrawableDark;
    }

    public final Rect getCheckedDrawableRect()
    {
        return checkedDrawableRect;
    }

    public final float getCheckedDrawableSize()
    {
        return checkedDrawableSize;
    }

    public final SpecBackgroundColor getColor()
    {
        return color;
    }

    public final int[] getColorArray()
    {
        return colorArray;
    }

    public final Paint getPaint()
    {
        return paint;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas)
    {
        super.onDraw(canvas);
        // Nothing beyond the base view is drawn until setColor supplies a non-null colour.
        if (color == null)
        {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();

        // start and end colors, forced fully opaque
        colorArray[0] = 0xff000000 | color.getStart_color();
        colorArray[1] = 0xff000000 | color.getEnc_color();
        // round swatch filled with the start -> end gradient
        paint.setShader(new LinearGradient(0, 0, 0, height, colorArray, null, Shader.TileMode.CLAMP));
        // Radius is half the shorter side, so a 100 by 60 view gets a circle of radius 30 centred
        // at (50, 30).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        if (checked)
        {
            // light colours get the dark check mark
            final Drawable icon = checkedDrawableDark != null && ColorUtils.calculateLuminance(colorArray[0]) > 0.8 ? checkedDrawableDark : checkedDrawable;
            if (icon != null)
            {
                final int size = (int) checkedDrawableSize;
                // Centres a size-by-size square with integer division, e.g. width 100, height 60,
                // size 31 gives (34, 14, 65, 45).
                checkedDrawableRect.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
                icon.setBounds(checkedDrawableRect);
                icon.draw(canvas);
            }
        }
    }

    public final void setChecked(final boolean checked)
    {
        this.checked = checked;
        // postInvalidate schedules the redraw and may be called off the UI thread.
        postInvalidate();
    }

    public final void setCheckedDrawable(final Drawable checkedDrawable)
    {
        // No redraw is requested; the new icon shows on the next draw.
        this.checkedDrawable = checkedDrawable;
    }

    public final void setCheckedDrawableDark(final Drawable checkedDrawableDark)
    {
        this.checkedDrawableDark = checkedDrawableDark;
    }

    public final void setCheckedDrawableSize(final float checkedDrawableSize)
    {
        this.checkedDrawableSize = checkedDrawableSize;
    }

    public final void setColor(final SpecBackgroundColor color)
    {
        this.color = color;
        postInvalidate();
    }
}
