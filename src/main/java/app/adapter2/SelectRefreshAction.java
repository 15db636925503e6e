/*
 * Tap action for PrintPhotoAdapter that moves selectedIndex to the bound index and redraws every
 * item. It calls no listener, and a repeat tap on the same index changes nothing.
 */
package app.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrintPhotoAdapter adapter;
    public final int index;

    public SelectRefreshAction(PrintPhotoAdapter adapter, int index) {
        super(0);
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        if (adapter.selectedIndex != index) {
            adapter.selectedIndex = index;
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
