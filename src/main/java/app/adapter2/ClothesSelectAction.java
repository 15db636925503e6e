/*
 * Handles a tap on a clothes item. When the item's clothes key differs from adapter.selectedKey,
 * it stores that key, passes the bean to onClothesSelected if one is set, and redraws all items.
 */
package app.adapter2;

import com.cymezo.comm.model.ClothesBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClothesSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClothesAdapter adapter;
    public final ClothesBean bean;

    public ClothesSelectAction(ClothesAdapter adapter, ClothesBean bean) {
        super(0);
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public Unit invoke() {
        // Intrinsics.areEqual compares without failing on null, so a null selectedKey counts as
        // different from any non-null key and the first tap selects.
        if (!Intrinsics.areEqual(adapter.selectedKey, bean.getClothes_key())) {
            adapter.selectedKey = bean.getClothes_key();
            Function1<? super ClothesBean, Unit> listener = adapter.onClothesSelected;
            if (listener != null) {
                listener.invoke(bean);
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
