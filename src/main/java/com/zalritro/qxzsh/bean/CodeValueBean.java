/*
 * Picker option whose shown text is value, returned through getPickerViewText, while code is kept
 * for callers to read separately.
 */
package com.zalritro.qxzsh.bean;

import com.contrarywind.interfaces.IPickerViewData;

/** GPS 类型选项 */
public class CodeValueBean implements IPickerViewData {
    private String code;
    private String value;

    @Override
    public String getPickerViewText() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
