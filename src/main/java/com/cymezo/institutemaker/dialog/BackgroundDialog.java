/*
 * Bottom popup for picking a background colour from a list. The caller sets colors, colorIndex and
 * onColorSelected before the popup is created, because onCreate copies them into a lazily built
 * adapter. onCreate also reports the starting index to the listener at once. Cancel dismisses and
 * reports colorIndex again; nothing in this class changes that index after onCreate, so the
 * listener gets the starting index back. Confirm only dismisses.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.adapter2.BackgroundColorAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecBackgroundColor;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ViewExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** 背景选择 */
public final class BackgroundDialog extends BottomPopupView {
  /**
   * Starting selection; it is read in onCreate and on cancel, and changes only through
   * setColorIndex.
   */
  public int colorIndex;
  public Function1<? super Integer, Unit> onColorSelected;
  public List<SpecBackgroundColor> colors = new ArrayList<>();
  public final Lazy colorAdapterLazy = LazyKt.lazy(BackgroundColorAdapterFactory.INSTANCE);

  public BackgroundDialog(Context context) {
    super(context);
  }

  private BackgroundColorAdapter getColorAdapter() {
    return (BackgroundColorAdapter) colorAdapterLazy.getValue();
  }

  @Override
  public void onCreate() {
    // The adapter gets this same list reference, not a copy.
    getColorAdapter().dataList = colors;
    getColorAdapter().selectedIndex = colorIndex;

    RecyclerView rvBackgroundColor = findViewById(ViewIds.rv_background_color);
    rvBackgroundColor.setAdapter(getColorAdapter());
    // The adapter keeps the listener, and then the listener is called once right away with the
    // starting index.
    getColorAdapter().onColorSelected = onColorSelected;

    if (onColorSelected != null) {
      onColorSelected.invoke(colorIndex);
    }

    PressedImageView ivCancel = findViewById(ViewIds.iv_cancel);
    ViewExtKt.clickWithDebounce(
        ivCancel,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            dismiss();
            // The getter casts the wildcard-typed field to Function1<Integer, Unit>.
            Function1<Integer, Unit> listener = getOnColorSelected();
            if (listener != null) {
              listener.invoke(getColorIndex());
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
  }

  /**
   * Layout inflated by the popup base class as the dialog's content.
   */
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

  public final Function1<Integer, Unit> getOnColorSelected() {
    return (Function1<Integer, Unit>) onColorSelected;
  }

  public final void setOnColorSelected(Function1<? super Integer, Unit> onColorSelected) {
    this.onColorSelected = onColorSelected;
  }
}
