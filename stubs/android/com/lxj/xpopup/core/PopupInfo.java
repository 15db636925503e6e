// Stand-in for XPopup's popup options (com.lxj.xpopup, not served): the fields the app sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
}
