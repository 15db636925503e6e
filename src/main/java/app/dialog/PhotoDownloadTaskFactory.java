/*
 * When invoked, creates a new PhotoDownloadTask for the stored context. The context must be a
 * BaseActivity, or the cast throws.
 */
package app.dialog;

import android.content.Context;

import app.idphoto.task.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoDownloadTaskFactory extends Lambda<PhotoDownloadTask> implements Function0<PhotoDownloadTask> {
    public final Context context;

    @Override
    public PhotoDownloadTask invoke() {
        return new PhotoDownloadTask((BaseActivity) this.context);
    }

    public PhotoDownloadTaskFactory(Context context) {
        super(0);
        this.context = context;
    }
}
