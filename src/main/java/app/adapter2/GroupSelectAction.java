/*
 * Tap action for a clothes group name. If the index differs from the adapter's selectedIndex, it
 * updates the selection, sends the index to onGroupSelect when one is set, and redraws all groups.
 * Tapping the current group does nothing.
 */
package app.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClothesGroupAdapter adapter;
    public final int index;

    public GroupSelectAction(ClothesGroupAdapter adapter, int index) {
        super(0);
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        if (adapter.selectedIndex != index) {
            adapter.selectedIndex = index;
            //分组被选中回调
            Function1<? super Integer, Unit> listener = adapter.onGroupSelect;
            if (listener != null) {
                listener.invoke(index);
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
