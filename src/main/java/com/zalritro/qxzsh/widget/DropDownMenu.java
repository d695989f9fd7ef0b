package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉筛选菜单：子控件 TextView 为各栏标题，选中一项后改标题并收起
 */
public class DropDownMenu extends LinearLayout {

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTitle(int index, String title) {
        View tab = getChildAt(index);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(title);
        }
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
