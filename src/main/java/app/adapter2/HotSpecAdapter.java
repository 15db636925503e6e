/*
 * Binds each SpecInfo as a popular spec card showing the spec name, its pixel size as width x
 * height, and an icon loaded from its URL with Glide.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.bumptech.glide.Glide;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecInfo;

import kotlin.collections.CollectionsKt;

import static app.ids.ViewIds.*;

//热门证件
public final class HotSpecAdapter extends BaseItemAdapter {
    public HotSpecAdapter() {
        super(R.layout.item_home_hot_spec, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        SpecInfo specBean = (SpecInfo) data;

        TextView nameView = item.findViewById(tv_spec_name);
        nameView.setText(specBean.getPhoto_params().getSpec_name());

        TextView pxView = item.findViewById(tv_px);
        // getOrNull keeps a short size list from throwing. A missing entry prints as null, so
        // [295] gives "295xnullpx".
        pxView.setText(CollectionsKt.getOrNull(specBean.getPhoto_params().getPx_size(), 0) + "x" + CollectionsKt.getOrNull(specBean.getPhoto_params().getPx_size(), 1) + "px");

        //加载图片
        Glide.with(item)
            .load(specBean.getPhoto_params().getIcon_url())
            .into((ImageView) item.findViewById(iv_icon));
    }
}
