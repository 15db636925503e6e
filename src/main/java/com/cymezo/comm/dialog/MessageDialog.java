/*
 * Centered XPopup dialog with a title, optional content, and confirm and cancel buttons. Callers
 * set the texts, listeners and autoDismiss before showing it, because onCreate copies the texts
 * into the views and nothing here updates them afterwards. Each button click first dismisses the
 * popup when autoDismiss is true, then runs its listener if one is set.
 */
package com.cymezo.comm.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.res.LayoutIds;
import app.ids.ViewIds;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDialog extends CenterPopupView {
    /**
     * When true, either button closes the popup before its listener runs; when false, the popup
     * stays open and a listener has to close it if needed.
     */
    public boolean autoDismiss = true;
    public CharSequence cancel;
    /**
     * May be null, in which case a click only dismisses, as autoDismiss allows.
     */
    public Function0<Unit> cancelListener;
    public CharSequence confirm;
    public Function0<Unit> confirmListener;
    public CharSequence content;
    public CharSequence title;

    public MessageDialog(Context context) {
        super(context);
    }

    // Starts from a fresh popup configuration before handing over to the base view.
    public final void showDialog() {
        popupInfo = new PopupInfo();
        show();
    }

    /**
     * Dismisses first when autoDismiss is set, then invokes the cancel listener, if any.
     */
    public static final void onCancelClick(MessageDialog dialog, View view) {
        if (dialog.getAutoDismiss()) {
            dialog.dismiss();
        }
        Function0<Unit> onCancelListener = dialog.getOnCancelListener();
        if (onCancelListener != null) {
            onCancelListener.invoke();
        }
    }

    /**
     * Same order as the cancel handler, applied to the confirm listener.
     */
    public static final void onConfirmClick(MessageDialog dialog, View view) {
        if (dialog.getAutoDismiss()) {
            dialog.dismiss();
        }
        Function0<Unit> onConfirmListener = dialog.getOnConfirmListener();
        if (onConfirmListener != null) {
            onConfirmListener.invoke();
        }
    }

    public final boolean getAutoDismiss() {
        return this.autoDismiss;
    }

    public final CharSequence getCancel() {
        return this.cancel;
    }

    public final CharSequence getConfirm() {
        return this.confirm;
    }

    public final CharSequence getContent() {
        return this.content;
    }

    /**
     * Layout inflated by the base popup; it must contain tv_cancel, tv_confirm, tv_content and
     * tv_title, which onCreate looks up.
     */
    public int getImplLayoutId() {
        return LayoutIds.dialog_message;
    }

    public final Function0<Unit> getOnCancelListener() {
        return this.cancelListener;
    }

    public final Function0<Unit> getOnConfirmListener() {
        return this.confirmListener;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    /**
     * Wires both buttons, then fills the views from the fields; the title is set even when null.
     */
    public void onCreate() {
        findViewById(ViewIds.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MessageDialog.onCancelClick(MessageDialog.this, view);
            }
        });
        findViewById(ViewIds.tv_confirm).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MessageDialog.onConfirmClick(MessageDialog.this, view);
            }
        });
        // Null button texts leave the layout's own text in place.
        CharSequence confirmText = this.confirm;
        if (confirmText != null) {
            ((TextView) findViewById(ViewIds.tv_confirm)).setText(confirmText);
        }
        CharSequence cancelText = this.cancel;
        if (cancelText != null) {
            ((TextView) findViewById(ViewIds.tv_cancel)).setText(cancelText);
        }
        CharSequence contentText = this.content;
        // Null content hides the view with GONE so it takes no space; otherwise link movement lets
        // clickable spans in the content respond to taps, and the transparent highlight hides
        // their press color.
        if (contentText == null) {
            TextView textView = findViewById(ViewIds.tv_content);
            textView.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(ViewIds.tv_content)).setText(contentText);
            ((TextView) findViewById(ViewIds.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) findViewById(ViewIds.tv_content)).setHighlightColor(Color.TRANSPARENT);
        }
        ((TextView) findViewById(ViewIds.tv_title)).setText(this.title);
    }

    public final void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Setters only store values; set them before the dialog is shown, since onCreate reads them
     * then.
     */
    public final void setCancel(CharSequence cancel) {
        this.cancel = cancel;
    }

    public final void setConfirm(CharSequence confirm) {
        this.confirm = confirm;
    }

    public final void setContent(CharSequence content) {
        this.content = content;
    }

    public final void setOnCancelListener(Function0<Unit> listener) {
        this.cancelListener = listener;
    }

    public final void setOnConfirmListener(Function0<Unit> listener) {
        this.confirmListener = listener;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }
}
