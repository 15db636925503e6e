package app.dialog;

import android.content.Context;

import app.base.BaseActivity;

import h.t.b.a;
import h.t.c.k_2;

public final class ContextTaskFactory extends k_2 implements a<PhotoDownloadTask> {
    public final Context context;

    @Override
    public Object b() {
        return new PhotoDownloadTask((BaseActivity) this.context);
    }

    public ContextTaskFactory(Context context) {
        super(0);
        this.context = context;
    }
}
