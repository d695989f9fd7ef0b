// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here:
// a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
