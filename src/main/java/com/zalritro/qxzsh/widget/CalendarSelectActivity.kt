/*
 * Lets the user pick a start and an end date on a CustomCalendarView and returns both as dotted
 * strings through the activity result. dateType decides which field a calendar tap fills.
 * startDateSelect and endDateClick switch dateType and restyle the labels, and the "forever" row
 * toggles allTheTime. Each tap is also stored as an integer joined from the year, month and day
 * digits, so start and end can be compared numerically. A choice that would put start after end is
 * rejected with a toast and clears that field.
 */
package com.zalritro.qxzsh.widget

import android.app.Activity
import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.ty.baselibrary.utils.DateUtil
import com.ty.baselibrary.utils.DateUtil.getFormatStr
import kotlinx.android.synthetic.main.activity_select_date.*
import java.util.Calendar
import java.util.Date

class CalendarSelectActivity : AppCompatActivity() {
    private var mYearMonthPicker: TimePickerView? = null







    /**
     * 0开始日期
     * 1截止日期
     */
    var dateType = 0

    /**
     * These integer forms of the chosen dates drive the ordering checks in the calendar listener.
     */
    var intStartDate :Int = 0
    var intEndDate :Int = 0

    /**
     * Holds the last tapped date in dotted form. initAllTheTime reads it to set the calendar's end
     * limit, so it must be assigned before that call.
     */
    var date = ""
    /**
     * When true, the end field shows "永久有效" instead of a date, and the calendar gets no end limit.
     */
    var allTheTime = false

    var title: String = "期限选择"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_date)
        // Year-month taps on the calendar open the wheel picker, which feeds the chosen year and
        // month back into this same view.
        calendar.setDate()
        calendar.setSelectYearMonthListener {
            calendar.apply {
                showYearMonthPicker(this)
            }
        }
        calendar.setListener { year, month, day ->
            date = "$year.${getFormatStr(month)}.${getFormatStr(day)}"
            when (dateType) {
                0 -> {
                    intStartDate = Integer.parseInt("$year"+ getFormatStr(month) + getFormatStr(day))
                    // The start date is checked against intEndDate only while the end field holds
                    // a real date. An empty or "永久有效" end never blocks a start.
                    if (!mEndDateTv.text.isNullOrEmpty() && mEndDateTv.text != "永久有效" && intStartDate > intEndDate) {
                        toastJ(this, "开始日期不能比截止日期晚")
                        mStartDateTv.text = ""
                    } else {
                        mStartDateTv.text = date
                    }
                }
                1 -> {
                    intEndDate = Integer.parseInt("$year"+ getFormatStr(month) + getFormatStr(day))
                    // intStartDate defaults to today, so an end date earlier than today is refused
                    // until an earlier start is chosen.
                    if (intStartDate > intEndDate){
                        toastJ(this, "截止日期不能比开始日期早")
                        mEndDateTv.text = ""
                    } else {
                        // Picking a concrete end date turns off the forever option. Because date
                        // was already updated above, initAllTheTime passes the new date as the
                        // calendar's end limit.
                        allTheTime = false
                        initAllTheTime()
                        mEndDateTv.text = date
                    }
                }

            }
        }
        // Start defaults to today in both text and integer form, giving the end-date check a
        // baseline before any start tap.
        mStartDateTv.text =
            "${DateUtil.getYear()}.${getFormatStr(DateUtil.getMonth())}.${getFormatStr(DateUtil.getCurrentMonthDay())}"
        intStartDate = Integer.parseInt(DateUtil.getYear().toString() + getFormatStr(DateUtil.getMonth()) + getFormatStr(DateUtil.getCurrentMonthDay()))

        // A caller-supplied title replaces the default; a missing extra keeps "期限选择".
        title = intent.getStringExtra("extra_select_date_activity_title")
            ?: title

        // Sets the unticked icon at launch. date is still empty here, so the calendar receives an
        // empty end string.
        initAllTheTime()

        // Tapping the "forever" row also switches the view to end-date mode. Unticking clears
        // the end field, so a new end date has to be picked.
        mAlwaysCl.singleClick {
            dateType = 1
            title_end.setTextColor(resources.getColor(R.color.main_color))
            mEndDateTv.setTextColor(resources.getColor(R.color.main_color))
            title_start.setTextColor(resources.getColor(R.color.c_999999))
            mStartDateTv.setTextColor(resources.getColor(R.color.text_333333))
            // The flag flips before initAllTheTime so the icon and the calendar limit follow the
            // new state.
            allTheTime = !allTheTime
            initAllTheTime()
            mEndDateTv.text = if (allTheTime) "永久有效" else ""
        }


        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white).init()

        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = title
        tv_tool_bar_right.visibility = View.VISIBLE
        tv_tool_bar_right.text = "确定"
        // Both fields must be non-empty. The "永久有效" text counts as a filled end date and is
        // returned as-is.
        tv_tool_bar_right.singleClick {
            if (mStartDateTv.text.toString().isEmpty()) {
                toastJ(this, "请选择开始日期")
                return@singleClick
            }
            if (mEndDateTv.text.toString().isEmpty()) {
                toastJ(this, "请选择截止日期")
                return@singleClick
            }
            val intent = Intent()
            with(intent) {
                putExtra("extra_select_date_start", mStartDateTv.text.toString())
                putExtra("extra_select_date_end", mEndDateTv.text.toString())
                // Inside with, this is the result Intent, which carries both strings back to the
                // caller.
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    /**
     * Ticked clears the calendar's end limit with null. Unticked passes date with its dots
     * removed.
     */
    fun initAllTheTime(){
        if (allTheTime) {
            allTheTimeIv.setImageResource(R.mipmap.accept)
            calendar.setEndDate(null)

        } else {
            allTheTimeIv.setImageResource(R.mipmap.unaccept)
            calendar.setEndDate(date.replace(".", ""))

        }
    }

    /**
     * Switches taps to the start field, highlights its label and tells the calendar a start is
     * being selected.
     */
    fun startDateSelect(view: View) {
        dateType = 0
        title_start.setTextColor(resources.getColor(R.color.main_color))
        mStartDateTv.setTextColor(resources.getColor(R.color.main_color))

        title_end.setTextColor(resources.getColor(R.color.c_999999))
        mEndDateTv.setTextColor(resources.getColor(R.color.text_333333))
        calendar.selectType(CustomCalendarView.SelectType.start)
    }

    /**
     * Mirror of startDateSelect for the end field.
     */
    fun endDateClick(view: View) {
        dateType = 1
        title_end.setTextColor(resources.getColor(R.color.main_color))
        mEndDateTv.setTextColor(resources.getColor(R.color.main_color))

        title_start.setTextColor(resources.getColor(R.color.c_999999))
        mStartDateTv.setTextColor(resources.getColor(R.color.text_333333))
        calendar.selectType(CustomCalendarView.SelectType.end)
    }

    /**
     * Opens a wheel picker limited to January 1900 through December 2100, since Calendar months
     * are zero-based. The picked month is shifted up by 1 before reaching the calendar, so MONTH 0
     * becomes 1.
     */
    private fun showYearMonthPicker(tv: CustomCalendarView) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        endDate.set(2100, 11, 1)
        selectedDate.time = Date()
        // The type array shows only the year and month wheels; day and time wheels are hidden.
        mYearMonthPicker = TimePickerBuilder(this
        ) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            tv.setYearAndMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setDividerColor(resources.getColor(R.color.c_cacaca))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()
        mYearMonthPicker?.show()
    }


}
