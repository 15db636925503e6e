/*
 * Shows a bottom sheet with a row of clothing groups above the items of the chosen group. Group
 * data can be present before creation or arrive later through onClothesGroupsLoaded. The group
 * list and the group adapter share one list. Choosing a group swaps the item adapter's data, and
 * item picks go straight to onClothesSelected. Cancel reports the key the dialog was opened with.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cymezo.comm.model.ClothesBean;
import com.cymezo.comm.model.ClothesGroupBean;
import com.cymezo.gallery.view.PressedImageView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ViewExtKt;

import app.adapter.BaseItemAdapter;
import app.ids.ViewIds;
import app.adapter2.ClothesAdapter;
import app.adapter2.ClothesGroupAdapter;
import app.ui.callback.ClothesGroupCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ClothesDialog extends BottomPopupView implements ClothesGroupCallback {
    public Function1<? super ClothesBean, Unit> onClothesSelected;
    public final List<ClothesGroupBean> clothes = new ArrayList<>();
    /**
     * The key that is selected when the dialog opens. It is handed to the item adapter in onCreate
     * and returned on cancel.
     */
    public String clothesKey = "-1";
    public final Lazy clothesGroupAdapterLazy = LazyKt.lazy(ClothesGroupAdapterFactory.INSTANCE);
    public final Lazy clothesAdapterLazy = LazyKt.lazy(ClothesAdapterFactory.INSTANCE);

    @Override
    public void onCreate() {
        ((RecyclerView) findViewById(ViewIds.rv_clothes_group)).setAdapter(getClothesGroupAdapter());
        ((RecyclerView) findViewById(ViewIds.rv_clothes)).setAdapter(getClothesAdapter());
        getClothesAdapter().selectedKey = clothesKey;
        ClothesAdapter clothesAdapter = getClothesAdapter();
        ClothesGroupBean firstGroup = CollectionsKt.getOrNull(this.clothes, 0);
        // With no groups loaded yet, null is passed as the item data. The items are filled later
        // by onClothesGroupsLoaded.
        BaseItemAdapter.updateData$default(clothesAdapter, firstGroup == null ? null : firstGroup.getValue(), false, 2, null);
        BaseItemAdapter clothesGroupAdapter = getClothesGroupAdapter();
        // The group adapter holds the same list object. The addAll in onClothesGroupsLoaded
        // therefore shows up there after notifyDataSetChanged.
        clothesGroupAdapter.dataList = this.clothes;
        Function1<Integer, Unit> onGroupSelect = index -> {
            // Guards against an index beyond the loaded groups. For example, index 2 with two
            // groups is ignored.
            if (getClothes().size() > index) {
                BaseItemAdapter.updateData$default(getClothesAdapter(), getClothes().get(index).getValue(), false, 2, null);
            }
            return Unit.INSTANCE;
        };
        getClothesGroupAdapter().onGroupSelect = onGroupSelect;
        // The listener is copied into the adapter here. Changing onClothesSelected after onCreate
        // does not reach the adapter.
        getClothesAdapter().onClothesSelected = onClothesSelected;
        PressedImageView cancelView = findViewById(ViewIds.iv_cancel);
        ViewExtKt.clickWithDebounce(cancelView, () -> {
            dismiss();
            Function1<ClothesBean, Unit> listener = getOnClothesSelected();
            if (listener != null) {
                // Cancel hands back a ClothesBean holding the starting key and an empty second
                // field, so the caller can restore the earlier choice.
                listener.invoke(new ClothesBean(getClothesKey(), ""));
            }
            return Unit.INSTANCE;
        });
        PressedImageView confirmView = findViewById(ViewIds.iv_confirm);
        ViewExtKt.clickWithDebounce(confirmView, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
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
        // Only the first non-empty delivery is taken. Later calls are ignored while the list holds
        // groups.
        if (this.clothes.isEmpty()) {
            this.clothes.addAll(clothes);
            getClothesGroupAdapter().notifyDataSetChanged();
            ClothesGroupBean firstGroup = CollectionsKt.getOrNull(this.clothes, 0);
            BaseItemAdapter.updateData$default(getClothesAdapter(), firstGroup == null ? null : firstGroup.getValue(), false, 2, null);
        }
    }

    @Override
    public void selectClothes(String key) {
        // The full refresh redraws every item so the highlight moves to the new key.
        getClothesAdapter().selectedKey = key;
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

    public final Function1<ClothesBean, Unit> getOnClothesSelected() {
        return (Function1<ClothesBean, Unit>) onClothesSelected;
    }

    public final void setClothesKey(String clothesKey) {
        this.clothesKey = clothesKey;
    }

    public final void setOnClothesSelected(Function1<? super ClothesBean, Unit> onClothesSelected) {
        this.onClothesSelected = onClothesSelected;
    }
}
