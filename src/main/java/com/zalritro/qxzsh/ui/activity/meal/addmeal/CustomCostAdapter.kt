/*
 * Binds each custom cost row of AddMealActivity to an editable input and a delete button. Typing
 * writes the text into the bound item and stores the item in activity.customArray at the row's
 * current position. Deleting removes that index and tells the adapter which rows shifted. After a
 * delete, the activity is told whether customArray is now empty.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.AddMealInputItemView

class CustomCostAdapter(private val activity: AddMealActivity, list: ArrayList<OrderStatusBean>) :
    CommonAdapter<OrderStatusBean>(R.layout.item_add_meal_custom, list) {
    override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {
        val iiv = helper.getView<AddMealInputItemView>(R.id.addMealCustomItemIiv)
        val editText = iiv.getmContentEt()
        // 移除之前的TextWatcher
        // Removed before setContent, which would otherwise fire it with this item's text.
        if (editText?.tag is TextWatcher) {
            editText.removeTextChangedListener(editText.tag as TextWatcher)
        }
        iiv.setTitle(item?.label)
        iiv.setContent(item?.value)
        iiv.mTitleTv.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
        // The watcher holds this bind's item. It is saved in the EditText tag so the next bind of
        // this view can detach it.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item?.apply {
                    // The position is read when the text changes, not when the row is bound.
                    // NO_POSITION (-1) fails the range check, so nothing is stored.
                    val position = helper.adapterPosition
                    this.value = s.toString()
                    if (position in 0 until activity.customArray.size) {
                        activity.customArray[position] = this
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        editText.addTextChangedListener(textWatcher)
        editText.tag = textWatcher

        val llCustom : View = helper.getView(R.id.llCustom)
        val button = llCustom.findViewById<Button>(R.id.addMealCustomItemDeleteButton)
        button.setOnClickListener {
            val pos = helper.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                activity.customArray.removeAt(pos)
                notifyItemRemoved(pos)
                // 如果删除的不是最后一个项，需要更新之后的位置
                if (pos < activity.customArray.size) {
                    // For example, deleting position 1 of 4 leaves 3 items and marks positions 1
                    // and 2 as changed. Deleting the last item leaves pos equal to the size, so
                    // this step is skipped.
                    notifyItemRangeChanged(pos, activity.customArray.size - pos)
                }
                val empty = activity.customArray.isEmpty()
                activity.updateVisibilityBasedOnData(empty)
            }
        }
    }
}
