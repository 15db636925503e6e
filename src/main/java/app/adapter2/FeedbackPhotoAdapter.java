/*
 * Shows feedback photo thumbnails, where a null entry is the add slot. That slot gets the add
 * icon, a hidden remove button and a click that reaches onAddClick through FeedbackAddAction. Uri
 * entries load the picture with Glide and show a remove button wired to FeedbackRemoveAction. The
 * constructor starts the list with one null so the add slot is there before any photo is picked.
 */
package app.adapter2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseItemAdapter;

import com.bumptech.glide.Glide;
import com.cymezo.IDphotomaker.R;

import app.util.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static app.ids.ViewIds.*;

public final class FeedbackPhotoAdapter extends BaseItemAdapter {
    public Function0<Unit> onAddClick;

    public FeedbackPhotoAdapter() {
        super(R.layout.item_feedback_photo, null, 2);
        dataList.clear();
        dataList.add(null);
    }

    @Override
    public void bindItem(View item, Object data, int position) {
        Uri uri = (Uri) data;
        // The branch depends on the value, not the position, so the add slot works wherever the
        // null sits in the list.
        if (uri == null) {
            //去掉关闭按钮
            ImageView removeView = item.findViewById(iv_remove);
            removeView.setVisibility(View.GONE);

            //添加按钮
            Glide.with(item)
                .asDrawable()
                .load(R.mipmap.ic_black_add)
                .into((ImageView) item.findViewById(iv_photo));

            //点击添加
            ImageView photoView = item.findViewById(iv_photo);
            ViewExtKt.clickWithDebounce(photoView, new FeedbackAddAction(this));
        } else {
            //显示图片
            Glide.with(item)
                .asDrawable()
                .load(uri)
                .into((ImageView) item.findViewById(iv_photo));

            //关闭
            ImageView removeView = item.findViewById(iv_remove);
            removeView.setVisibility(View.VISIBLE);

            ViewExtKt.clickWithDebounce(removeView, new FeedbackRemoveAction(this, position));

            //移除图片点击事件
            ImageView photoView = item.findViewById(iv_photo);
            // Recycled views may still carry the add-click from an earlier null binding, so the
            // photo's listener is cleared here.
            photoView.setOnClickListener(null);
        }
    }
}
