/*
 * Shows each string as the text of an item whose root view is cast to TextView, so the layout's
 * root must be a TextView.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;

//检查条目
public final class CheckItemAdapter extends BaseItemAdapter {
    public CheckItemAdapter() {
        super(R.layout.item_check_item, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        TextView textView = (TextView) item;
        textView.setText((String) data);
    }
}
