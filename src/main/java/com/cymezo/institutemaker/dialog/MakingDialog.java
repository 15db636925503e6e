/*
 * Centered popup that only inflates the camera-making layout. Its constructor is protected.
 */
package com.cymezo.institutemaker.dialog;

import android.content.Context;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

public final class MakingDialog extends CenterPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_camera_making;
    }

    protected MakingDialog(Context context) {
        super(context);
    }
}
