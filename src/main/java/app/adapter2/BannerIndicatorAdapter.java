/*
 * Draws the banner indicator dots. An item uses the dark blue shape when its position equals
 * selectedIndex, and the light blue shape otherwise.
 */
package app.adapter2;

import android.view.View;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;

//指示器
public final class BannerIndicatorAdapter extends BaseItemAdapter {
    public int selectedIndex;

    public BannerIndicatorAdapter() {
        super(R.layout.item_home_banner_indicator, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        item.setBackgroundResource(selectedIndex == position ? R.drawable.shape_blue_2dp : R.drawable.shape_light_blue_2dp);
    }
}
