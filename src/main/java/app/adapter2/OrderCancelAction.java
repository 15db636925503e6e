/*
 * Cancel tap action bound to one order. It passes the order to the binder's listener.
 */
package app.adapter2;

import app.order.list.callback.OrderActionListener;

import com.cymezo.comm.model.OrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderItemBinder adapter;
    public final OrderInfo order;

    public OrderCancelAction(OrderItemBinder adapter, OrderInfo order) {
        super(0);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Unit invoke() {
        // The listener is read at tap time, not at bind time. When none is set, the tap is
        // ignored.
        OrderActionListener listener = adapter.listener;
        if (listener != null) listener.onCancelOrder(order);

        return Unit.INSTANCE;
    }
}
