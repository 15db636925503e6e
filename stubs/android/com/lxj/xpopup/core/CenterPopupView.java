// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served): a BasePopupView whose layout sits at the center.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
