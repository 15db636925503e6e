/*
 * Lists FAQ entries. The title is always shown, while the content is shown only when the bean is
 * unfolded, and the arrow icon follows the same flag. Tapping anywhere on the item runs
 * ToggleQuestionAction, which flips the flag and redraws that one item.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseItemAdapter;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.Questions;

import app.util.ViewExtKt;

import static app.ids.ViewIds.*;

//常见问题
public final class QuestionAdapter extends BaseItemAdapter {
    public QuestionAdapter() {
        super(R.layout.item_question, null, 2);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        Questions.ResultBean bean = (Questions.ResultBean) data;
        TextView titleView = item.findViewById(tv_title);
        titleView.setText(bean.getTitle());

        TextView contentView = item.findViewById(tv_content);
        // Visibility and icon are set on every bind, either way, so a recycled view never keeps
        // the state of the entry it showed before.
        contentView.setVisibility(bean.getUnfolded() ? View.VISIBLE : View.GONE);
        ImageView stateView = item.findViewById(iv_state);
        stateView.setImageResource(bean.getUnfolded() ? R.mipmap.ic_gray_put_away : R.mipmap.ic_gray_unfolded);

        //设置content
        contentView.setText(bean.getContent());

        //点击展开收起
        ViewExtKt.clickWithDebounce(item, new ToggleQuestionAction(bean, this, position));
    }
}
