/*
 * Binds each SpecInfo as a search result row. The row shows a print tag when is_print is true, the
 * spec name, the pixel and millimetre sizes, and a divider that is hidden on the last row.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecInfo;

import kotlin.collections.CollectionsKt;

import static app.ids.ViewIds.*;

public final class SpecSearchAdapter extends BaseItemAdapter {
    public SpecSearchAdapter() {
        super(R.layout.item_search_spec, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        SpecInfo specInfo = (SpecInfo) data;
        //设置打印标签
        TextView printTagView = item.findViewById(tv_print_tag);
        printTagView.setVisibility(specInfo.getPhoto_params().is_print() ? View.VISIBLE : View.GONE);

        //设置规格名称
        TextView nameView = item.findViewById(tv_spec_name);
        nameView.setText(specInfo.getPhoto_params().getSpec_name());

        //设置像素
        TextView pxView = item.findViewById(tv_spec_px);
        // Each size joins its first two entries with x. getOrNull keeps a short list from
        // throwing, and a missing entry prints as null.
        pxView.setText(CollectionsKt.getOrNull(specInfo.getPhoto_params().getPx_size(), 0) + "x" + CollectionsKt.getOrNull(specInfo.getPhoto_params().getPx_size(), 1) + "px");

        //设置毫米
        TextView mmView = item.findViewById(tv_spec_mm);
        mmView.setText(CollectionsKt.getOrNull(specInfo.getPhoto_params().getMm_size(), 0) + "x" + CollectionsKt.getOrNull(specInfo.getPhoto_params().getMm_size(), 1) + "mm");

        //设置底部线,最后一条去掉
        View lineView = item.findViewById(v_line);
        // The test uses the list size at bind time. With 5 rows only position 4 hides the line,
        // and a row bound as last keeps its line hidden until it is bound again.
        lineView.setVisibility((position != (dataList.size() - 1)) ? View.VISIBLE : View.GONE);
    }
}
