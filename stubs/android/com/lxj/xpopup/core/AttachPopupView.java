// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): a BasePopupView whose layout sits at the center.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
