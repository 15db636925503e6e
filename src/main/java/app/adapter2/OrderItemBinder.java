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

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.OrderInfo;

import e.t.e0;

public final class OrderItemBinder extends BaseItemAdapter {
    public OrderActionListener listener;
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
        ((TextView) item.findViewById(ViewIds.tv_order_id)).setText(h.t.c.j_2.k("订单号：", info.getOrder_id()));
        ((TextView) item.findViewById(ViewIds.tv_spec_name)).setText(info.getSpec_name());
        ((TextView) item.findViewById(ViewIds.tv_spec)).setText(h.o.e_2.g(info.getPx_size(), 0) + "x" + h.o.e_2.g(info.getPx_size(), 1) + "px  " + h.o.e_2.g(info.getMm_size(), 0) + "x" + h.o.e_2.g(info.getMm_size(), 1) + "mm");
        TextView textView = (TextView) item.findViewById(ViewIds.tv_print_tag);
        textView.setVisibility(info.is_print() ? View.VISIBLE : View.GONE);
        TextView textView2 = (TextView) item.findViewById(ViewIds.tv_price);
        AppUtils.setPriceText(textView2, info.getFee(), 12, 18, "#363636");
        if (info.getOrder_state()) {
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setText("已付款");
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setTextColor(darkColor);
            ((Button) item.findViewById(ViewIds.bt_left)).setBackgroundResource(R.drawable.border_blue_14dp);
            ((Button) item.findViewById(ViewIds.bt_left)).setTextColor(blueColor);
            boolean havePay = false;
            if (info.is_print()) {
                // AppSwitch is cached in the key-value store under its class name
                String name = AppSwitch.class.getName();
                AppSwitch appSwitch = (AppSwitch) (!KvStore.storage.containsKey(name) ? null
                        : KvStore.storage.decode(AppSwitch.class.getName(), AppSwitch.class));
                havePay = appSwitch != null && appSwitch.getHave_pay();
            }
            if (!havePay) {
                Button button = (Button) item.findViewById(ViewIds.bt_left);
                button.setVisibility(8);
                ((Button) item.findViewById(ViewIds.bt_right)).setText("保存电子照");
                Button button2 = (Button) item.findViewById(ViewIds.bt_right);
                e0.u1(button2, 1000, new OrderDetailAction(this, info));
            } else {
                Button button3 = (Button) item.findViewById(ViewIds.bt_left);
                button3.setVisibility(0);
                ((Button) item.findViewById(ViewIds.bt_left)).setText("保存电子照");
                Button button4 = (Button) item.findViewById(ViewIds.bt_left);
                e0.u1(button4, 1000, new OrderPayAction(this, info));
                ((Button) item.findViewById(ViewIds.bt_right)).setText("去冲印");
                Button button5 = (Button) item.findViewById(ViewIds.bt_right);
                e0.u1(button5, 1000, new OrderCancelAction(this, info));
            }
        } else {
            Button button6 = (Button) item.findViewById(ViewIds.bt_left);
            button6.setVisibility(0);
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setText("未付款");
            ((TextView) item.findViewById(ViewIds.tv_order_state)).setTextColor(unpaidColor);
            ((Button) item.findViewById(ViewIds.bt_left)).setBackgroundResource(R.drawable.border_gray_14dp);
            ((Button) item.findViewById(ViewIds.bt_left)).setText("取消订单");
            ((Button) item.findViewById(ViewIds.bt_left)).setTextColor(grayColor);
            Button button7 = (Button) item.findViewById(ViewIds.bt_left);
            e0.u1(button7, 1000, new OrderCopyAction(this, info));
            ((Button) item.findViewById(ViewIds.bt_right)).setText("去支付");
            Button button8 = (Button) item.findViewById(ViewIds.bt_right);
            e0.u1(button8, 1000, new OrderReviewAction(this, info));
        }
        e0.i2(item).w((String) info.getUrl().get(0)).F((ImageView) item.findViewById(ViewIds.iv_photo));
        ImageView imageView = (ImageView) item.findViewById(ViewIds.iv_more);
        e0.v1(imageView, 0, new OrderCopyIdAction(this, info), 1);
        e0.v1(item, 0, new OrderDeleteAction(this, info), 1);
    }

}
