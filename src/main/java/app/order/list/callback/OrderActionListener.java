/*
 * Callbacks for order row actions: opening details gets only the order id, and the others get the
 * whole order.
 */
package app.order.list.callback;

import com.cymezo.comm.model.OrderInfo;

public interface OrderActionListener {
    void onOpenDetails(String orderId);
    void onPrint(OrderInfo data);
    void onPay(OrderInfo data);
    void onCancelOrder(OrderInfo data);

    void onSavePhoto(OrderInfo data);
}
