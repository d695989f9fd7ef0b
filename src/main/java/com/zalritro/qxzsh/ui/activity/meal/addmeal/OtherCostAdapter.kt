/*
 * Shows each other-cost row with its label as the title and its value as the content. This adapter
 * attaches no text watcher. When mealOperation is "look", the row's input view is disabled.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.AddMealInputItemView

class OtherCostAdapter(private val activity: AddMealActivity, list: ArrayList<OrderStatusBean>) : CommonAdapter<OrderStatusBean>(R.layout.item_add_meal_rent_detail, list) {
    override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {
        val iiv = helper.getView<AddMealInputItemView>(R.id.addMealRentDetailIiv)
        iiv.setTitle(item?.label)
        iiv.setContent(item?.value)
        iiv.mTitleTv.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
        if (activity.mealOperation == "look") {
            iiv.isEnabled = false
        }
    }
}
