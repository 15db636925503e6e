/*
 * Shows a bottom sheet for adjusting beauty levels with one or two sliders. The list of beauty
 * items is filled from the current FairLevel. Picking an item loads its values into the sliders.
 * Releasing a slider writes the value back into the selected item and reports a FairLevel built
 * from all items to the listener, so changes are pushed live. Cancel reports the FairLevel the
 * dialog was given, and confirm only closes the dialog.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.model.BeautyModel;
import com.cymezo.comm.model.FairLevel;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ViewExtKt;

import app.ids.ViewIds;
import app.adapter2.BeautyAdapter;
import app.ui.callback.FairLevelCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BeautyProgressDialog extends BottomPopupView {
    public FairLevelCallback onBeautyListener;
    public FairLevel fairLevel = new FairLevel();
    /**
     * The adapter is built on first use through the shared factory, so each dialog instance gets
     * its own adapter.
     */
    public final Lazy beautyItemAdapterLazy = LazyKt.lazy(BeautyAdapterFactory.INSTANCE);

    @Override
    public void onCreate() {
        ((RecyclerView) findViewById(ViewIds.rv_beauty_item)).setAdapter(getBeautyItemAdapter());
        // Called with the item index and model. It syncs both sliders, their numeric labels and
        // their names to that item. Slider progress is the value times 10, so a value of 5 sets
        // progress 50.
        Function2<Integer, BeautyModel, Unit> onSelect = (index, model) -> {
            View progressLayout = findViewById(ViewIds.layout_beauty_progress_2);
            // Only item 3 has a second value (left and right eye below), so the second slider row
            // is shown only for it.
            progressLayout.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
            ((SeekBar) findViewById(ViewIds.seek_bar_1)).setProgress(model.getValue1() * 10);
            ((SeekBar) findViewById(ViewIds.seek_bar_2)).setProgress(model.getValue2() * 10);
            ((TextView) findViewById(ViewIds.tv_progress_1)).setText(String.valueOf(model.getValue1()));
            ((TextView) findViewById(ViewIds.tv_progress_2)).setText(String.valueOf(model.getValue2()));
            ((TextView) findViewById(ViewIds.tv_progress_label_1)).setText(model.getName1());
            ((TextView) findViewById(ViewIds.tv_progress_label_2)).setText(model.getName2());
            return Unit.INSTANCE;
        };
        // Must be assigned before the initial call below, which reads it back from the adapter.
        getBeautyItemAdapter().onSelect = onSelect;

        // Copy the current fair level into the adapter items and refresh the selected one
        BeautyAdapter beautyItemAdapter = getBeautyItemAdapter();
        // Needs at least six items in the adapter's list, or the index lookups below throw. Item 3
        // is the only one that receives both values.
        FairLevel fairLevel = this.fairLevel;
        ((BeautyModel) beautyItemAdapter.dataList.get(0)).setValue1(fairLevel.getSkinsoft());
        ((BeautyModel) beautyItemAdapter.dataList.get(1)).setValue1(fairLevel.getSkinwhite());
        ((BeautyModel) beautyItemAdapter.dataList.get(2)).setValue1(fairLevel.getFacelift());
        ((BeautyModel) beautyItemAdapter.dataList.get(3)).setValue1(fairLevel.getLeyelarge());
        ((BeautyModel) beautyItemAdapter.dataList.get(3)).setValue2(fairLevel.getReyelarge());
        ((BeautyModel) beautyItemAdapter.dataList.get(4)).setValue1(fairLevel.getCoseye());
        ((BeautyModel) beautyItemAdapter.dataList.get(5)).setValue1(fairLevel.getMouthlarge());
        Function2 selectListener = beautyItemAdapter.onSelect;
        if (selectListener != null) {
            // Calls the select callback once for the already selected item, so the sliders show
            // its values before the user taps anything.
            selectListener.invoke(beautyItemAdapter.selectedIndex,
                    beautyItemAdapter.dataList.get(beautyItemAdapter.selectedIndex));
        }

        SeekBar seekBar1 = findViewById(ViewIds.seek_bar_1);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                TextView progressText = findViewById(ViewIds.tv_progress_1);
                // Integer division truncates the slider position to a level, so progress 57
                // becomes level 5.
                int value = progress / 10;
                progressText.setText(String.valueOf(value));
                // Puts the new level in the first value position and null in the second, then
                // reports the FairLevel rebuilt from all items.
                BeautyAdapter.setLevelValue(getBeautyItemAdapter(), value, null, 2);
                FairLevelCallback listener = getOnBeautyListener();
                if (listener != null) {
                    listener.onFairLevelChanged(getBeautyItemAdapter().buildFairLevel());
                }
            }
        });
        SeekBar seekBar2 = findViewById(ViewIds.seek_bar_2);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                TextView progressText = findViewById(ViewIds.tv_progress_2);
                int value = progress / 10;
                progressText.setText(String.valueOf(value));
                // Same as the first slider, but the level goes into the second value position.
                BeautyAdapter.setLevelValue(getBeautyItemAdapter(), null, value, 1);
                FairLevelCallback listener = getOnBeautyListener();
                if (listener != null) {
                    listener.onFairLevelChanged(getBeautyItemAdapter().buildFairLevel());
                }
            }
        });

        PressedImageView cancelView = findViewById(ViewIds.iv_cancel);
        // Cancel reports the FairLevel the dialog was opened with, so the listener can undo the
        // changes that were already pushed on each slider release.
        ViewExtKt.clickWithDebounce(cancelView, () -> {
            dismiss();
            FairLevelCallback listener = getOnBeautyListener();
            if (listener != null) {
                listener.onFairLevelChanged(getFairLevel());
            }
            return Unit.INSTANCE;
        });
        PressedImageView confirmView = findViewById(ViewIds.iv_confirm);
        // Confirm only dismisses, because every change was already reported when a slider was
        // released.
        ViewExtKt.clickWithDebounce(confirmView, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }

    public BeautyProgressDialog(Context context) {
        super(context);
    }

    private final BeautyAdapter getBeautyItemAdapter() {
        return (BeautyAdapter) beautyItemAdapterLazy.getValue();
    }

    public final FairLevel getFairLevel() {
        return fairLevel;
    }

    @Override
    public int getImplLayoutId() {
        return com.cymezo.IDphotomaker.R.layout.dialog_beauty_progress;
    }

    public final FairLevelCallback getOnBeautyListener() {
        return onBeautyListener;
    }

    public final void setFairLevel(FairLevel fairLevel) {
        this.fairLevel = fairLevel;
    }

    public final void setOnBeautyListener(FairLevelCallback onBeautyListener) {
        this.onBeautyListener = onBeautyListener;
    }
}
