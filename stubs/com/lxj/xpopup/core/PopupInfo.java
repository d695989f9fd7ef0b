// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public boolean dismissOnTouchOutside = true;
    public boolean isClickThrough;
    public boolean isRequestFocus = true;
    public int offsetX;
    public int offsetY;
}
