// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a full-width popup that drops down from under its atView; only the part of the window below the anchor is
// covered (and shaded).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams content) {
        Rect at = anchorRect();
        // This always opens below the anchor; XPopup opens it upward instead when popupPosition is
        // Top.
        overlay.topMargin = at == null ? 0 : at.bottom + popupInfo.offsetY;
        content.width = FrameLayout.LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
    }
}
