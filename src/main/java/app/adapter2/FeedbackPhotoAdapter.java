package app.adapter2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseItemAdapter;
import app.glide.AppRequestBuilder;

import com.cymezo.IDphotomaker.R;

import e.t.e0;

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
    public void bindItem(View item, Object obj, int position) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            //去掉关闭按钮
            ImageView removeView = item.findViewById(iv_remove);
            removeView.setVisibility(View.GONE);

            //添加按钮
            e0.i2(item)
                .n()
                .load(R.mipmap.ic_black_add)
                .into((ImageView) item.findViewById(iv_photo));

            //点击添加
            ImageView photoView = item.findViewById(iv_photo);
            e0.v1(photoView,
                0,
                new FeedbackAddAction(this),
                1
            );
        } else {
            //显示图片
            ((AppRequestBuilder) e0.i2(item)
                .n())
                .load(uri)
                .into((ImageView) item.findViewById(iv_photo));

            //关闭
            ImageView removeView = item.findViewById(iv_remove);
            removeView.setVisibility(View.VISIBLE);

            ImageView removeClickView = item.findViewById(iv_remove);
            e0.v1(removeClickView,
                0,
                new FeedbackRemoveAction(this, position),
                1
            );

            //移除图片点击事件
            ImageView photoView = item.findViewById(iv_photo);
            photoView.setOnClickListener(null);
        }
    }
}
