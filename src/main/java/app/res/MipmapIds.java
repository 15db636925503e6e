/*
 * Fixed drawable resource ids for three images, annotated so lint checks each use.
 */
package app.res;

import androidx.annotation.DrawableRes;

public final class MipmapIds {
    @DrawableRes
    public static final int ic_launcher = 2131558445;
    @DrawableRes
    public static final int ic_launcher_round = 2131558447;
    @DrawableRes
    public static final int logo = 2131558504;
}
