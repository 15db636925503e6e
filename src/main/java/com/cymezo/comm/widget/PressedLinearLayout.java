/*
 * LinearLayout whose alpha becomes 0.6 while pressed and 1 otherwise, overwriting any alpha set
 * elsewhere whenever the pressed state changes.
 */
package com.cymezo.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** 按下时变暗的 LinearLayout */
public class PressedLinearLayout extends LinearLayout {
    public PressedLinearLayout(Context context) {
        this(context, null);
    }

    public PressedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
