package app.idphoto.task;

import com.cymezo.institutemaker.activity.OrderDetailsActivity;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class OrderDeleteAction extends k_2 implements a<m> {
  public final OrderDetailsActivity activity;
  public final String serialNumber;

  public OrderDeleteAction(OrderDetailsActivity activity, String serialNumber) {
    super(0);
    this.activity = activity;
    this.serialNumber = serialNumber;
  }

  @Override
  public Object b() {
    this.invoke();
    return m.a;
  }

  public final void invoke() {
    this.activity.showLoadingDialog();
    OrderDetailsActivity.viewModelOf(this.activity).deleteOrder(this.serialNumber);
  }
}
