/*
 * Clickable text span that runs a stored Kotlin function when tapped and paints its text in a
 * fixed colour without an underline.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ColoredClickableSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final int color;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public ColoredClickableSpan(Function0<Unit> action, int color) {
        this.action = action;
        this.color = color;
    }
}
