package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import app.ids.ViewIds;
import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;

import e.t.e0;

public final class OrderPhotoBinder extends BaseItemAdapter {

    public OrderPhotoBinder() {
        super(R.layout.item_order_photo, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int index) {
        h.f_2 pair = (h.f_2) data;
        e0.i2(item).w((String) pair.a).F((ImageView) item.findViewById(ViewIds.iv_photo));
        CharSequence printPhoto = (CharSequence) pair.b;
        if (printPhoto == null || h.y.f_2.m(printPhoto)) {
            ImageView imageView = (ImageView) item.findViewById(ViewIds.iv_print_photo);
            imageView.setVisibility(8);
            View findViewById = item.findViewById(ViewIds.v_space);
            findViewById.setVisibility(8);
            return;
        }
        e0.i2(item).w((String) pair.b).F((ImageView) item.findViewById(ViewIds.iv_print_photo));
    }

}
