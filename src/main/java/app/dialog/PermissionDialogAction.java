package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import e.b.k.h_2;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class PermissionDialogAction extends k_2 implements a<m> {
    public final PhotoDownloadTask host;

    @Override
    public Object b() {
        PhotoDownloadTask task = this.host;
        h_2.a builder = new h_2.a(task.activity);
        builder.a.f = "是否允许使用权限";
        DialogInterface.OnClickListener listener = (dialog, which) -> PhotoDownloadTask.onSettingsClick(task, dialog, which);
        AlertController.b params = builder.a;
        params.i = "去设置";
        params.j = listener;
        builder.a.m = false;
        builder.b();
        return m.a;
    }

    public PermissionDialogAction(PhotoDownloadTask photoDownloadTask) {
        super(0);
        this.host = photoDownloadTask;
    }
}
