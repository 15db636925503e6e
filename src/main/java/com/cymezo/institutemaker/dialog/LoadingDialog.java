/*
 * Centered popup that only inflates the loading layout and adds no behaviour of its own.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingDialog extends CenterPopupView {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_loading;
    }
}
