package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.widget.ImageView;

import app.util.KvStore;
import app.ids.ViewIds;
import app.ui.callback.FairLevelCallback;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.FairLevel;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;

import e.t.e0;

import f.h.b.h.d_2;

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
    String name = AppSwitch.class.getName();
    this.appSwitch =
        (AppSwitch)
            (!KvStore.kv.containsKey(name)
                ? null
                : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));
    this.fairLevel = new FairLevel();
  }

  @Override
  public void r() {
    refreshBeautyButtons();

    PressedImageView ivCancel = findViewById(ViewIds.iv_cancel);
    e0.v1(
        ivCancel,
        0L,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            i();
            FairLevelCallback onBeautyListener = BeautyDialog.this.getOnBeautyListener();
            if (onBeautyListener != null) {
              onBeautyListener.onFairLevelChanged(getFairLevel());
            }
            return Unit.INSTANCE;
          }
        },
        1);

    PressedImageView ivConfirm = findViewById(ViewIds.iv_confirm);
    e0.v1(
        ivConfirm,
        0L,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            i();
            return Unit.INSTANCE;
          }
        },
        1);

    ImageView ivAutoBeauty = findViewById(ViewIds.iv_auto_beauty);
    e0.v1(
        ivAutoBeauty,
        0L,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            if (!Intrinsics.areEqual(
                getFairLevel(),
                appSwitch.getDefault_beauty_level())) {
              setFairLevel(appSwitch.getDefault_beauty_level());
              refreshBeautyButtons();

              FairLevelCallback onBeautyListener = getOnBeautyListener();
              if (onBeautyListener != null) {
                onBeautyListener.onFairLevelChanged(getFairLevel());
              }
            }

            BeautyDialog dialog = BeautyDialog.this;
            Context context = dialog.getContext();
            BeautyProgressDialog progressDialog = new BeautyProgressDialog(context);
            progressDialog.setFairLevel(dialog.fairLevel);
            progressDialog.setOnBeautyListener(dialog.onBeautyListener);
            dialog.getContext();
            // popup settings for the progress dialog
            d_2 info = new d_2();
            Boolean flag = info.A = Boolean.FALSE;
            info.J = true;
            info.d = flag;
            boolean isCenterPopup = (Object) progressDialog instanceof CenterPopupView;
            progressDialog.a_4 = info;
            progressDialog.w();
            return Unit.INSTANCE;
          }
        },
        1);

    ImageView ivNoBeauty = findViewById(ViewIds.iv_no_beauty);
    e0.v1(
        ivNoBeauty,
        0L,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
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
        },
        1);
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
