/*
 * Deletes one order. It shows the loading dialog and then asks the order details screen's view
 * model to delete the stored order id.
 */
package app.idphoto.task;

import com.cymezo.institutemaker.activity.OrderDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderDeleteAction extends Lambda<Unit> implements Function0<Unit> {
  public final OrderDetailsActivity activity;
  public final String orderId;

  public OrderDeleteAction(OrderDetailsActivity activity, String orderId) {
    super(0);
    this.activity = activity;
    this.orderId = orderId;
  }

  @Override
  public Unit invoke() {
    this.activity.showLoading();
    OrderDetailsActivity.viewModelOf(this.activity).deleteOrder(this.orderId);
    return Unit.INSTANCE;
  }
}
