/*
 * Lists clothes groups by name. The name at selectedIndex is blue and the others are dark. Tapping
 * a name runs GroupSelectAction, which updates the selection and fires onGroupSelect.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.ClothesGroupBean;

import app.util.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static app.ids.ViewIds.*;

public final class ClothesGroupAdapter extends BaseItemAdapter {
    public int selectedIndex;
    /**
     * Receives the newly selected group index. When it is null, taps change only the highlight.
     */
    public Function1<? super Integer, Unit> onGroupSelect;

    public ClothesGroupAdapter() {
        super(R.layout.item_clothes_group, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        ClothesGroupBean bean = (ClothesGroupBean) data;
        TextView nameView = item.findViewById(tv_name);
        nameView.setText(bean.getGroup_name());
        //设置被选中的颜色
        if (selectedIndex == position) {
            // Colors are ARGB ints with full alpha. The blue matches the selected color in
            // BeautyAdapter.
            nameView.setTextColor(0xff3666ff);
        } else {
            nameView.setTextColor(0xff3a3859);
        }
        //分组被点击
        ViewExtKt.clickWithDebounce(nameView,
            new GroupSelectAction(this, position)
        );
    }
}
