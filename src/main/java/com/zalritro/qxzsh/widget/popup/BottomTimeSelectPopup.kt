/*
 * Hosts a year-month-day wheel picker inside a bottom popup. onCreate builds the picker through
 * showTimePicker and shows it within the layout's cl container. The builder is kept in
 * timeBuilder, so a later call reuses it instead of rebuilding its settings. The soft keyboard is
 * hidden both before the picker appears and when the popup closes.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.zalritro.qxzsh.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar

class BottomTimeSelectPopup(context: Context): BottomPopupView(context) {


    /**
     * Rebuilt from timeBuilder each time showTimePicker runs, so it reflects the builder's current
     * settings.
     */
    var pvTime: TimePickerView? = null
    var timeBuilder: TimePickerBuilder? = null

    var startTv: TextView? = null
    var endTv: TextView? = null

    override fun onCreate() {
        super.onCreate()
        showTimePicker()
    }

    override fun onDismiss() {
        super.onDismiss()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * 时间选择器
     */
    private fun showTimePicker() {

        KeyboardUtils.hideSoftInput(this)

        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 means January here.
        startDate.set(2013, 0, 23)
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)
        //时间选择器
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(context,
                OnTimeSelectListener { _, _ -> })
                .setType(booleanArrayOf(true, true, true, false, false, false))//显示哪几个单位 年月日时分秒 [1 1 1 0 0 0]  1表示可选，0表示不可选
                .setLabel("年", "月", "日", "", "", "") //对应单位后面的文字标签
                .setContentTextSize(18) // 滚轮文字大小
                .setLineSpacingMultiplier(3.0f) // 设置行间距倍数
                .setItemVisibleCount(3) // 设置分割线之间的item可见数量为3个
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color)) //分割线的颜色
                .setDividerType(WheelView.DividerType.FILL) //分割线样式
                .setRangDate(startDate, selectedDate)// 起始终止年月日设定
                .isDialog(false) //是否可以放到dialog中
                .setOutSideColor(0x11000000)//设置dialog模式下，选择器以外的区域颜色
                .setOutSideCancelable(false)
        }
        // Reapplied on every call so that a reused builder still shows only year, month and day.
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        pvTime?.setKeyBackCancelable(false)//系统返回键监听屏蔽掉
        pvTime?.show(findViewById<ConstraintLayout>(R.id.cl),false)
    }

    override fun getImplLayoutId(): Int = R.layout.pickerview_custom_time
}
