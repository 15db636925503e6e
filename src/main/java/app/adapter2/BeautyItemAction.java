/*
 * Runs when a beauty icon is tapped. If the tapped position is not already selected, it stores the
 * new index, passes the index and model to onSelect when one is set, then redraws every item so
 * the highlight moves.
 */
package app.adapter2;

import com.cymezo.comm.model.BeautyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BeautyItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final BeautyAdapter adapter;
    public final int index;
    public final BeautyModel model;

    public BeautyItemAction(BeautyAdapter adapter, int index, BeautyModel model) {
        super(0);
        this.adapter = adapter;
        this.index = index;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        // A repeat tap on the selected item does nothing, so the listener does not fire again.
        if (adapter.selectedIndex != index) {
            adapter.selectedIndex = index;
            Function2<? super Integer, ? super BeautyModel, Unit> listener = adapter.onSelect;
            if (listener != null) {
                listener.invoke(index, model);
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
