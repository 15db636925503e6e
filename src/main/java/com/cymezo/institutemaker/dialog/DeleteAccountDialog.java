package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.widget.TextView;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.ids.ViewIds;

import h.m;
import h.t.b.a;

public final class DeleteAccountDialog extends CenterPopupView {
    public a<m> onConfirm;

    public DeleteAccountDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_account;
    }

    @Override
    public void r() {
        ((TextView) findViewById(ViewIds.tv_cancel)).setOnClickListener(view -> i());
        ((TextView) findViewById(ViewIds.tv_confirm)).setOnClickListener(view -> {
            // Notify the listener only once the dialog has been dismissed
            s_2 = this::notifyConfirm;
            i();
        });
    }

    private void notifyConfirm() {
        a<m> confirm = getOnConfirm();
        if (confirm != null) {
            confirm.b();
        }
    }

    public final a<m> getOnConfirm() {
        return onConfirm;
    }

    public final void setOnConfirm(a<m> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
