/*
 * A handler for the preview save dialog's two toggles, change clothes and all color. It always
 * stores the all-color value. It then acts only when the change-clothes value differs from the
 * activity's current one. Switching it on needs a chosen clothes key, switching it off needs none,
 * and each accepted switch records the new state and requests a new serial number.
 */
package app.idphoto.task;

import android.graphics.Color;

import app.util.StyledText;

import com.cymezo.comm.dialog.MessageDialog;
import com.cymezo.institutemaker.activity.PreviewActivity;
import com.cymezo.institutemaker.dialog.PreviewSaveDialog;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewToggleHandler extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final PreviewActivity activity;

    public PreviewToggleHandler(PreviewActivity previewActivity) {
        super(2);
        this.activity = previewActivity;
    }

    @Override
    public Unit invoke(Boolean changeClothes, Boolean allColor) {
        PreviewActivity previewActivity = this.activity;
        previewActivity.allColor = allColor;
        // If change clothes is unchanged, no new request is made, even when all color changed.
        if (changeClothes != previewActivity.changeClothes) {
            if (changeClothes) {
                String clothesKey = previewActivity.clothesKey;
                if (clothesKey != null) {
                    // A clothes key of "-1" is treated as no clothes chosen: the dialog's toggle
                    // is reset and a prompt is shown, and changeClothes is left as it was.
                    if (Intrinsics.areEqual(clothesKey, "-1")) {
                        PreviewSaveDialog previewSaveDialog = this.activity.previewSaveDialog;
                        if (previewSaveDialog != null) {
                            previewSaveDialog.setChangeClothes(false);
                            PreviewActivity previewActivity2 = this.activity;
                            if (previewActivity2 != null) {
                                // The title, content, cancel and confirm texts each get their own
                                // color through StyledText spannables.
                                MessageDialog messageDialog = new MessageDialog(previewActivity2);
                                messageDialog.setTitle("未选择正装");
                                StyledText contentText = new StyledText("您还未选择正装模版，请先去选择您\n喜爱的正装");
                                contentText.color(Color.parseColor("#363636"));
                                messageDialog.setContent(contentText.spannable);
                                StyledText cancelText = new StyledText("取消");
                                cancelText.color(Color.parseColor("#AAAAAA"));
                                messageDialog.setCancel(cancelText.spannable);
                                StyledText confirmText = new StyledText("去选择");
                                confirmText.color(Color.parseColor("#3666FF"));
                                messageDialog.setConfirm(confirmText.spannable);
                                // Confirming the prompt runs PreviewChooseClothesAction for this
                                // activity.
                                messageDialog.setOnConfirmListener(new PreviewChooseClothesAction(previewActivity2));
                                PopupInfo popupInfo = new PopupInfo();
                                // The popup is destroyed on dismiss, so a new dialog is built on
                                // every blocked attempt.
                                popupInfo.isDestroyOnDismiss = true;
                                messageDialog.popupInfo = popupInfo;
                                messageDialog.show();
                                return Unit.INSTANCE;
                            }
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("previewSaveDialog");
                        throw null;
                    }
                    // Any other key turns clothes on; for example a key of "12" sets changeClothes
                    // to true and requests a serial number.
                    PreviewActivity previewActivity3 = this.activity;
                    previewActivity3.changeClothes = true;
                    previewActivity3.requestSerialNumber();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clothesKey");
                    throw null;
                }
            } else {
                // Turning clothes off needs no key check.
                previewActivity.changeClothes = false;
                previewActivity.requestSerialNumber();
            }
        }
        return Unit.INSTANCE;
    }
}
