/*
 * Binds each rent detail row to an input whose edits go through a watcher built by
 * activity.createTextWatcher. On every bind, the row is made editable unless mealOperation is
 * "look".
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.AddMealInputItemView

class RentDetailAdapter(private val activity: AddMealActivity, list: ArrayList<OrderStatusBean>) :
    CommonAdapter<OrderStatusBean>(R.layout.item_add_meal_rent_detail, list) {
    override fun convert(helper: BaseViewHolder, item: OrderStatusBean) {
        val iiv = helper.getView<AddMealInputItemView>(R.id.addMealRentDetailIiv)
        // The previous bind's watcher, kept in the tag, is detached before setContent. This stops
        // the loaded text from reaching the old watcher.
        val editText = iiv.getmContentEt()
        if (editText?.tag is TextWatcher) {
            editText.removeTextChangedListener(editText.tag as TextWatcher)
        }
        iiv.setTitle(item?.label)
        iiv.setContent(item?.value)
        iiv.setEditable(activity.mealOperation != "look")
        iiv.mTitleTv.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
        // adapterPosition is captured once here, so the watcher gets this bind's position. A row
        // that moves keeps that value until it is bound again.
        val workNum = activity.createTextWatcher(helper.adapterPosition, item)
        editText.addTextChangedListener(workNum)
        editText.tag = workNum
    }

}
