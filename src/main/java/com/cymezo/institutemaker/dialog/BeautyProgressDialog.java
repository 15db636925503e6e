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

import e.t.e0;

import app.ids.ViewIds;
import app.adapter2.BeautyAdapter;
import app.ui.callback.FairLevelCallback;

import h.c;
import h.m;
import h.t.b.p;

public final class BeautyProgressDialog extends BottomPopupView {
    public FairLevelCallback onBeautyListener;
    public FairLevel fairLevel = new FairLevel();
    public final c beautyItemAdapterLazy = e0.h1(BeautyAdapterFactory.INSTANCE);

    @Override
    public void r() {
        ((RecyclerView) findViewById(ViewIds.rv_beauty_item)).setAdapter(getBeautyItemAdapter());
        p<Integer, BeautyModel, m> onSelect = (index, model) -> {
            View progressLayout = (LinearLayout) findViewById(ViewIds.layout_beauty_progress_2);
            progressLayout.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
            ((SeekBar) findViewById(ViewIds.seek_bar_1)).setProgress(model.getValue1() * 10);
            ((SeekBar) findViewById(ViewIds.seek_bar_2)).setProgress(model.getValue2() * 10);
            ((TextView) findViewById(ViewIds.tv_progress_1)).setText(String.valueOf(model.getValue1()));
            ((TextView) findViewById(ViewIds.tv_progress_2)).setText(String.valueOf(model.getValue2()));
            ((TextView) findViewById(ViewIds.tv_progress_label_1)).setText(model.getName1());
            ((TextView) findViewById(ViewIds.tv_progress_label_2)).setText(model.getName2());
            return m.a;
        };
        getBeautyItemAdapter().onSelect = onSelect;

        // Copy the current fair level into the adapter items and refresh the selected one
        BeautyAdapter beautyItemAdapter = getBeautyItemAdapter();
        FairLevel fairLevel = this.fairLevel;
        beautyItemAdapter.items.get(0).setValue1(fairLevel.getSkinsoft());
        beautyItemAdapter.items.get(1).setValue1(fairLevel.getSkinwhite());
        beautyItemAdapter.items.get(2).setValue1(fairLevel.getFacelift());
        beautyItemAdapter.items.get(3).setValue1(fairLevel.getLeyelarge());
        beautyItemAdapter.items.get(3).setValue2(fairLevel.getReyelarge());
        beautyItemAdapter.items.get(4).setValue1(fairLevel.getCoseye());
        beautyItemAdapter.items.get(5).setValue1(fairLevel.getMouthlarge());
        p selectListener = beautyItemAdapter.onSelect;
        if (selectListener != null) {
            selectListener.c(beautyItemAdapter.selectedIndex,
                    beautyItemAdapter.items.get(beautyItemAdapter.selectedIndex));
        }

        SeekBar seekBar1 = (SeekBar) findViewById(ViewIds.seek_bar_1);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                TextView progressText = (TextView) findViewById(ViewIds.tv_progress_1);
                int value = progress / 10;
                progressText.setText(String.valueOf(value));
                BeautyAdapter.setSelectedValues(getBeautyItemAdapter(), value, null, 2);
                FairLevelCallback listener = getOnBeautyListener();
                if (listener != null) {
                    listener.onFairLevelChanged(getBeautyItemAdapter().buildFairLevel());
                }
            }
        });
        SeekBar seekBar2 = (SeekBar) findViewById(ViewIds.seek_bar_2);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                TextView progressText = (TextView) findViewById(ViewIds.tv_progress_2);
                int value = progress / 10;
                progressText.setText(String.valueOf(value));
                BeautyAdapter.setSelectedValues(getBeautyItemAdapter(), null, value, 1);
                FairLevelCallback listener = getOnBeautyListener();
                if (listener != null) {
                    listener.onFairLevelChanged(getBeautyItemAdapter().buildFairLevel());
                }
            }
        });

        PressedImageView cancelView = (PressedImageView) findViewById(ViewIds.iv_cancel);
        e0.v1(cancelView, 0L, () -> {
            i();
            FairLevelCallback listener = getOnBeautyListener();
            if (listener != null) {
                listener.onFairLevelChanged(getFairLevel());
            }
            return m.a;
        }, 1);
        PressedImageView confirmView = (PressedImageView) findViewById(ViewIds.iv_confirm);
        e0.v1(confirmView, 0L, () -> {
            i();
            return m.a;
        }, 1);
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
