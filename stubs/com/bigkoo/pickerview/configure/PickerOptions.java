// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry here:
// what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int option1;
    public boolean cyclic;
    public boolean isDialog;
    public boolean cancelable = true;
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeSp = 18;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;

    /**
     * The library's constructor takes a build type that picks its default layoutRes; this one
     * takes the Context, and layoutRes stays 0.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
