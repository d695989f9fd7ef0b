// Stand-in for wheelview 4.1 (com.contrarywind:wheelview), not served by any registry here: a wheel of texts,
// built on the platform's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    /**
     * Declared only and never read here, while the library's wheel draws its divider in the chosen
     * style.
     */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows these texts with the one at index selected (an empty list shows one blank row). */
    public void setItems(List<String> items, int index, boolean cyclic) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(index);
        setWrapSelectorWheel(cyclic);
    }
}
