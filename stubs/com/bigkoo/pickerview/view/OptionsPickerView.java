// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry here: one to three
// linked wheels (the second lists the children of the first's choice, the third those of the second's), each
// item shown by IPickerViewData.getPickerViewText() or else toString(). 确定 / returnData() hands the three
// indexes to the OnOptionsSelectListener (0 for a level without items). setPicker takes lists of subtypes of T,
// as the app hands levels of different bean types to one OptionsPickerView<Any>.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final int[] selected = new int[3];
    private final WheelView[] wheelViews = new WheelView[3];
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        selected[0] = options.option1;
    }

    public void setPicker(List<? extends T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            wheelViews[i] = i < levels ? newWheel() : null;
            if (wheelViews[i] == null) continue;
            int level = i;
            wheelViews[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[level] = newVal;
                // Lower levels always restart at index 0 here; the library, unless
                // setIsRestoreItem(true) is set, keeps their index, cut to the new list's length.
                for (int j = level + 1; j < 3; j++) selected[j] = 0;
                refresh();
            });
        }
        refresh();
    }

    private void refresh() {
        List<?> level = options1;
        for (int i = 0; i < 3; i++) {
            int size = level == null ? 0 : level.size();
            selected[i] = Math.max(0, Math.min(selected[i], size - 1));
            if (wheelViews[i] != null) {
                List<String> items = new ArrayList<>();
                for (int j = 0; j < size; j++) {
                    Object item = level.get(j);
                    items.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                            : String.valueOf(item));
                }
                wheelViews[i].setItems(items, selected[i], options.cyclic);
            }
            level = i == 0 ? child(options2, selected[0]) : i == 1 ? child(child(options3, selected[0]), selected[1]) : null;
        }
    }

    private static <E> E child(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    @Override
    public void returnData() {
        for (int i = 0; i < 3; i++) if (wheelViews[i] != null) selected[i] = wheelViews[i].getValue();
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}
