// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup next to its atView: below it (above with PopupPosition.Top), aligned with its left edge or centred on
// it, moved by offsetX / offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        Rect at = anchorRect();
        if (at == null) {
            super.place(overlay, content);
            return;
        }
        int width = getImplView().getMeasuredWidth();
        int height = getImplView().getMeasuredHeight();
        content.gravity = Gravity.LEFT | Gravity.TOP;
        content.leftMargin = Math.max(0, (popupInfo.isCenterHorizontal ? at.centerX() - width / 2 : at.left) + popupInfo.offsetX);
        content.topMargin = Math.max(0, (popupInfo.popupPosition == PopupPosition.Top ? at.top - height : at.bottom)
                + popupInfo.offsetY);
    }
}
