package com.cymezo.institutemaker.dialog;

import com.cymezo.IDphotomaker.R;
import com.lxj.xpopup.core.CenterPopupView;

public final class MakingDialog extends CenterPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_camera_making;
    }

    protected MakingDialog() {
        super(null);
    }
}
