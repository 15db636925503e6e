/*
 * Bottom popup for choosing a beauty level (FairLevel) between "no beauty" and "auto beauty". No
 * beauty replaces a non-empty level with the empty one. Auto beauty sets the default level from
 * stored AppSwitch settings when it differs, then opens a BeautyProgressDialog. Each change calls
 * refreshBeautyButtons and notifies onBeautyListener through onFairLevelChanged. Cancel dismisses
 * and reports the current level again; confirm only dismisses. AppSwitch is read once from KvStore
 * in the constructor and may be null.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.widget.ImageView;

import app.util.KvStore;
import app.util.ViewExtKt;
import app.ids.ViewIds;
import app.ui.callback.FairLevelCallback;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.FairLevel;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** 美颜 */
public final class BeautyDialog extends BottomPopupView {
  public final AppSwitch appSwitch;
  public FairLevel fairLevel;
  public FairLevelCallback onBeautyListener;

  public BeautyDialog(Context context) {
    super(context);
    // The stored settings are keyed by the class name, and a missing key leaves appSwitch null.
    String name = AppSwitch.class.getName();
    this.appSwitch =
            (!KvStore.kv.containsKey(name)
                ? null
                : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));
    // Starts with a freshly built level, which callers may replace through setFairLevel before
    // showing.
    this.fairLevel = new FairLevel();
  }

  @Override
  public void onCreate() {
    // Runs before any click, so the icons match the starting level.
    refreshBeautyButtons();

    PressedImageView ivCancel = findViewById(ViewIds.iv_cancel);
    ViewExtKt.clickWithDebounce(
        ivCancel,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            dismiss();
            // Reports the level as it now stands, including any change made earlier through the
            // auto or no-beauty buttons.
            FairLevelCallback onBeautyListener = BeautyDialog.this.getOnBeautyListener();
            if (onBeautyListener != null) {
              onBeautyListener.onFairLevelChanged(getFairLevel());
            }
            return Unit.INSTANCE;
          }
        });

    PressedImageView ivConfirm = findViewById(ViewIds.iv_confirm);
    ViewExtKt.clickWithDebounce(
        ivConfirm,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            dismiss();
            return Unit.INSTANCE;
          }
        });

    ImageView ivAutoBeauty = findViewById(ViewIds.iv_auto_beauty);
    ViewExtKt.clickWithDebounce(
        ivAutoBeauty,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            // without stored switch settings the default level is the settings' own default
            FairLevel defaultLevel = appSwitch == null ? new FairLevel() : appSwitch.getDefault_beauty_level();
            // areEqual compares with equals and handles null, so the listener is notified only on
            // a real change. The progress dialog opens either way.
            if (!Intrinsics.areEqual(
                getFairLevel(),
                defaultLevel)) {
              setFairLevel(defaultLevel);
              refreshBeautyButtons();

              FairLevelCallback onBeautyListener = getOnBeautyListener();
              if (onBeautyListener != null) {
                onBeautyListener.onFairLevelChanged(getFairLevel());
              }
            }

            BeautyDialog dialog = BeautyDialog.this;
            Context context = dialog.getContext();
            BeautyProgressDialog progressDialog = new BeautyProgressDialog(context);
            // The progress dialog gets this dialog's current FairLevel reference and the same
            // listener.
            progressDialog.setFairLevel(dialog.fairLevel);
            progressDialog.setOnBeautyListener(dialog.onBeautyListener);
            // popup settings for the progress dialog
            PopupInfo info = new PopupInfo();
            // The chained assignment sets enableDrag to FALSE and reuses that value for
            // hasShadowBg, so both are off.
            Boolean flag = info.enableDrag = Boolean.FALSE;
            info.isDestroyOnDismiss = true;
            info.hasShadowBg = flag;
            progressDialog.popupInfo = info;
            progressDialog.show();
            return Unit.INSTANCE;
          }
        });

    ImageView ivNoBeauty = findViewById(ViewIds.iv_no_beauty);
    ViewExtKt.clickWithDebounce(
        ivNoBeauty,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            // An empty level is left as is, so repeated clicks neither refresh nor notify.
            if (!getFairLevel().isEmpty()) {
              setFairLevel(com.cymezo.comm.model.FairLevel.CREATOR.getEmptyFairLevel());
              refreshBeautyButtons();

              FairLevelCallback onBeautyListener = getOnBeautyListener();
              if (onBeautyListener != null) {
                onBeautyListener.onFairLevelChanged(getFairLevel());
              }
            }
            return Unit.INSTANCE;
          }
        });
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_beauty;
  }

  public final FairLevel getFairLevel() {
    return fairLevel;
  }

  public final void setFairLevel(FairLevel fairLevel) {
    this.fairLevel = fairLevel;
  }

  public final FairLevelCallback getOnBeautyListener() {
    return onBeautyListener;
  }

  public final void setOnBeautyListener(FairLevelCallback onBeautyListener) {
    this.onBeautyListener = onBeautyListener;
  }

  public final void refreshBeautyButtons() {
    // An empty level highlights the no-beauty icon; any other level highlights the auto icon.
    if (this.fairLevel.isEmpty()) {
      ((ImageView) findViewById(ViewIds.iv_no_beauty))
          .setImageResource(R.mipmap.no_beauty_selected_btn);
      ((ImageView) findViewById(ViewIds.iv_auto_beauty))
          .setImageResource(R.mipmap.auto_beauty_btn);
    } else {
      ((ImageView) findViewById(ViewIds.iv_no_beauty)).setImageResource(R.mipmap.no_beauty_btn);
      ((ImageView) findViewById(ViewIds.iv_auto_beauty))
          .setImageResource(R.mipmap.auto_beauty_selected_btn);
    }
  }
}
