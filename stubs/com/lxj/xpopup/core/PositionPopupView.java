// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup at offsetX / offsetY in the window (centred across it with isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
        content.leftMargin = popupInfo.offsetX;
        content.topMargin = popupInfo.offsetY;
    }
}
