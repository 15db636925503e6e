/*
 * Tap action for BackgroundColorAdapter. A new index becomes selectedIndex, is sent to
 * onColorSelected if one is set, and all items are redrawn.
 */
package app.adapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectIndexAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackgroundColorAdapter adapter;
    public final int index;

    public SelectIndexAction(BackgroundColorAdapter adapter, int index) {
        super(0);
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        // A repeat tap on the selected color is ignored, so neither the listener nor the redraw
        // runs again.
        if (adapter.selectedIndex != index) {
            adapter.selectedIndex = index;
            Function1<? super Integer, Unit> listener = adapter.onColorSelected;
            if (listener != null) {
                listener.invoke(index);
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
