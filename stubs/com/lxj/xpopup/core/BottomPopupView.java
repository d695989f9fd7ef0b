// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup along the bottom of the window, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        // Unlike XPopup's, this popup can't be dragged down to close.
        content.width = FrameLayout.LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.BOTTOM;
    }
}
