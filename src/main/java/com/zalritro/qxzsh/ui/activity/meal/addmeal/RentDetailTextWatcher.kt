/*
 * Copies each edit into the item's value and, when position is within activity.rentDetailMonyType,
 * stores the item at that index. The position is fixed at construction. A null item means edits
 * are ignored. An out-of-range position still updates the item itself.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.text.Editable
import android.text.TextWatcher
import com.zalritro.qxzsh.bean.OrderStatusBean

class RentDetailTextWatcher internal constructor(private val item: OrderStatusBean?, private val position: Int, private val activity : AddMealActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 外层方法：将新的值保存到列表的item数据中
        item?.apply {
            value = s.toString()
            if (position in 0 until activity.rentDetailMonyType.size) {
                activity.rentDetailMonyType[position] = this
            }
        }
    }

}
