/*
 * ImageView whose alpha becomes 0.6 while pressed and 1 otherwise, overwriting any alpha set
 * elsewhere whenever the pressed state changes.
 */
package com.cymezo.gallery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** 按下时变暗的 ImageView */
public class PressedImageView extends AppCompatImageView {
    public PressedImageView(Context context) {
        this(context, null);
    }

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
