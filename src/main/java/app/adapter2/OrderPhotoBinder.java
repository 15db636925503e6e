/*
 * Binds one photo row from a Pair whose first value is the photo URL and whose second value is an
 * optional print-photo URL. Both images load with Glide. When the second value is null or blank,
 * the print image and the spacer view are hidden instead.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import app.ids.ViewIds;
import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;

import com.bumptech.glide.Glide;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class OrderPhotoBinder extends BaseItemAdapter {

    public OrderPhotoBinder() {
        super(R.layout.item_order_photo, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int index) {
        Pair pair = (Pair) data;
        Glide.with(item).load((String) pair.getFirst()).into((ImageView) item.findViewById(ViewIds.iv_photo));
        CharSequence printPhoto = (CharSequence) pair.getSecond();
        // Returning early skips the second load. The visible branch below sets both views visible
        // again for rows that were hidden before.
        if (printPhoto == null || StringsKt.isBlank(printPhoto)) {
            item.findViewById(ViewIds.iv_print_photo).setVisibility(View.GONE);
            item.findViewById(ViewIds.v_space).setVisibility(View.GONE);
            return;
        }
        item.findViewById(ViewIds.iv_print_photo).setVisibility(View.VISIBLE);
        item.findViewById(ViewIds.v_space).setVisibility(View.VISIBLE);
        Glide.with(item).load((String) pair.getSecond()).into((ImageView) item.findViewById(ViewIds.iv_print_photo));
    }

}
