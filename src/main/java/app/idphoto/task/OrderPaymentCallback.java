package app.idphoto.task;

import com.cymezo.comm.model.OrderInfo;
import com.cymezo.institutemaker.activity.OrderDetailsActivity;

import h.m;
import h.t.b.l_2;
import h.t.c.k_2;

public final class OrderPaymentCallback extends k_2 implements l_2<Integer, m> {
  public final OrderDetailsActivity activity;
  public final OrderInfo orderInfo;

  public OrderPaymentCallback(OrderDetailsActivity activity, OrderInfo orderInfo) {
    super(1);
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override
  public Object invoke(Object value) {
    this.invoke(((Number)value).intValue());
    return m.a;
  }

  public final void invoke(int paymentType) {
    this.activity.showLoadingDialog();
    String serialNumber = this.orderInfo.getSerial_number();
    OrderDetailsActivity.viewModelOf(this.activity).requestPayment(serialNumber, paymentType);
  }
}
