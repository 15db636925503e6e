package app.dialog;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class RunTaskAction extends k_2 implements a<m> {
    public final PhotoDownloadTask target;

    @Override
    public Object b() {
        this.target.execute();
        return m.a;
    }

    public RunTaskAction(PhotoDownloadTask photoDownloadTask) {
        super(0);
        this.target = photoDownloadTask;
    }
}
