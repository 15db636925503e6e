/*
 * Binds each SpecBackgroundColor to an item whose root view is a ColorView, which is given the
 * color to draw. The layout's root must be a ColorView, or the cast fails.
 */
package app.adapter2;

import android.view.View;

import app.adapter.BaseItemAdapter;
import app.widget.ColorView;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecBackgroundColor;

public final class ColorAdapter extends BaseItemAdapter {
    public ColorAdapter() {
        super(R.layout.item_round_color, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        SpecBackgroundColor color = (SpecBackgroundColor) data;
        ColorView colorView = (ColorView) item;
        colorView.setColor(color);
    }
}
