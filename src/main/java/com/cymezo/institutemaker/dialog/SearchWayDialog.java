/*
 * A centered hint popup that its confirm button closes. onDismiss runs however the popup is
 * closed, so any close stores showSearchWay as false.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.ids.ViewIds;
import app.util.KvStore;

/** 搜索方式提示 */
public final class SearchWayDialog extends CenterPopupView {
    public SearchWayDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_search_way;
    }

    @Override
    public void onCreate() {
        findViewById(ViewIds.tv_confirm).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDismiss() {
        // 提示只显示一次
        KvStore.kv.putBoolean("showSearchWay", false);
    }
}
