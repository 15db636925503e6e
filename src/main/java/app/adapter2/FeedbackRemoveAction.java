/*
 * Removes the photo at the bound position from FeedbackPhotoAdapter's list, puts the null add slot
 * back at the front when needed, and redraws.
 */
package app.adapter2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final FeedbackPhotoAdapter adapter;
    public final int index;

    public FeedbackRemoveAction(FeedbackPhotoAdapter adapter, int index) {
        super(0);
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        // Positions that are out of range are ignored.
        if (index < adapter.dataList.size()) {
            adapter.dataList.remove(index);
            // 列表已满时添加位被移除，删除后重新放回添加位
            if (adapter.dataList.size() == 3) {
                if (CollectionsKt.firstOrNull(adapter.dataList) != null) {
                    adapter.dataList.add(0, null);
                }
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
