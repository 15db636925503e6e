package com.cymezo.institutemaker.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.model.ClothesBean;
import com.cymezo.comm.model.ClothesGroupBean;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;

import e.t.e0;

import app.adapter.BaseItemAdapter;
import app.ids.ViewIds;
import app.adapter2.ClothesAdapter;
import app.adapter2.ClothesGroupAdapter;
import app.ui.callback.ClothesGroupCallback;

import h.c;
import h.m;
import h.t.b.l_2;

import java.util.ArrayList;
import java.util.List;

public final class ClothesDialog extends BottomPopupView implements ClothesGroupCallback {
    public l_2<? super ClothesBean, m> onCLickListener;
    public final List<ClothesGroupBean> clothes = new ArrayList<>();
    public String clothesKey = "-1";
    public final c clothesGroupAdapterLazy = e0.h1(ClothesGroupAdapterFactory.INSTANCE);
    public final c clothesAdapterLazy = e0.h1(ClothesAdapterFactory.INSTANCE);

    @Override
    public void r() {
        ((RecyclerView) findViewById(ViewIds.rv_clothes_group)).setAdapter(getClothesGroupAdapter());
        ((RecyclerView) findViewById(ViewIds.rv_clothes)).setAdapter(getClothesAdapter());
        getClothesAdapter().setSelectedKey(clothesKey);
        ClothesAdapter clothesAdapter = getClothesAdapter();
        ClothesGroupBean firstGroup = h.o.e_2.g(this.clothes, 0);
        BaseItemAdapter.applySelection(clothesAdapter, firstGroup == null ? null : firstGroup.getValue(), false, 2, null);
        BaseItemAdapter clothesGroupAdapter = getClothesGroupAdapter();
        clothesGroupAdapter.dataList = this.clothes;
        l_2<Integer, m> onGroupSelect = index -> {
            if (getClothes().size() > index) {
                BaseItemAdapter.applySelection(getClothesAdapter(), getClothes().get(index).getValue(), false, 2, null);
            }
            return m.a;
        };
        getClothesGroupAdapter().onGroupSelect = onGroupSelect;
        getClothesAdapter().onClothesSelected = onCLickListener;
        PressedImageView cancelView = (PressedImageView) findViewById(ViewIds.iv_cancel);
        e0.v1(cancelView, 0L, () -> {
            i();
            l_2<ClothesBean, m> listener = getOnCLickListener();
            if (listener != null) {
                listener.invoke(new ClothesBean(getClothesKey(), ""));
            }
            return m.a;
        }, 1);
        PressedImageView confirmView = (PressedImageView) findViewById(ViewIds.iv_confirm);
        e0.v1(confirmView, 0L, () -> {
            i();
            return m.a;
        }, 1);
    }

    public ClothesDialog(Context context) {
        super(context);
    }

    private final ClothesAdapter getClothesAdapter() {
        return (ClothesAdapter) clothesAdapterLazy.getValue();
    }

    private final ClothesGroupAdapter getClothesGroupAdapter() {
        return (ClothesGroupAdapter) clothesGroupAdapterLazy.getValue();
    }

    @Override
    public void onClothesGroupsLoaded(List<ClothesGroupBean> clothes) {
        if (this.clothes.isEmpty()) {
            this.clothes.addAll(clothes);
            getClothesGroupAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String key) {
        getClothesAdapter().setSelectedKey(key);
        getClothesAdapter().notifyDataSetChanged();
    }

    public final List<ClothesGroupBean> getClothes() {
        return clothes;
    }

    public final String getClothesKey() {
        return clothesKey;
    }

    @Override
    public int getImplLayoutId() {
        return com.cymezo.IDphotomaker.R.layout.dialog_clothes;
    }

    public final l_2<ClothesBean, m> getOnCLickListener() {
        return (l_2<ClothesBean, m>) onCLickListener;
    }

    public final void setClothesKey(String clothesKey) {
        this.clothesKey = clothesKey;
    }

    public final void setOnCLickListener(l_2<? super ClothesBean, m> onCLickListener) {
        this.onCLickListener = onCLickListener;
    }
}
