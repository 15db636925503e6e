/*
 * Listener for order actions: copying an extraction code, saving an order's photos and sending a
 * mail about requested changes.
 */
package app.ui.callback;

import com.cymezo.comm.model.OrderInfo;

public interface OrderCallback {
    void onCopyExtractionCode(String code);

    void onSavePhotos(OrderInfo orderInfo);

    void onSendMail(String orderId, String mail, String filename, String whatHasChanged, String whatToChange);
}
