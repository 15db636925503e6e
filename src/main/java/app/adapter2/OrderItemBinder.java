/*
 * Binds one order row: it casts the item to OrderInfo and fills the order id, spec name, pixel and
 * millimetre sizes, print tag and price. It then sets the two buttons by payment state. Unpaid
 * orders get a cancel button and a pay button. Paid orders get a save-photo button, plus a print
 * button when the order is a print order and the stored AppSwitch has have_pay set. Every button,
 * the more icon and the whole row get action objects that hold this binder and the order.
 */
package app.adapter2;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.adapter.BaseItemAdapter;
import app.order.list.callback.OrderActionListener;
import app.util.AppUtils;
import app.util.KvStore;
import app.util.ViewExtKt;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.OrderInfo;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemBinder extends BaseItemAdapter {
    /**
     * Public and not assigned in this class, so whoever creates the binder sets it.
     */
    public OrderActionListener listener;
    /**
     * The unpaid colour is used for the unpaid label, blue for the paid left button, gray for the
     * cancel button and dark for the paid label.
     */
    public final int unpaidColor = Color.parseColor("#FF6361");
    public final int blueColor = Color.parseColor("#3666FF");
    public final int grayColor = Color.parseColor("#838BA5");
    public final int darkColor = Color.parseColor("#363636");

    public OrderItemBinder() {
        super(R.layout.item_order, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int index) {
        OrderInfo info = (OrderInfo) data;
        ((TextView) item.findViewById(ViewIds.tv_order_id)).setText(Intrinsics.stringPlus("订单号：", info.getOrder_id()));
        ((TextView) item.findViewById(ViewIds.tv_spec_name)).setText(info.getSpec_name());
        ((TextView) item.findViewById(ViewIds.tv_spec)).setText(CollectionsKt.getOrNull(info.getPx_size(), 0) + "x" + CollectionsKt.getOrNull(info.getPx_size(), 1) + "px  " + CollectionsKt.getOrNull(info.getMm_size(), 0) + "x" + CollectionsKt.getOrNull(info.getMm_size(), 1) + "mm");
        TextView printTagView = item.findViewById(ViewIds.tv_print_tag);
        // The tag is set visible or gone in every case, so a view that is bound again never keeps
        // the previous order's state.
        printTagView.setVisibility(info.is_print() ? View.VISIBLE : View.GONE);
        TextView priceView = item.findViewById(ViewIds.tv_price);
        // The price uses the same dark colour value as darkColor.
        AppUtils.setPriceText(priceView, info.getFee(), 12, 18, "#363636");
        if (info.getOrder_state()) {
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setText("已付款");
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setTextColor(darkColor);
            ((Button) item.findViewById(ViewIds.bt_left)).setBackgroundResource(R.drawable.border_blue_14dp);
            ((Button) item.findViewById(ViewIds.bt_left)).setTextColor(blueColor);
            // Defaults to false, so non-print orders, and print orders with no stored switch, show
            // only the save button.
            boolean havePay = false;
            if (info.is_print()) {
                // AppSwitch is cached in the key-value store under its class name
                String name = AppSwitch.class.getName();
                // containsKey is checked first, so a missing entry counts as a null switch.
                AppSwitch appSwitch = (AppSwitch) (!KvStore.kv.containsKey(name) ? null
                        : KvStore.kv.decodeParcelable(AppSwitch.class.getName(), AppSwitch.class));
                havePay = appSwitch != null && appSwitch.getHave_pay();
            }
            // Paid order without the print option: the left button is hidden and the right button
            // saves the photo.
            if (!havePay) {
                Button leftButton = item.findViewById(ViewIds.bt_left);
                leftButton.setVisibility(View.GONE);
                ((Button) item.findViewById(ViewIds.bt_right)).setText("保存电子照");
                Button rightButton = item.findViewById(ViewIds.bt_right);
                ViewExtKt.clickWithDebounce(rightButton, 1000L, new OrderSavePhotoAction(this, info));
            } else {
                Button leftButton = item.findViewById(ViewIds.bt_left);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("保存电子照");
                ViewExtKt.clickWithDebounce(leftButton, 1000L, new OrderSavePhotoAction(this, info));
                ((Button) item.findViewById(ViewIds.bt_right)).setText("去冲印");
                Button rightButton = item.findViewById(ViewIds.bt_right);
                ViewExtKt.clickWithDebounce(rightButton, 1000L, new OrderPrintAction(this, info));
            }
        } else {
            // The left button is made visible again, because a paid row without the print option
            // may have hidden it. It becomes the gray cancel button, and the right button becomes
            // the pay button.
            Button leftButton = item.findViewById(ViewIds.bt_left);
            leftButton.setVisibility(View.VISIBLE);
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setText("未付款");
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setTextColor(unpaidColor);
            ((Button) item.findViewById(ViewIds.bt_left)).setBackgroundResource(R.drawable.border_gray_14dp);
            ((Button) item.findViewById(ViewIds.bt_left)).setText("取消订单");
            ((Button) item.findViewById(ViewIds.bt_left)).setTextColor(grayColor);
            // Each button click is debounced with an interval of 1000 and goes to an action that
            // holds this binder and the order.
            ViewExtKt.clickWithDebounce(leftButton, 1000L, new OrderCancelAction(this, info));
            ((Button) item.findViewById(ViewIds.bt_right)).setText("去支付");
            Button rightButton = item.findViewById(ViewIds.bt_right);
            ViewExtKt.clickWithDebounce(rightButton, 1000L, new OrderPayAction(this, info));
        }
        // The first URL of the order is shown as the thumbnail.
        Glide.with(item).load(info.getUrl().get(0)).into((ImageView) item.findViewById(ViewIds.iv_photo));
        ImageView moreView = item.findViewById(ViewIds.iv_more);
        // The more icon and the row itself both open the details, through the default debounce
        // overload.
        ViewExtKt.clickWithDebounce(moreView, new OrderDetailsAction(this, info));
        ViewExtKt.clickWithDebounce(item, new OrderDetailsAction(this, info));
    }

}
