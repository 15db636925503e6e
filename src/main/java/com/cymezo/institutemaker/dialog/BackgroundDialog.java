package com.cymezo.institutemaker.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.adapter2.BackgroundColorAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecBackgroundColor;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;

import e.t.e0;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** 背景选择 */
public final class BackgroundDialog extends BottomPopupView {
  public int colorIndex;
  public Function1<? super Integer, Unit> onCLickListener;
  public List<SpecBackgroundColor> colors = new ArrayList<>();
  public final Lazy colorAdapter = e0.h1(BackgroundColorAdapterFactory.INSTANCE);

  public BackgroundDialog(Context context) {
    super(context);
  }

  private BackgroundColorAdapter getColorAdapter() {
    return (BackgroundColorAdapter) colorAdapter.getValue();
  }

  @Override
  public void r() {
    getColorAdapter().dataList = colors;
    getColorAdapter().selectedIndex = colorIndex;

    RecyclerView rvBackgroundColor = findViewById(ViewIds.rv_background_color);
    rvBackgroundColor.setAdapter(getColorAdapter());
    getColorAdapter().onColorSelected = onCLickListener;

    if (onCLickListener != null) {
      onCLickListener.invoke(0);
    }

    PressedImageView ivCancel = findViewById(ViewIds.iv_cancel);
    e0.v1(
        ivCancel,
        0L,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            i();
            Function1<Integer, Unit> listener = getOnCLickListener();
            if (listener != null) {
              listener.invoke(getColorIndex());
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
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_background;
  }

  public final int getColorIndex() {
    return colorIndex;
  }

  public final void setColorIndex(int colorIndex) {
    this.colorIndex = colorIndex;
  }

  public final List<SpecBackgroundColor> getColors() {
    return colors;
  }

  public final void setColors(List<SpecBackgroundColor> colors) {
    this.colors = colors;
  }

  public final Function1<Integer, Unit> getOnCLickListener() {
    return (Function1<Integer, Unit>) onCLickListener;
  }

  public final void setOnCLickListener(Function1<? super Integer, Unit> onCLickListener) {
    this.onCLickListener = onCLickListener;
  }
}
