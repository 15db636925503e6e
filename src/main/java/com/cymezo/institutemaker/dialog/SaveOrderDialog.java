/*
 * A bottom popup offering three ways to get an order's photos; each one closes the popup and hands
 * the order to OrderCallback. It must be opened through show(), which fills orderInfo and callback
 * before the popup appears, because onCreate dereferences both. The extraction-code line stays
 * blank when the order has no code.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cymezo.comm.model.OrderInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;

import app.ids.ViewIds;
import app.ui.callback.OrderCallback;
import app.util.Toaster;
import app.util.ViewExtKt;

import kotlin.Unit;

// 保存电子照：保存到相册 / 复制提取地址和提取码 / 发送到邮箱
public final class SaveOrderDialog extends BottomPopupView {
    public OrderInfo orderInfo;
    public OrderCallback callback;

    public SaveOrderDialog(Context context) {
        super(context);
    }

    public static final void show(FragmentActivity activity, OrderInfo orderInfo, OrderCallback callback) {
        SaveOrderDialog dialog = new SaveOrderDialog(activity);
        dialog.orderInfo = orderInfo;
        dialog.callback = callback;
        // Gives the popup default settings, since it is built directly rather than through the
        // library's builder.
        dialog.popupInfo = new PopupInfo();
        dialog.show();
    }

    @Override
    public void onCreate() {
        String code = orderInfo.getExtraction_code();
        ((TextView) findViewById(ViewIds.tv_extract_code)).setText(code == null ? "" : "提取码：" + code);
        ViewExtKt.clickWithDebounce(findViewById(ViewIds.iv_close), () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ViewExtKt.clickWithDebounce(findViewById(ViewIds.iv_save_photo), () -> {
            dismiss();
            callback.onSavePhotos(orderInfo);
            return Unit.INSTANCE;
        });
        ViewExtKt.clickWithDebounce(findViewById(ViewIds.iv_extract_code), () -> {
            dismiss();
            callback.onCopyExtractionCode(orderInfo.getExtraction_code());
            return Unit.INSTANCE;
        });
        ViewExtKt.clickWithDebounce(findViewById(ViewIds.iv_send_email), () -> {
            // Only an empty trimmed address is rejected, and the popup then stays open; the three
            // nulls are passed to onSendMail as they stand.
            String mail = ((EditText) findViewById(ViewIds.et_mail)).getText().toString().trim();
            if (mail.isEmpty()) {
                Toaster.postShortToast("请输入邮箱地址");
            } else {
                dismiss();
                callback.onSendMail(orderInfo.getOrder_id(), mail, null, null, null);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getImplLayoutId() {
        return com.cymezo.IDphotomaker.R.layout.dialog_save_order;
    }
}
