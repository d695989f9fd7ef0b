// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry here.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
