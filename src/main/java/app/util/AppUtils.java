/*
 * Small helpers used across the app. They convert a server FairLevel into the beauty library's
 * FairLevel at half scale, compare the server's beauty version with the local library, name popups
 * and random image files, and render a ¥ price with separately sized symbol and amount. The only
 * state the methods share is the static dateFormat, and each method can be called on its own.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.glide.AppSwitchStore;

import com.braviro.Beauty;
import com.braviro.FairLevel;
import com.cymezo.comm.model.AppSwitch;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    /**
     * One formatter instance shared by every caller, giving minute-precision "yyyy-MM-dd HH:mm"
     * text under the Chinese locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Halves each of the seven values in getter order Leyelarge, Reyelarge, Mouthlarge, Skinwhite,
     * Skinsoft, Coseye, Facelift. The divisor is a double, so a value of 5 becomes 2.5 rather than
     * 2.
     */
    public static final FairLevel toBeautyFairLevel(com.cymezo.comm.model.FairLevel level) {
        Intrinsics.checkNotNullParameter(level, "<this>");
        return new FairLevel(level.getLeyelarge() / (double)2, level.getReyelarge() / (double)2, level.getMouthlarge() / (double)2, level.getSkinwhite() / (double)2, level.getSkinsoft() / (double)2, level.getCoseye() / (double)2, level.getFacelift() / (double)2);
    }

    /**
     * Reports outdated when the store has no AppSwitch, when the switch has no server beauty
     * version, or when that version differs from Beauty.BeautyVersion(). For example, server 3
     * with local 3 gives false, and server 4 with local 3 gives true.
     */
    public static final boolean isBeautyVersionOutdated(AppSwitchStore store) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        AppSwitch appSwitch = store.getAppSwitch();
        Integer version = appSwitch == null ? null : appSwitch.getServer_beauty_version();
        int localVersion = Beauty.BeautyVersion();
        return version == null || version.intValue() != localVersion;
    }

    public static final String getPopupClassName(BasePopupView popup) {
        Intrinsics.checkNotNullParameter(popup, "<this>");
        // Uses the runtime class, so a subclass popup yields its own fully qualified name rather
        // than BasePopupView's.
        String name = popup.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "javaClass.name");
        return name;
    }

    /**
     * Bit 1 of mask replaces format with JPEG, so mask 1 yields a .jpg name whatever format holds.
     */
    public static String randomFileName$default(Bitmap.CompressFormat format, int mask) {
        return randomFileName((mask & 1) != 0 ? Bitmap.CompressFormat.JPEG : format);
    }

    public static final String randomFileName(Bitmap.CompressFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // Keeps the last 12 characters of the 36-character UUID text, which is its final group of
        // hex digits and contains no dash.
        String name = uuid.substring(uuid.length() - 12, uuid.length());
        Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        String ext = "";
        // Only PNG and JPEG get an extension; any other format leaves ext empty, and the name is
        // returned without one.
        switch (format) {
            case PNG:
                ext = ".png";
                break;
            case JPEG:
                ext = ".jpg";
        }

        return Intrinsics.stringPlus(name, ext);
    }

    /**
     * Renders "¥ " at priceSymbolSizeInDip and the amount at priceSizeInDip, both in dip because
     * each span's second argument is true, then colours the whole text. color must be a string
     * Color.parseColor accepts, such as "#FF0000", or the call throws IllegalArgumentException.
     */
    public static final void setPriceText(TextView textView, int priceInCents, int priceSymbolSizeInDip, int priceSizeInDip, String color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(color, "color");
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
        priceBuilder.append("¥ ", new AbsoluteSizeSpan(priceSymbolSizeInDip, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Cents are divided as floats, so 250 shows as 2.5 and 100 as 1.0, not 2.50 or 1.00.
        priceBuilder.append(String.valueOf((float)priceInCents / (float)100), new AbsoluteSizeSpan(priceSizeInDip, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, priceBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(priceBuilder);
    }
}
