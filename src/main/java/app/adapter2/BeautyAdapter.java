/*
 * Shows six beauty adjustments as icon-and-label items, highlights the one at selectedIndex, and
 * keeps each item's level values in its BeautyModel. A tap on an icon runs BeautyItemAction, which
 * changes selectedIndex, calls onSelect and redraws. setLevelValue writes values into the selected
 * model. buildFairLevel reads every model back into one FairLevel. Both rely on the list order
 * fixed in the constructor.
 */
package app.adapter2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.BeautyModel;
import com.cymezo.comm.model.FairLevel;

import app.util.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import static app.ids.ViewIds.*;

public final class BeautyAdapter extends BaseItemAdapter {
    public final int selectedTextColor = Color.parseColor("#3666FF");
    public final int normalTextColor = Color.parseColor("#363636");
    /**
     * Index into dataList of the highlighted item. It starts at 0, so the first entry shows as
     * selected before any tap.
     */
    public int selectedIndex;
    /**
     * Called with the new index and its model when the selection changes. It may be null.
     */
    public Function2<? super Integer, ? super BeautyModel, Unit> onSelect;

    public BeautyAdapter() {
        super(R.layout.item_beauty_item, null, 2);
        dataList.clear();
        dataList.add(new BeautyModel(R.mipmap.ic_skin_soft, R.mipmap.ic_skin_soft_selected, "磨皮", "磨皮", null, 0, 0));
        dataList.add(new BeautyModel(R.mipmap.ic_skin_white, R.mipmap.ic_skin_white_selected, "美白", "美白", null, 0, 0));
        dataList.add(new BeautyModel(R.mipmap.ic_face_thin, R.mipmap.ic_face_thin_selected, "瘦脸", "瘦脸", null, 0, 0));
        // The eye entry is the only one with two labels, because buildFairLevel reads both of its
        // values, the first for the left eye and the second for the right.
        dataList.add(new BeautyModel(R.mipmap.ic_big_eye, R.mipmap.ic_big_eye_selected, "眼睛", "左眼", "右眼", 0, 0));
        dataList.add(new BeautyModel(R.mipmap.ic_hitomi, R.mipmap.ic_hitomi_selected, "美瞳", "美瞳", null, 0, 0));
        dataList.add(new BeautyModel(R.mipmap.ic_mouth, R.mipmap.ic_mouth_selected, "嘴巴", "嘴巴", null, 0, 0));
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        BeautyModel model = (BeautyModel) data;

        //设置文本
        TextView nameView = item.findViewById(tv_name);
        nameView.setText(model.getItemName());
        //设置图标
        ImageView iconView = item.findViewById(iv_icon);
        if (position == selectedIndex) {
            nameView.setTextColor(selectedTextColor);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            iconView.setImageResource(model.getSelectedIcon());
        } else {
            nameView.setTextColor(normalTextColor);
            nameView.setTypeface(Typeface.DEFAULT);
            iconView.setImageResource(model.getIcon());
        }
        // The click is set on the icon, not on the whole item.
        ViewExtKt.clickWithDebounce(iconView,
            new BeautyItemAction(this, position, model)
        );
    }

    /**
     * Each mask bit drops one argument: bit 1 ignores value1 and bit 2 ignores value2. The values
     * left that are not null go into the model at selectedIndex. For example, mask 2 with (30, 40)
     * sets value1 to 30 and leaves value2 unchanged.
     */
    public static void setLevelValue(BeautyAdapter adapter, Integer value1, Integer value2, int mask) {
        if ((mask & 1) != 0) {
            value1 = null;
        }
        if ((mask & 2) != 0) {
            value2 = null;
        }
        int intValue;
        if (value1 != null) {
            intValue = value1.intValue();
            ((BeautyModel) adapter.dataList.get(adapter.selectedIndex)).setValue1(intValue);
        }
        if (value2 != null) {
            intValue = value2.intValue();
            ((BeautyModel) adapter.dataList.get(adapter.selectedIndex)).setValue2(intValue);
        }
    }

    /**
     * Indexes are fixed positions from the constructor. Index 3 gives both eye values, while the
     * other five entries give value1 only.
     */
    public final FairLevel buildFairLevel() {
        FairLevel level = new FairLevel();
        level.setSkinsoft(((BeautyModel) dataList.get(0)).getValue1());
        level.setSkinwhite(((BeautyModel) dataList.get(1)).getValue1());
        level.setFacelift(((BeautyModel) dataList.get(2)).getValue1());
        level.setLeyelarge(((BeautyModel) dataList.get(3)).getValue1());
        level.setReyelarge(((BeautyModel) dataList.get(3)).getValue2());
        level.setCoseye(((BeautyModel) dataList.get(4)).getValue1());
        level.setMouthlarge(((BeautyModel) dataList.get(5)).getValue1());
        return level;
    }
}
