/*
 * CharSequence wrapper that builds a styled SpannableString through chained calls; for example,
 * new StyledText("Terms").bold().color(c) adds two spans over all five characters. Each styling
 * method attaches a span across the whole text and returns the same object, so spans accumulate on
 * one spannable. charAt, length and subSequence read from the spannable, while toString returns
 * plain text without spans.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StyledText implements CharSequence {
    public final CharSequence source;
    public final SpannableString spannable;

    @Override
    public final char charAt(int index) {
        return spannable.charAt(index);
    }

    @Override
    public final int length() {
        return spannable.length();
    }

    @Override
    public String toString() {
        String text = spannable.toString();
        Intrinsics.checkNotNullExpressionValue(text, "get().toString()");
        return text;
    }

    public StyledText(CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.source = string;
        // Copies the text along with any spans it already carries; afterwards source.length()
        // serves as the span end and equals the copy's length.
        this.spannable = new SpannableString(this.source);
    }

    public final StyledText bold() {
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final StyledText size(int dip) {
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(dip, true);
        spannable.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final StyledText color(int color) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannable.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Taps reach action only when the TextView showing this text handles link movement, as any
     * ClickableSpan needs.
     */
    public final StyledText clickable(int color, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ColoredClickableSpan span = new ColoredClickableSpan(action, color);
        spannable.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    @Override
    public CharSequence subSequence(int startIndex, int endIndex) {
        // The returned slice keeps the spans that overlap the range.
        CharSequence sequence = spannable.subSequence(startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(sequence, "spannableString.subSequence(startIndex, endIndex)");
        return sequence;
    }
}
