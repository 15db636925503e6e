/*
 * When invoked, shows an alert on the host task's activity that asks whether to allow the
 * permission. Its one button passes the click to the host's openAppSettings.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDownloadTask host;

    @Override
    public Unit invoke() {
        PhotoDownloadTask task = this.host;
        AlertDialog.Builder builder = new AlertDialog.Builder(task.getActivity());
        builder.setTitle("是否允许使用权限");
        DialogInterface.OnClickListener listener = (dialog, which) -> task.openAppSettings(dialog, which);
        builder.setPositiveButton("去设置", listener);
        // Not cancelable, so the user can leave the dialog only through the settings button.
        builder.setCancelable(false);
        builder.show();
        return Unit.INSTANCE;
    }

    public PermissionDialogAction(PhotoDownloadTask photoDownloadTask) {
        super(0);
        this.host = photoDownloadTask;
    }
}
