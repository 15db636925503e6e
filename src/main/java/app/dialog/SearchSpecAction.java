package app.dialog;

import app.ui.callback.SpecActionCallback;

import com.cymezo.comm.model.SpecInfo;
import com.cymezo.institutemaker.dialog.SearchSpecDialog;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class SearchSpecAction extends k_2 implements a<m> {
    public final SearchSpecDialog dialog;
    public final SpecInfo info;

    @Override
    public Object b() {
        this.dialog.dismiss();
        SearchSpecDialog searchDialog = this.dialog;
        SpecActionCallback callback = searchDialog.loadingDialog;
        if (callback != null) {
            callback.onSpecSelected(this.info);
        }
        return m.a;
    }

    public SearchSpecAction(SearchSpecDialog specDialog, SpecInfo specInfo) {
        super(0);
        this.dialog = specDialog;
        this.info = specInfo;
    }
}
