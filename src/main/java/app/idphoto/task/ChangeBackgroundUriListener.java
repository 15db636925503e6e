/*
 * A callback for a picked image: it shows loading on the change-background screen and passes the
 * image Uri to the view model's replaceBackground. The path is only null-checked.
 */
package app.idphoto.task;

import android.net.Uri;

import com.cymezo.institutemaker.activity.ChangeBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeBackgroundUriListener extends Lambda<Unit> implements Function2<Uri, String, Unit> {
    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundUriListener(ChangeBackgroundActivity changeBackgroundActivity) {
        super(2);
        this.activity = changeBackgroundActivity;
    }

    @Override
    public Unit invoke(Uri uri, String path) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(path, "$noName_1");
        // The loading state is raised first, so it covers the whole replacement request started on
        // the next line.
        this.activity.showLoading();
        this.activity.getViewModel().replaceBackground(uri);
        return Unit.INSTANCE;
    }
}
