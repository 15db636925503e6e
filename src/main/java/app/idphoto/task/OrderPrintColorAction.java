/*
 * Takes the number chosen by the caller as backNumber. It shows the loading dialog and asks the
 * order details view model for print data using this order's serial number and that number. The
 * boxed invoke unboxes the value and forwards it to the int overload.
 */
package app.idphoto.task;

import com.cymezo.comm.model.OrderInfo;
import com.cymezo.institutemaker.activity.OrderDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderPrintColorAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final OrderDetailsActivity activity;
  public final OrderInfo orderInfo;

  public OrderPrintColorAction(OrderDetailsActivity activity, OrderInfo orderInfo) {
    super(1);
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override
  public Unit invoke(Integer value) {
    this.invoke(value.intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(int backNumber) {
    this.activity.showLoading();
    String serialNumber = this.orderInfo.getSerial_number();
    OrderDetailsActivity.viewModelOf(this.activity).getPrintData(serialNumber, backNumber);
  }
}
