/*
 * Shows a centered confirmation popup for deleting an account. Cancel only closes it. Confirm
 * closes it first and then runs the onConfirm callback, if one is set.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountDialog extends CenterPopupView {
    /**
     * May be null, in which case confirming just closes the dialog.
     */
    public Function0<Unit> onConfirm;

    public DeleteAccountDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_account;
    }

    @Override
    public void onCreate() {
        // Cancel never calls onConfirm.
        findViewById(ViewIds.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(ViewIds.tv_confirm).setOnClickListener(view -> {
            // Notify the listener only once the dialog has been dismissed
            dismissWith(this::notifyConfirm);
        });
    }

    /**
     * Reads the callback at the time of the call, so a callback set after the dialog opened is
     * still used.
     */
    private void notifyConfirm() {
        Function0<Unit> confirm = getOnConfirm();
        if (confirm != null) {
            confirm.invoke();
        }
    }

    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    public final void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
