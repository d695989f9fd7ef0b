// Stand-in for wheelview 4.1 (com.contrarywind:wheelview), not served by any registry here:
// items that give the options picker their own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
