/*
 * TextView whose alpha becomes 0.6 while pressed and 1 otherwise, overwriting any alpha set
 * elsewhere whenever the pressed state changes.
 */
package com.cymezo.gallery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 按下时变暗的 TextView */
public class PressedTextView extends AppCompatTextView {
    public PressedTextView(Context context) {
        this(context, null);
    }

    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
