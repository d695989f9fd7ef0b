/*
 * Maps an item to its value, turning null into an empty string. It fits any (OrderStatusBean) ->
 * CharSequence parameter, such as the transform of joinToString.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import com.zalritro.qxzsh.bean.OrderStatusBean

internal object OrderStatusValueTransform : ((OrderStatusBean) -> CharSequence) {
    override fun invoke(it: OrderStatusBean): CharSequence {
        return it.value ?: ""
    }
}
