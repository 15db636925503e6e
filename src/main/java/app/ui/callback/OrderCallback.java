package app.ui.callback;

import com.cymezo.comm.model.OrderInfo;

public interface OrderCallback {
    void onCodeChanged(String code);

    void onOrderLoaded(OrderInfo orderInfo);

    void onOrderSaved(String first, String second, String third, String fourth, String fifth);
}
