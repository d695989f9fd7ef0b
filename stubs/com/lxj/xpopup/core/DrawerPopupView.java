// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup along the left (default) or right edge of the window, full height; its content is there from construction on.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
        addInnerContent();
    }

    @Override
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        content.height = FrameLayout.LayoutParams.MATCH_PARENT;
        content.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
    }
}
